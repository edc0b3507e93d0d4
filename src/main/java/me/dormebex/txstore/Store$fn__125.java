package me.dormebex.txstore;

import clojure.lang.RT;

/**
 * The dosync body of Store's record, closed over the store's ref and agent and the tx.
 */
public final class Store$fn__125 extends clojure.lang.AFunction {

    public static final clojure.lang.Var sendOffVar = RT.var("clojure.core", "send-off");
    public static final clojure.lang.Var refSetVar = RT.var("clojure.core", "ref-set");
    public static final clojure.lang.Var derefVar = RT.var("clojure.core", "deref");
    public static final clojure.lang.Var recordVar = RT.var("me.dormebex.txstore", "record");
    public static final clojure.lang.Var updateVar = RT.var("me.dormebex.txstore", "update");

    final Object state;
    final Object log;
    final Object tx;

    public Store$fn__125(Object state, Object log, Object tx) {
        this.state = state;
        this.log = log;
        this.tx = tx;
    }

    public Object invoke() {
        /*
            (send-off log record tx)
            (ref-set state (update tx @state))
        */
        // A send made in a transaction is held until it commits, so a retried one appends once.
        ((clojure.lang.IFn) sendOffVar.getRawRoot()).invoke(log, recordVar.getRawRoot(), tx);
        // The new state is the value of the dosync, so record, and save-evt with it, return the
        // updated map. If update throws, the held send-off is dropped and the file stays
        // unchanged.
        return ((clojure.lang.IFn) refSetVar.getRawRoot()).invoke(state, ((clojure.lang.IFn) updateVar.getRawRoot()).invoke(tx,
                ((clojure.lang.IFn) derefVar.getRawRoot()).invoke(state)));
    }
}

package me.dormebex;

import clojure.lang.ISeq;
import clojure.lang.PersistentArrayMap;
import clojure.lang.RT;
import me.dormebex.txstore.FileLog;
import me.dormebex.txstore.Store;

/**
 * A store on file f: its state is replayed from the txs f holds, and what it records later is
 * appended to f.
 */
public final class txstore$store extends clojure.lang.AFunction {

    public static final clojure.lang.Var updateVar = RT.var("me.dormebex.txstore", "update");
    public static final clojure.lang.Var refVar = RT.var("clojure.core", "ref");
    public static final clojure.lang.Var agentVar = RT.var("clojure.core", "agent");

    public Object invoke(Object f) {
        /*
            (Store. (ref (loop [state {} txs (seq (txs f))]
                           (if txs (recur (update (first txs) state) (next txs)) state)))
                    (agent (FileLog. f)))
        */
        Object state = PersistentArrayMap.EMPTY;
        // txs reads the whole file before replay starts. Every line must read back as a TX, or
        // update throws and no store is returned.
        for (ISeq txs = RT.seq(((clojure.lang.IFn) txstore__init.txsVar.getRawRoot()).invoke(f)); txs != null; txs = txs.next()) {
            state = ((clojure.lang.IFn) updateVar.getRawRoot()).invoke(txs.first(), state);
        }
        // Replayed txs are not written again; only txs recorded later reach the file. Example: two
        // lines saving 1 and 2 under :tests replay to {:tests [1 2]}.
        return new Store(((clojure.lang.IFn) refVar.getRawRoot()).invoke(state), ((clojure.lang.IFn) agentVar.getRawRoot())
                .invoke(new FileLog(f)));
    }
}

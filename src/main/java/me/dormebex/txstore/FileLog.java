package me.dormebex.txstore;

import clojure.lang.RT;

/**
 * (deftype FileLog [f] TXLog (record [this tx] (spit f (prn-str tx) :append true) this))
 *
 * Appends each tx it records to file f, one printed form a line. record answers the log itself,
 * so a store's agent keeps it as its state from one send-off to the next.
 */
public final class FileLog implements TXLog {

    public static final clojure.lang.Var spitVar = RT.var("clojure.core", "spit");
    public static final clojure.lang.Var prnStrVar = RT.var("clojure.core", "prn-str");
    public static final clojure.lang.Keyword appendKeyword = RT.keyword(null, "append");

    public final Object f;

    public FileLog(Object f) {
        this.f = f;
    }

    /**
     * prn-str ends the form with a newline, so each tx is exactly one line for line-seq in txs.
     */
    public Object record(Object tx) {
        ((clojure.lang.IFn) spitVar.getRawRoot()).invoke(f, ((clojure.lang.IFn) prnStrVar.getRawRoot()).invoke(tx), appendKeyword, Boolean.TRUE);
        // Returning this keeps the agent's state a FileLog. spit's nil would make the next record
        // throw.
        return this;
    }
}

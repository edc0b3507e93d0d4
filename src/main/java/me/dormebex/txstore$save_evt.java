package me.dormebex;

import clojure.lang.RT;
import me.dormebex.txstore.SaveEvt;

/**
 * Records on store a tx that saves evt under k.
 */
public final class txstore$save_evt extends clojure.lang.AFunction {

    public static final clojure.lang.Var recordVar = RT.var("me.dormebex.txstore", "record");

    /**
     * Goes through #'record, so a Store runs this in a dosync, and a non-TXLog store throws before
     * any tx exists.
     */
    public Object invoke(Object store, Object k, Object evt) {
        /*
            (record store (SaveEvt. k evt))
        */
        return ((clojure.lang.IFn) recordVar.getRawRoot()).invoke(store, new SaveEvt(k, evt));
    }
}

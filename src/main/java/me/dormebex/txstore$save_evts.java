package me.dormebex;

import clojure.lang.ISeq;
import clojure.lang.RT;

/**
 * Saves each of evts under k, one save-evt apiece.
 */
public final class txstore$save_evts extends clojure.lang.AFunction {

    public Object invoke(Object store, Object k, Object evts) {
        /*
            (doseq [evt evts] (save-evt store k evt))
        */
        for (ISeq s = RT.seq(evts); s != null; s = s.next()) {
            ((clojure.lang.IFn) txstore__init.saveEvtVar.getRawRoot()).invoke(store, k, s.first());
        }
        // Nil or empty evts save nothing. Outside a dosync each event commits on its own, so a
        // throw midway keeps the earlier ones.
        return null;
    }
}

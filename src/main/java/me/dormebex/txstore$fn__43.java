package me.dormebex;

import clojure.lang.PersistentArrayMap;

/**
 * The (defonce TX {}) that defprotocol starts with: the alter-var-root ... merge after it needs a
 * map to merge into, and a reload keeps the extensions already made.
 */
public final class txstore$fn__43 extends clojure.lang.AFunction {

    public Object invoke() {
        /*
            (clojure.core/defonce TX {})
        */
        if (txstore__init.txVar.hasRoot()) {
            // On a reload TX already has a root, so extensions merged in earlier survive; nil is
            // what defonce returns then.
            return null;
        }
        txstore__init.txVar.bindRoot(PersistentArrayMap.EMPTY);
        return txstore__init.txVar;
    }
}

package me.dormebex;

import clojure.lang.PersistentArrayMap;

/**
 * The (defonce TXLog {}) that defprotocol starts with, as txstore$fn__43 is for TX.
 */
public final class txstore$fn__82 extends clojure.lang.AFunction {

    public Object invoke() {
        /*
            (clojure.core/defonce TXLog {})
        */
        if (txstore__init.txLogVar.hasRoot()) {
            // On a reload TXLog keeps its root, so record extensions made earlier are kept.
            return null;
        }
        txstore__init.txLogVar.bindRoot(PersistentArrayMap.EMPTY);
        return txstore__init.txLogVar;
    }
}

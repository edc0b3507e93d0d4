package me.dormebex;

import clojure.lang.RT;

/**
 * Run by load() in a LockingTransaction: registers the namespace in clojure.core/*loaded-libs*,
 * so a later require does not load it again.
 */
public final class txstore$fn__39 extends clojure.lang.AFunction {

    public static final clojure.lang.Var commuteVar = RT.var("clojure.core", "commute");
    public static final clojure.lang.Var loadedLibsVar = RT.var("clojure.core", "*loaded-libs*");
    public static final clojure.lang.Var conjVar = RT.var("clojure.core", "conj");

    /**
     * commute, not alter: *loaded-libs* is a ref, and commute reapplies conj at commit instead of
     * retrying when another lib registers at the same time.
     */
    public Object invoke() {
        /*
            (clojure.core/commute (clojure.core/deref (var clojure.core/*loaded-libs*)) clojure.core/conj (quote me.dormebex.txstore))
        */
        return ((clojure.lang.IFn) commuteVar.getRawRoot()).invoke(loadedLibsVar.deref(), conjVar.getRawRoot(), txstore__init.nsSymbol);
    }
}

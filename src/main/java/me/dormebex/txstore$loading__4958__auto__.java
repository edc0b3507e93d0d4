package me.dormebex;

import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

/**
 * Body of the namespace's ns form: refers clojure.core and requires clojure.java.io, with which
 * txs opens the store's file.
 */
public final class txstore$loading__4958__auto__ extends clojure.lang.AFunction {

    public static final clojure.lang.Var referVar = RT.var("clojure.core", "refer");
    public static final clojure.lang.Var requireVar = RT.var("clojure.core", "require");
    public static final clojure.lang.AFn ioSymbol = Symbol.intern(null, "clojure.java.io");

    public Object invoke() {
        /*
            (clojure.core/with-loading-context
              (clojure.core/refer (quote clojure.core))
              (clojure.core/require (quote clojure.java.io)))
        */
        // Compiler/LOADER is bound to this class's loader, so require finds what sits beside it.
        Var.pushThreadBindings(RT.mapUniqueKeys(new Object[] { clojure.lang.Compiler.LOADER, getClass().getClassLoader() }));
        // refer runs first, so the forms loaded after it see clojure.core names unqualified.
        try {
            ((clojure.lang.IFn) referVar.getRawRoot()).invoke(txstore__init.clojureCoreSymbol);
            return ((clojure.lang.IFn) requireVar.getRawRoot()).invoke(ioSymbol);
        } finally {
            // Popped in finally, so a require that throws does not leave LOADER bound on this
            // thread.
            Var.popThreadBindings();
        }
    }
}

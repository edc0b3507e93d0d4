package me.dormebex;

import clojure.lang.RT;
import me.dormebex.txstore.TX;

/**
 * The protocol function bound to #'update.
 */
public final class txstore$fn__46$G__45__47 extends clojure.lang.AFunction {

    public static final clojure.lang.Var cacheProtocolFnVar = RT.var("clojure.core", "-cache-protocol-fn");

    public Object invoke(Object x, Object state) {
        /*
            (if (instance? TX gf__x)
              (.update ^TX gf__x gf__state)
              ((or (.fnFor (.__methodImplCache this) (clojure.lang.Util/classOf gf__x))
                   (clojure.core/-cache-protocol-fn this gf__x TX this))
               gf__x gf__state))
        */
        if (x instanceof TX) {
            // Classes that implement the TX interface directly, like SaveEvt, take this branch and
            // never touch the cache.
            return ((TX) x).update(state);
        }
        // Classes extended later, as the String extension in the tests is, are looked up by their
        // exact class. A Long reaches -cache-protocol-fn and throws.
        clojure.lang.IFn f = __methodImplCache.fnFor(clojure.lang.Util.classOf(x));
        if (f == null) {
            // -cache-protocol-fn finds the extension for x's class and caches it, or throws "No
            // implementation of method"; x is no TX here, so this function is never its answer.
            f = (clojure.lang.IFn) ((clojure.lang.IFn) cacheProtocolFnVar.getRawRoot()).invoke(this, x, txstore__init.txClass, this);
        }
        return f.invoke(x, state);
    }
}

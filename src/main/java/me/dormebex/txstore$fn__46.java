package me.dormebex;

/**
 * Method builder of update: clojure.core/-reset-methods hands it a fresh MethodImplCache and binds
 * #'update to the protocol function it returns.
 */
public final class txstore$fn__46 extends clojure.lang.AFunction {

    public Object invoke(Object cache) {
        /*
            (fn [cache] (let [f (fn G__45 [gf__x gf__state] ...)] (set! (.__methodImplCache f) cache) f))
        */
        clojure.lang.AFunction f = new txstore$fn__46$G__45__47();
        // Set before returning: the non-TX branch calls fnFor on this field, which fails while it
        // is null.
        f.__methodImplCache = (clojure.lang.MethodImplCache) cache;
        return f;
    }
}

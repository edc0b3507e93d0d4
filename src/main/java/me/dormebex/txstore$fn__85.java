package me.dormebex;

/**
 * Method builder of record: clojure.core/-reset-methods hands it a fresh MethodImplCache and binds
 * #'record to the protocol function it returns.
 */
public final class txstore$fn__85 extends clojure.lang.AFunction {

    public Object invoke(Object cache) {
        /*
            (fn [cache] (let [f (fn G__84 [gf__x gf__tx] ...)] (set! (.__methodImplCache f) cache) f))
        */
        clojure.lang.AFunction f = new txstore$fn__85$G__84__86();
        // Set before returning: the fallback branch of record calls fnFor on this field, which
        // fails while it is null.
        f.__methodImplCache = (clojure.lang.MethodImplCache) cache;
        return f;
    }
}

package me.dormebex;

import clojure.lang.RT;
import me.dormebex.txstore.TXLog;

/**
 * The protocol function bound to #'record.
 */
public final class txstore$fn__85$G__84__86 extends clojure.lang.AFunction {

    public static final clojure.lang.Var cacheProtocolFnVar = RT.var("clojure.core", "-cache-protocol-fn");

    public Object invoke(Object x, Object tx) {
        /*
            (if (instance? TXLog gf__x)
              (.record ^TXLog gf__x gf__tx)
              ((or (.fnFor (.__methodImplCache this) (clojure.lang.Util/classOf gf__x))
                   (clojure.core/-cache-protocol-fn this gf__x TXLog this))
               gf__x gf__tx))
        */
        if (x instanceof TXLog) {
            // Store and FileLog both implement TXLog, so both take this branch without a cache
            // lookup.
            return ((TXLog) x).record(tx);
        }
        // Any other class needs an extension of TXLog. A Long lands in -cache-protocol-fn and
        // throws, as protocolFunctionsRefuseOtherClasses checks.
        clojure.lang.IFn f = __methodImplCache.fnFor(clojure.lang.Util.classOf(x));
        if (f == null) {
            // -cache-protocol-fn finds the extension for x's class and caches it, or throws "No
            // implementation of method"; x is no TXLog here, so this function is never its answer.
            f = (clojure.lang.IFn) ((clojure.lang.IFn) cacheProtocolFnVar.getRawRoot()).invoke(this, x, txstore__init.txLogClass, this);
        }
        return f.invoke(x, tx);
    }
}

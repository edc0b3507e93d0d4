package me.dormebex;

/**
 * The (deftype FileLog [f] TXLog ...) form as it runs when the namespace loads: the
 * class itself is already compiled, so what is left is to import it into the namespace.
 */
public final class txstore$fn__99 extends clojure.lang.AFunction {

    /**
     * Returns the imported class, so store and Store can write (FileLog. f) without the package.
     */
    public Object invoke() {
        /*
            (clojure.core/import* "me.dormebex.txstore.FileLog")
        */
        return ((clojure.lang.Namespace) txstore__init.nsVar.deref()).importClass(me.dormebex.txstore.FileLog.class);
    }
}

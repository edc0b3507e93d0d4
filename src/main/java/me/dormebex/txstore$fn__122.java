package me.dormebex;

/**
 * The (deftype Store [state log] TXLog ...) form as it runs when the namespace loads: the
 * class itself is already compiled, so what is left is to import it into the namespace.
 */
public final class txstore$fn__122 extends clojure.lang.AFunction {

    /**
     * Returns the imported class, so later forms in the namespace can name Store without its
     * package.
     */
    public Object invoke() {
        /*
            (clojure.core/import* "me.dormebex.txstore.Store")
        */
        return ((clojure.lang.Namespace) txstore__init.nsVar.deref()).importClass(me.dormebex.txstore.Store.class);
    }
}

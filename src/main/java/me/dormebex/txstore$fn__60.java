package me.dormebex;

/**
 * The (defrecord SaveEvt [k evt] TX ...) form as it runs when the namespace loads: the
 * class itself is already compiled, so what is left is to import it into the namespace.
 */
public final class txstore$fn__60 extends clojure.lang.AFunction {

    /**
     * Returns the imported class, so save-evt can write (SaveEvt. k evt) without the package.
     */
    public Object invoke() {
        /*
            (clojure.core/import* "me.dormebex.txstore.SaveEvt")
        */
        return ((clojure.lang.Namespace) txstore__init.nsVar.deref()).importClass(me.dormebex.txstore.SaveEvt.class);
    }
}

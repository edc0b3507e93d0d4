package me.dormebex;

import clojure.lang.PersistentList;
import clojure.lang.RT;

/**
 * Every tx in file f, in order, read back one line at a time; an empty seq while f does not exist.
 */
public final class txstore$txs extends clojure.lang.AFunction {

    public static final clojure.lang.Var fileVar = RT.var("clojure.java.io", "file");
    public static final clojure.lang.Var readerVar = RT.var("clojure.java.io", "reader");
    public static final clojure.lang.Var doallVar = RT.var("clojure.core", "doall");
    public static final clojure.lang.Var mapVar = RT.var("clojure.core", "map");
    public static final clojure.lang.Var readStringVar = RT.var("clojure.core", "read-string");
    public static final clojure.lang.Var lineSeqVar = RT.var("clojure.core", "line-seq");

    public Object invoke(Object f) {
        /*
            (if (.exists (io/file f))
              (with-open [r (io/reader f)]
                (doall (map read-string (line-seq r))))
              ())
        */
        if (!((java.io.File) ((clojure.lang.IFn) fileVar.getRawRoot()).invoke(f)).exists()) {
            // With no file there are no txs, so store starts from {}.
            return PersistentList.EMPTY;
        }
        Object r = ((clojure.lang.IFn) readerVar.getRawRoot()).invoke(f);
        try {
            // doall forces every line while r is still open. An unforced lazy seq would be read
            // after close and fail.
            return ((clojure.lang.IFn) doallVar.getRawRoot()).invoke(((clojure.lang.IFn) mapVar.getRawRoot())
                    .invoke(readStringVar.getRawRoot(), ((clojure.lang.IFn) lineSeqVar.getRawRoot()).invoke(r)));
        } finally {
            // close is called by reflection because r is untyped. It runs even when read-string
            // throws on a bad line.
            clojure.lang.Reflector.invokeNoArgInstanceMember(r, "close");
        }
    }
}

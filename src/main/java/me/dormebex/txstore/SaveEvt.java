package me.dormebex.txstore;

import clojure.lang.IPersistentMap;
import clojure.lang.ISeq;
import clojure.lang.MapEntry;
import clojure.lang.PersistentVector;
import clojure.lang.RT;

/**
 * (defrecord SaveEvt [k evt] TX (update [_ state] (assoc state k (conj (get state k []) evt))))
 *
 * The tx that save-evt records. Being a record, the printer writes it as
 * #me.dormebex.txstore.SaveEvt{:k ..., :evt ...} from its entries, and the reader gives it back
 * from that literal through create.
 */
public final class SaveEvt implements TX, clojure.lang.IRecord, clojure.lang.Seqable {

    public static final clojure.lang.Keyword kKeyword = RT.keyword(null, "k");
    public static final clojure.lang.Keyword evtKeyword = RT.keyword(null, "evt");
    public static final clojure.lang.Var conjVar = RT.var("clojure.core", "conj");
    public static final clojure.lang.Var getVar = RT.var("clojure.core", "get");

    public final Object k;
    public final Object evt;

    public SaveEvt(Object k, Object evt) {
        this.k = k;
        this.evt = evt;
    }

    /**
     * Missing keys come back as nil, and any other keys in m are dropped.
     */
    public static SaveEvt create(IPersistentMap m) {
        return new SaveEvt(m.valAt(kKeyword), m.valAt(evtKeyword));
    }

    /**
     * Entries in the order :k, :evt, which is what the printer writes and create reads back.
     */
    public ISeq seq() {
        return RT.list(new MapEntry(kKeyword, k), new MapEntry(evtKeyword, evt));
    }

    /**
     * Appends evt to the vector under k, starting a new key at []. With k :tests, {} and evt 1
     * give {:tests [1]}, then evt 2 gives {:tests [1 2]}.
     */
    public Object update(Object state) {
        /*
            (assoc state k (conj (get state k []) evt))
        */
        return ((clojure.lang.IFn) me.dormebex.txstore__init.assocVar.getRawRoot()).invoke(state, k, ((clojure.lang.IFn) conjVar.getRawRoot())
                .invoke(((clojure.lang.IFn) getVar.getRawRoot()).invoke(state, k, PersistentVector.EMPTY), evt));
    }
}

package me.dormebex.txstore;

/**
 * (deftype Store [state log] TXLog (record [_ tx] (dosync (send-off log record tx) (ref-set state (update tx @state)))))
 *
 * What store gives: state is a ref of the map the recorded txs built, log an agent holding the
 * FileLog that appends them. A caller reads @(.state s), and (await (.log s)) waits for the file.
 */
public final class Store implements TXLog {

    public final Object state;
    public final Object log;

    public Store(Object state, Object log) {
        this.state = state;
        this.log = log;
    }

    public Object record(Object tx) {
        try {
            // Inside an outer dosync this joins that transaction, so the tx and its append commit
            // or vanish with it.
            return clojure.lang.LockingTransaction.runInTransaction(new Store$fn__125(state, log, tx));
        } catch (Exception e) {
            // Rethrows the checked Exception from runInTransaction as it is, without wrapping.
            throw clojure.lang.Util.sneakyThrow(e);
        }
    }
}

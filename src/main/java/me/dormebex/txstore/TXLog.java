package me.dormebex.txstore;

// Transaction log
public interface TXLog {
    /**
     * Entry and result are untyped Object, so callers cast whatever the log returns.
     */
    Object record(Object entry);
}

package me.dormebex.txstore;

// Represents a transaction
public interface TX {
    /**
     * Takes and returns Object, so callers must cast the result to their own type.
     */
    Object update(Object value);
}

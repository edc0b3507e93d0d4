/*
 * Loads the txstore namespace once through load-string, capturing anything require writes to
 * *err*, then has each test evaluate Clojure code in a namespace that aliases it as t. The tests
 * check the vars and protocols that require defines, protocol dispatch for an extension and for a
 * class with none, and the store's round trip: saved events reach the ref's state and, after
 * awaiting the log agent, the file, which a new store replays. TemporaryFolder gives each test a
 * fresh folder, so events.log starts out absent.
 */
package me.dormebex;

import static org.junit.Assert.assertEquals;

import clojure.lang.IFn;
import clojure.lang.RT;
import java.io.File;
import java.nio.file.Files;
import me.dormebex.txstore.TX;
import me.dormebex.txstore.TXLog;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Drives the namespace as a Clojure caller does: require, then its vars. */
public class TxstoreTest {

    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    /**
     * Text require printed to *err*; the first test expects it empty, so any load warning fails
     * it.
     */
    static Object loadErr;

    /** Evaluates code in a namespace that aliases me.dormebex.txstore as t. */
    static Object clj(String code) {
        // Each call re-runs the ns form, and require skips the namespace because it is already in
        // loaded-libs.
        return ((IFn) RT.var("clojure.core", "load-string").getRawRoot())
                .invoke("(ns txstore-test (:require [me.dormebex.txstore :as t]))\n" + code);
    }

    @BeforeClass
    public static void requireNamespace() {
        loadErr = ((IFn) RT.var("clojure.core", "load-string").getRawRoot())
                .invoke("(let [w (java.io.StringWriter.)] (binding [*err* w] (require 'me.dormebex.txstore)) (str w))");
    }

    String file() {
        // Only names the file; it exists once a store has appended a tx.
        return new File(dir.getRoot(), "events.log").getPath();
    }

    @Test
    public void requireDefinesProtocolsAndFunctions() {
        assertEquals("", loadErr);
        assertEquals(true, clj("(contains? (loaded-libs) 'me.dormebex.txstore)"));
        assertEquals(TX.class, clj("(:on-interface t/TX)"));
        assertEquals(TXLog.class, clj("(:on-interface t/TXLog)"));
        assertEquals(true, clj("(every? fn? [t/update t/record t/txs t/store t/save-evt t/save-evts])"));
        assertEquals("(([f]) ([f]) ([store k evt]) ([store k evts]))",
                clj("(pr-str (map (comp :arglists meta) [#'t/txs #'t/store #'t/save-evt #'t/save-evts]))"));
        assertEquals("Save all events of a given category.\n   k is a key to help with filtering later on, ie :tests :thingy.",
                clj("(:doc (meta #'t/save-evts))"));
    }

    @Test
    public void updateRunsAnExtension() {
        assertEquals(clj("{:s \"x\"}"), clj("(extend-protocol t/TX String (update [s state] (assoc state :s s))) (t/update \"x\" {})"));
    }

    @Test
    public void protocolFunctionsRefuseOtherClasses() {
        // A Long has no extension, so each call reaches -cache-protocol-fn and throws; save-evt
        // goes through record, so its message names TXLog.
        assertEquals(clj("[\"No implementation of method: :update of protocol: #'me.dormebex.txstore/TX found for class: java.lang.Long\""
                + " \"No implementation of method: :record of protocol: #'me.dormebex.txstore/TXLog found for class: java.lang.Long\""
                + " \"No implementation of method: :record of protocol: #'me.dormebex.txstore/TXLog found for class: java.lang.Long\"]"),
                clj("(vec (for [f [#(t/update 42 {}) #(t/record 42 :tx) #(t/save-evt 42 :k {})]]"
                        + " (try (f) (catch IllegalArgumentException e (.getMessage e)))))"));
    }

    @Test
    public void savedEventsReachStateAndFile() throws Exception {
        // record only sends the append to the agent, so without await the file could still be
        // short when read.
        Object state = ((IFn) clj("(fn [f] (let [s (t/store f)] (t/save-evt s :tests {:id 1}) (t/save-evts s :thingy [2 3])"
                + " (await (.log s)) @(.state s)))")).invoke(file());
        assertEquals(clj("{:tests [{:id 1}] :thingy [2 3]}"), state);
        // Three txs give three lines, one prn-str form each.
        assertEquals(3, Files.readAllLines(new File(file()).toPath()).size());
        assertEquals(clj("[[:tests {:id 1}] [:thingy 2] [:thingy 3]]"),
                ((IFn) clj("(fn [f] (map (juxt #(.k %) #(.evt %)) (t/txs f)))")).invoke(file()));
    }

    @Test
    public void reopenedStoreReplaysTheFile() {
        assertEquals(true, ((IFn) clj("(fn [f] (let [s (t/store f)] (t/save-evts s :tests [1 2]) (t/save-evt s :other 3)"
                + " (await (.log s)) (= @(.state s) @(.state (t/store f)))))")).invoke(file()));
    }

    @Test
    public void missingFileHoldsNoTxs() {
        assertEquals(clj("[() {}]"), ((IFn) clj("(fn [f] [(t/txs f) @(.state (t/store f))])")).invoke(file()));
    }

    @Test
    public void abortedTransactionAppendsNothing() {
        // The throw aborts the dosync, so the ref-set is discarded and the held send-off never
        // runs, leaving no file and txs returning ().
        assertEquals(clj("[{} ()]"), ((IFn) clj("(fn [f] (let [s (t/store f)]"
                + " (try (dosync (t/save-evt s :k 1) (throw (Exception.))) (catch Exception e))"
                + " (await (.log s)) [@(.state s) (t/txs f)]))")).invoke(file()));
    }
}

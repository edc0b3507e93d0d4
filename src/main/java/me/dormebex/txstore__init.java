/*
 * Turns the me.dormebex.txstore namespace into live vars when the class initializes. First __init0
 * builds every symbol, keyword, var handle, signature map and metadata map into static fields,
 * then load() replays the namespace's top-level forms in order using them. load() switches *ns*,
 * runs a series of function objects, and installs two single-method protocols by merging
 * definition maps into their vars and rebuilding their method functions. It finally binds four
 * function objects together with their source metadata. The two steps share state only through the
 * static fields, so __init0 must complete before load() reads any of them.
 */
package me.dormebex;

import clojure.lang.AFn;
import clojure.lang.IFn;
import clojure.lang.IObj;
import clojure.lang.IPersistentMap;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.LockingTransaction;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

import java.util.Arrays;

/**
 * Namespace loader for me.dormebex.txstore: its static block defines the TX and TXLog protocols
 * and binds txs, store, save-evt and save-evts, so merely loading this class runs the whole
 * namespace once per class loader.
 */
public class txstore__init {

    /**
     * Handles filled by __init0; var fields come from RT.var, which finds or creates the namespace
     * and var, so after a successful __init0 they are non-null even before the namespace defines
     * them.
     */
    public static clojure.lang.Var         inNsVar;
    public static clojure.lang.AFn         nsSymbol;
    public static clojure.lang.AFn         clojureCoreSymbol;
    public static clojure.lang.Var         alterMetaVar;
    public static clojure.lang.Var         txVar;
    public static clojure.lang.Var         assocVar;
    public static clojure.lang.Keyword     docKeyword;
    public static clojure.lang.Var         assertSameProtocolVar;
    /**
     * Argument for assert-same-protocol: one symbol per protocol method, each carrying the same
     * :arglists and :doc metadata as its signature entry.
     */
    public static clojure.lang.ISeq        txProtocolForms;
    public static clojure.lang.Var         alterVarRootVar;
    public static clojure.lang.Var         mergeVar;
    public static clojure.lang.Keyword     onKeyword;
    public static clojure.lang.AFn         txClassSymbol;
    public static clojure.lang.Keyword     onInterfaceKeyword;
    public static Object                   txClass;
    /**
     * Starting map for the TX definition, with :on-interface holding the loaded class and :on its
     * name symbol; load() assoc's :sigs, :var, :method-map and :method-builders onto it before
     * merging it into the var root.
     */
    public static clojure.lang.AFn         txDefMap;
    public static clojure.lang.Keyword     sigsKeyword;
    /**
     * Signatures keyed by method keyword; the single :update entry holds :doc nil, :arglists ([_
     * state]) and :name, the same content as updateSig.
     */
    public static clojure.lang.AFn         txSigs;
    public static clojure.lang.Keyword     varKeyword;
    public static clojure.lang.Keyword     methodMapKeyword;
    public static clojure.lang.Keyword     updateKeyword;
    /**
     * Maps the protocol method keyword to the interface method keyword; both are :update here.
     */
    public static clojure.lang.AFn         updateMethodMap;
    public static clojure.lang.Keyword     methodBuildersKeyword;
    public static clojure.lang.Var         internVar;
    public static clojure.lang.Var         nsVar;
    public static clojure.lang.Var         withMetaVar;
    public static clojure.lang.AFn         updateSymbol;
    /**
     * Metadata for the interned update var; load() merges {:protocol TX} into it, so that var ends
     * up with :doc, :arglists, :name and :protocol keys.
     */
    public static clojure.lang.AFn         updateSig;
    public static clojure.lang.Keyword     protocolKeyword;
    public static clojure.lang.Var         resetMethodsVar;
    public static clojure.lang.AFn         txSymbol;
    public static clojure.lang.Var         txLogVar;
    public static clojure.lang.ISeq        txLogProtocolForms;
    public static clojure.lang.AFn         txLogClassSymbol;
    public static Object                   txLogClass;
    public static clojure.lang.AFn         txLogDefMap;
    public static clojure.lang.AFn         txLogSigs;
    public static clojure.lang.Keyword     recordKeyword;
    public static clojure.lang.AFn         recordMethodMap;
    public static clojure.lang.AFn         recordSymbol;
    public static clojure.lang.AFn         recordSig;
    public static clojure.lang.AFn         txLogSymbol;
    public static clojure.lang.Var         txsVar;
    public static clojure.lang.Keyword     fileKeyword;
    public static clojure.lang.Keyword     columnKeyword;
    public static Object                   columnOne;
    public static clojure.lang.Keyword     lineKeyword;
    public static Object                   txsLine;
    public static clojure.lang.Keyword     arglistsKeyword;
    public static Object                   txsArglists;
    /**
     * Source metadata attached to txs in load(), shaped {:file "me/dormebex/txstore.clj", :column
     * columnOne, :line txsLine, :arglists ([f])}; storeMeta and saveEvtMeta follow the same shape.
     */
    public static clojure.lang.AFn         txsMeta;
    public static clojure.lang.Var         storeVar;
    public static Object                   storeLine;
    public static Object                   storeArglists;
    public static clojure.lang.AFn         storeMeta;
    public static clojure.lang.Var         saveEvtVar;
    public static Object                   saveEvtLine;
    public static Object                   saveEvtArglists;
    public static clojure.lang.AFn         saveEvtMeta;
    public static clojure.lang.Var         saveEvtsVar;
    public static Object                   saveEvtsLine;
    public static Object                   saveEvtsArglists;
    public static clojure.lang.AFn         saveEvtsMeta;

    static {
        try {
            __init0();
            // Pushes thread bindings for the current namespace and class loader, so the in-ns call
            // in load() changes only this thread's *ns*; the loader is taken from this class, so
            // classes defined while loading resolve through the same loader.
            clojure.lang.Compiler.pushNSandLoader(Class.forName("me.dormebex.txstore__init").getClassLoader());
            try {
                load();
            } finally {
                // Pops the bindings pushed above even when load() throws, so *ns* reverts to its
                // value from before loading; without this the calling thread would keep
                // me.dormebex.txstore as its namespace.
                clojure.lang.Var.popThreadBindings();
            }
        } catch (Throwable t) {
            // Any failure, checked exceptions from Class.forName included, leaves the initializer
            // undeclared; the JVM wraps a non-Error in ExceptionInInitializerError, and later uses
            // of the class fail with NoClassDefFoundError.
            throw sneakyThrow(t);
        }
    }

    /**
     * Each step reads var roots that earlier steps set, so reordering breaks later lookups; for
     * example, -reset-methods needs the :method-builders merged just before it.
     */
    public static void load() throws Exception {
        /*
            (clojure.core/in-ns (quote me.dormebex.txstore))
        */
        ((clojure.lang.IFn) inNsVar.getRawRoot()).invoke(nsSymbol);

        // Runs after in-ns, so it executes with *ns* already set to me.dormebex.txstore.
        new txstore$loading__4958__auto__().invoke();

        // Register the namespace unless it is clojure.core itself
        if (!nsSymbol.equals(clojureCoreSymbol)) {
            // runInTransaction runs the function object inside an STM transaction, which may retry
            // it on conflict, so its body can run more than once.
            clojure.lang.LockingTransaction.runInTransaction(new txstore$fn__39());
        }

        new txstore$fn__43().invoke();

        /*
            (defprotocol TX (update [_ state]))
        */
        ((clojure.lang.IFn) alterMetaVar.getRawRoot()).invoke(txVar, assocVar.getRawRoot(), docKeyword, null);

        // Before the root changes, assert-same-protocol checks TX against the method symbols;
        // Var.invoke dereferences the var's current value, unlike the getRawRoot() calls around
        // it. The next statement builds {:on, :on-interface, :sigs txSigs, :var TX, :method-map
        // {:update :update}, :method-builders {#'update builder}} and merges it into the TX root.
        // intern runs first as an argument, creating or reusing the update var in *ns* with
        // updateSig plus :protocol TX as metadata.
        assertSameProtocolVar.invoke(txVar, txProtocolForms);

        ((clojure.lang.IFn) alterVarRootVar.getRawRoot()).invoke(txVar, mergeVar.getRawRoot(), ((clojure.lang.IFn) assocVar.getRawRoot())
                .invoke(txDefMap, sigsKeyword, txSigs, varKeyword, txVar, methodMapKeyword, updateMethodMap, methodBuildersKeyword, RT
                .mapUniqueKeys(
                        new Object[] { ((clojure.lang.IFn) internVar.getRawRoot())
                                .invoke(nsVar.get(),
                                        ((clojure.lang.IFn) withMetaVar.getRawRoot())
                                                .invoke(updateSymbol,
                                                        ((clojure.lang.IFn) mergeVar.getRawRoot())
                                                                .invoke(updateSig,
                                                                        RT.mapUniqueKeys(new Object[] { protocolKeyword,
                                                                                txVar })))),
                                new txstore$fn__46() })));

        /*
            (clojure.core/-reset-methods TX)
        */
        ((clojure.lang.IFn) resetMethodsVar.getRawRoot()).invoke(txVar.getRawRoot());

        new txstore$fn__60().invoke();

        new txstore$fn__82().invoke();

        /*
            (defprotocol TXLog (record [_ tx]))
        */
        ((clojure.lang.IFn) alterMetaVar.getRawRoot()).invoke(txLogVar, assocVar.getRawRoot(), docKeyword, null);

        // Same sequence as for TX, using record with arglists [_ tx]: the merged map's
        // :method-builders is keyed by the interned record var, whose metadata is recordSig plus
        // :protocol TXLog, and -reset-methods below rebuilds the method from that builder.
        assertSameProtocolVar.invoke(txLogVar, txLogProtocolForms);

        ((clojure.lang.IFn) alterVarRootVar.getRawRoot())
                .invoke(txLogVar, mergeVar.getRawRoot(), ((clojure.lang.IFn) assocVar.getRawRoot())
                        .invoke(txLogDefMap, sigsKeyword, txLogSigs, varKeyword, txLogVar, methodMapKeyword, recordMethodMap,
                                methodBuildersKeyword, RT.mapUniqueKeys(new Object[] { ((clojure.lang.IFn) internVar.getRawRoot())
                                                .invoke(nsVar.get(),
                                                        ((clojure.lang.IFn) withMetaVar.getRawRoot())
                                                                .invoke(recordSymbol,
                                                                        ((clojure.lang.IFn) mergeVar.getRawRoot())
                                                                                .invoke(recordSig, RT.mapUniqueKeys(new Object[] {
                                                                                        protocolKeyword, txLogVar })))),
                                        new txstore$fn__85() })));

        /*
            (clojure.core/-reset-methods TXLog)
        */
        ((clojure.lang.IFn) resetMethodsVar.getRawRoot()).invoke(txLogVar.getRawRoot());

        new txstore$fn__99().invoke();
        // Metadata is set before the root is bound, so the var already carries :arglists ([f]) and
        // its source position when its function becomes visible; store, save-evt and save-evts
        // repeat this pattern.
        txsVar.setMeta((clojure.lang.IPersistentMap) txsMeta);
        txsVar.bindRoot(new txstore$txs());
        new txstore$fn__122().invoke();

        storeVar.setMeta((clojure.lang.IPersistentMap) storeMeta);
        storeVar.bindRoot(new txstore$store());

        saveEvtVar.setMeta((clojure.lang.IPersistentMap) saveEvtMeta);
        saveEvtVar.bindRoot(new txstore$save_evt());

        saveEvtsVar.setMeta((clojure.lang.IPersistentMap) saveEvtsMeta);
        saveEvtsVar.bindRoot(new txstore$save_evts());

    }

    /**
     * Runs once from the static block and must come before load(), because load() dereferences
     * these fields without null checks; any failure, such as a missing protocol interface class,
     * stops initialization before load() runs.
     */
    static public void __init0() {
        try {
            inNsVar = RT.var("clojure.core", "in-ns");
            // The namespace symbol carries :doc metadata; load() passes it to in-ns and compares
            // it with clojureCoreSymbol through equals, which compares namespace and name and
            // ignores metadata.
            nsSymbol = (AFn) ((clojure.lang.IObj) Symbol.intern(null, "me.dormebex.txstore"))
                    .withMeta((IPersistentMap) RT.map(new Object[] { RT.keyword(null, "doc"),
                            "A file appending transactional store." }));
            clojureCoreSymbol = (AFn) Symbol.intern(null, "clojure.core");
            alterMetaVar = RT.var("clojure.core", "alter-meta!");
            // RT.var creates the TX var before in-ns runs, so the var exists when alter-meta!
            // first touches it in load().
            txVar = RT.var("me.dormebex.txstore", "TX");
            assocVar = RT.var("clojure.core", "assoc");
            docKeyword = (clojure.lang.Keyword) RT.keyword(null, "doc");
            assertSameProtocolVar = RT.var("clojure.core", "assert-same-protocol");
            txProtocolForms = (ISeq) PersistentList.create(Arrays.asList(new Object[] { ((clojure.lang.IObj) Symbol.intern(null,
                    "update"))
                    .withMeta((IPersistentMap) RT.map(new Object[] { RT.keyword(null, "arglists"),
                            PersistentList.create(Arrays.asList(new Object[] { RT.vector(new Object[] { Symbol.intern(null, "_"),
                                    Symbol.intern(null, "state") }) })), RT.keyword(null, "doc"), null })) }));
            alterVarRootVar = RT.var("clojure.core", "alter-var-root");
            mergeVar = RT.var("clojure.core", "merge");
            onKeyword = (clojure.lang.Keyword) RT.keyword(null, "on");
            txClassSymbol = (AFn) Symbol.intern(null, "me.dormebex.txstore.TX");
            onInterfaceKeyword = (clojure.lang.Keyword) RT.keyword(null, "on-interface");
            // Class.forName loads the protocol interface and throws ClassNotFoundException if the
            // class is absent; the catch below passes that exception on to the static block.
            txClass = Class.forName("me.dormebex.txstore.TX");
            txDefMap = (AFn) RT.map(new Object[] { RT.keyword(null, "on-interface"),
                    Class.forName("me.dormebex.txstore.TX"), RT.keyword(null, "on"),
                    Symbol.intern(null, "me.dormebex.txstore.TX") });
            sigsKeyword = (clojure.lang.Keyword) RT.keyword(null, "sigs");
            txSigs = (AFn) RT.map(new Object[] { RT.keyword(null, "update"),
                    RT.map(new Object[] { RT.keyword(null, "doc"), null, RT.keyword(null, "arglists"),
                            PersistentList.create(Arrays.asList(new Object[] { RT.vector(new Object[] { Symbol.intern(null, "_"),
                                    Symbol.intern(null, "state") }) })), RT.keyword(null, "name"),
                            ((clojure.lang.IObj) Symbol.intern(null, "update"))
                                    .withMeta((IPersistentMap) RT.map(new Object[] { RT.keyword(null, "arglists"),
                                            PersistentList.create(Arrays.asList(new Object[] { RT.vector(new Object[] { Symbol.intern(null, "_"),
                                                    Symbol.intern(null, "state") }) })), RT.keyword(null, "doc"), null })) }) });
            varKeyword = (clojure.lang.Keyword) RT.keyword(null, "var");
            methodMapKeyword = (clojure.lang.Keyword) RT.keyword(null, "method-map");
            updateKeyword = (clojure.lang.Keyword) RT.keyword(null, "update");
            updateMethodMap = (AFn) RT.map(new Object[] { RT.keyword(null, "update"), RT.keyword(null, "update") });
            methodBuildersKeyword = (clojure.lang.Keyword) RT.keyword(null, "method-builders");
            internVar = RT.var("clojure.core", "intern");
            // *ns* is read with get(), not getRawRoot(), because in-ns changes only the thread
            // binding pushed by the static block and leaves the root as it was.
            nsVar = RT.var("clojure.core", "*ns*");
            withMetaVar = RT.var("clojure.core", "with-meta");
            updateSymbol = (AFn) ((clojure.lang.IObj) Symbol.intern(null, "update"))
                    .withMeta((IPersistentMap) RT.map(new Object[] { RT.keyword(null, "arglists"),
                            PersistentList.create(Arrays.asList(new Object[] { RT.vector(new Object[] { Symbol.intern(null, "_"),
                                    Symbol.intern(null, "state") }) })), RT.keyword(null, "doc"), null }));
            updateSig = (AFn) RT.map(new Object[] { RT.keyword(null, "doc"), null, RT.keyword(null, "arglists"),
                    PersistentList.create(Arrays.asList(new Object[] { RT.vector(new Object[] { Symbol.intern(null, "_"),
                            Symbol.intern(null, "state") }) })), RT.keyword(null, "name"),
                    ((clojure.lang.IObj) Symbol.intern(null, "update"))
                            .withMeta((IPersistentMap) RT.map(new Object[] { RT.keyword(null, "arglists"),
                                    PersistentList.create(Arrays.asList(new Object[] { RT.vector(new Object[] { Symbol.intern(null, "_"),
                                            Symbol.intern(null, "state") }) })), RT.keyword(null, "doc"), null })) });
            protocolKeyword = (clojure.lang.Keyword) RT.keyword(null, "protocol");
            resetMethodsVar = RT.var("clojure.core", "-reset-methods");
            txSymbol = (AFn) Symbol.intern(null, "TX");
            txLogVar = RT.var("me.dormebex.txstore", "TXLog");
            txLogProtocolForms = (ISeq) PersistentList.create(Arrays.asList(new Object[] { ((clojure.lang.IObj) Symbol.intern(null,
                    "record"))
                    .withMeta((IPersistentMap) RT.map(new Object[] { RT.keyword(null, "arglists"),
                            PersistentList.create(Arrays.asList(new Object[] { RT.vector(new Object[] { Symbol.intern(null, "_"),
                                    Symbol.intern(null, "tx") }) })), RT.keyword(null, "doc"), null })) }));
            txLogClassSymbol = (AFn) Symbol.intern(null, "me.dormebex.txstore.TXLog");
            txLogClass = Class.forName("me.dormebex.txstore.TXLog");
            txLogDefMap = (AFn) RT.map(new Object[] { RT.keyword(null, "on-interface"),
                    Class.forName("me.dormebex.txstore.TXLog"), RT.keyword(null, "on"),
                    Symbol.intern(null, "me.dormebex.txstore.TXLog") });
            txLogSigs = (AFn) RT.map(new Object[] { RT.keyword(null, "record"),
                    RT.map(new Object[] { RT.keyword(null, "doc"), null, RT.keyword(null, "arglists"),
                            PersistentList.create(Arrays.asList(new Object[] { RT.vector(new Object[] { Symbol.intern(null, "_"),
                                    Symbol.intern(null, "tx") }) })), RT.keyword(null, "name"),
                            ((clojure.lang.IObj) Symbol.intern(null, "record"))
                                    .withMeta((IPersistentMap) RT.map(new Object[] { RT.keyword(null, "arglists"),
                                            PersistentList.create(Arrays.asList(new Object[] { RT.vector(new Object[] { Symbol.intern(null, "_"),
                                                    Symbol.intern(null, "tx") }) })), RT.keyword(null, "doc"), null })) }) });
            recordKeyword = (clojure.lang.Keyword) RT.keyword(null, "record");
            // Mirrors updateMethodMap for TXLog: the :record protocol method maps to the :record
            // interface method.
            recordMethodMap = (AFn) RT.map(new Object[] { RT.keyword(null, "record"), RT.keyword(null, "record") });
            recordSymbol = (AFn) ((clojure.lang.IObj) Symbol.intern(null, "record"))
                    .withMeta((IPersistentMap) RT.map(new Object[] { RT.keyword(null, "arglists"),
                            PersistentList.create(Arrays.asList(new Object[] { RT.vector(new Object[] { Symbol.intern(null, "_"),
                                    Symbol.intern(null, "tx") }) })), RT.keyword(null, "doc"), null }));
            recordSig = (AFn) RT.map(new Object[] { RT.keyword(null, "doc"), null, RT.keyword(null, "arglists"),
                    PersistentList.create(Arrays.asList(new Object[] { RT.vector(new Object[] { Symbol.intern(null, "_"),
                            Symbol.intern(null, "tx") }) })), RT.keyword(null, "name"),
                    ((clojure.lang.IObj) Symbol.intern(null, "record"))
                            .withMeta((IPersistentMap) RT.map(new Object[] { RT.keyword(null, "arglists"),
                                    PersistentList.create(Arrays.asList(new Object[] { RT.vector(new Object[] { Symbol.intern(null, "_"),
                                            Symbol.intern(null, "tx") }) })), RT.keyword(null, "doc"), null })) });
            txLogSymbol = (AFn) Symbol.intern(null, "TXLog");
            txsVar = RT.var("me.dormebex.txstore", "txs");
            fileKeyword = (clojure.lang.Keyword) RT.keyword(null, "file");
            columnKeyword = (clojure.lang.Keyword) RT.keyword(null, "column");
            // Column 1 is shared by every definition below; line numbers point into
            // me/dormebex/txstore.clj, for example txs at line 20 and store at line 32.
            columnOne = 1;
            lineKeyword = (clojure.lang.Keyword) RT.keyword(null, "line");
            txsLine = 20;
            arglistsKeyword = (clojure.lang.Keyword) RT.keyword(null, "arglists");
            // Holds the same list as the :arglists value that txsMeta builds inline; each
            // *Arglists field is built separately from its *Meta map.
            txsArglists = PersistentList.create(Arrays.asList(new Object[] { RT.vector(new Object[] { Symbol.intern(null, "f") }) }));
            txsMeta = (AFn) RT.map(new Object[] { RT.keyword(null, "file"), "me/dormebex/txstore.clj",
                    RT.keyword(null, "column"), columnOne, RT.keyword(null, "line"), txsLine, RT.keyword(null, "arglists"),
                    PersistentList.create(Arrays.asList(new Object[] { RT.vector(new Object[] { Symbol.intern(null, "f") }) })) });
            storeVar = RT.var("me.dormebex.txstore", "store");
            storeLine = 32;
            storeArglists = PersistentList.create(Arrays.asList(new Object[] { RT.vector(new Object[] { Symbol.intern(null, "f") }) }));
            storeMeta = (AFn) RT.map(new Object[] { RT.keyword(null, "file"), "me/dormebex/txstore.clj",
                    RT.keyword(null, "column"), columnOne, RT.keyword(null, "line"), storeLine, RT.keyword(null, "arglists"),
                    PersistentList.create(Arrays.asList(new Object[] { RT.vector(new Object[] { Symbol.intern(null, "f") }) })) });
            saveEvtVar = RT.var("me.dormebex.txstore", "save-evt");
            saveEvtLine = 37;
            saveEvtArglists = PersistentList.create(Arrays.asList(new Object[] { RT.vector(new Object[] { Symbol.intern(null,
                    "store"), Symbol.intern(null, "k"), Symbol.intern(null, "evt") }) }));
            saveEvtMeta = (AFn) RT.map(new Object[] { RT.keyword(null, "file"), "me/dormebex/txstore.clj",
                    RT.keyword(null, "column"), columnOne, RT.keyword(null, "line"), saveEvtLine, RT.keyword(null, "arglists"),
                    PersistentList.create(Arrays.asList(new Object[] { RT.vector(new Object[] { Symbol.intern(null, "store"),
                            Symbol.intern(null, "k"), Symbol.intern(null, "evt") }) })) });
            saveEvtsVar = RT.var("me.dormebex.txstore", "save-evts");
            saveEvtsLine = 42;
            saveEvtsArglists = PersistentList.create(Arrays.asList(new Object[] { RT.vector(new Object[] { Symbol.intern(null,
                    "store"), Symbol.intern(null, "k"), Symbol.intern(null, "evts") }) }));
            // Of the four metadata maps, this is the only one that adds a :doc string, so
            // save-evts is the only bound function that gets a docstring.
            saveEvtsMeta = (AFn) RT.map(new Object[] { RT.keyword(null, "file"), "me/dormebex/txstore.clj",
                    RT.keyword(null, "column"), columnOne, RT.keyword(null, "line"), saveEvtsLine, RT.keyword(null, "arglists"),
                    PersistentList.create(Arrays.asList(new Object[] { RT.vector(new Object[] { Symbol.intern(null, "store"),
                            Symbol.intern(null, "k"), Symbol.intern(null, "evts") }) })), RT.keyword(null, "doc"),
                    "Save all events of a given category.\n   k is a key to help with filtering later on, ie :tests :thingy." });
        } catch (Throwable t) {
            // Failures here escape __init0 and reach the static block's catch, which rethrows them
            // before load() is ever called.
            throw sneakyThrow(t);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow( Throwable t ) throws T { throw (T)t; }
}

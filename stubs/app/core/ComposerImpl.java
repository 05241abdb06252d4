package app.core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

// Stand-in for androidx.compose.runtime.ComposerImpl: runs composable functions against a positional slot
// table of groups. Remembered values and changed() arguments live in their group's slots and persist
// across recompositions; groups whose key no longer appears are dropped and their remembered values
// forgotten (effects cancel). Node groups build the ComposeViewNode tree. Every state read during a
// composition subscribes it; a write to such a state invalidates it and the whole content runs again
// (restart scopes are recorded but the content is always re-run from its root, never skipped).
// Members also answer to the other names the files call them by (a0/s = replace group, b0/t = restart
// group, d0/k/n0/r = nodes, O/k0 = remember, R/U = execute/skip, S = inserting, T = compound key hash).
public class ComposerImpl extends ComposerState implements ComposeHostImpl {
    /** Effects and other remembered objects that want to know when they enter or leave the composition. */
    public interface RememberObserver {
        void onRemembered();

        void onForgotten();
    }

    static final class Group {
        final int key;
        final List<Object> slots = new ArrayList<>();
        final List<Group> children = new ArrayList<>();
        ComposeViewNode node;
        ScopeHolder scope;
        int slotPos;
        int childPos;
        boolean inserted;
        long hashBefore;

        Group(int key) {
            this.key = key;
        }
    }

    private static final int NODE_KEY = 125;
    private static final int DEFAULTS_KEY = -127;
    private static final CopyOnWriteArrayList<ComposerImpl> LIVE = new CopyOnWriteArrayList<>();
    private static final ThreadLocal<ComposerImpl> RUNNING = new ThreadLocal<>();

    private final Group rootGroup = new Group(0);
    private final ComposeViewNode rootNode;
    private final ArrayList<Group> groups = new ArrayList<>();
    private final ArrayList<ComposeViewNode> nodes = new ArrayList<>();
    private final ArrayList<ComposeSlot> localsStack = new ArrayList<>();
    private final List<RememberObserver> remembered = new ArrayList<>();
    private final List<RememberObserver> forgotten = new ArrayList<>();
    private final Set<Object> reads = Collections.newSetFromMap(new IdentityHashMap<>());
    private volatile boolean invalid = true;
    private Runnable onInvalidate;
    /** The scope effects of this composition launch in (set by the host). */
    public kotlinx.coroutines.CoroutineScope effectScope;
    private boolean composing;

    /** Hash of the keys of the groups from the root to here. */
    public long compoundKeyHash;
    public long T;
    public long compoundKey;
    public long compositionKey;
    public long compositeKey;
    public int compositeKeyHash;

    public ComposerImpl(ComposeViewNode rootNode) {
        this.rootNode = rootNode;
        LIVE.add(this);
    }

    // ---- running a composition ----

    /** The composition running on this thread (null outside one); source-level remember and effects work on it. */
    public static ComposerImpl running() {
        return RUNNING.get();
    }

    static void stateChanged(Object state) {
        for (ComposerImpl composer : LIVE) {
            boolean read;
            synchronized (composer.reads) {
                read = composer.reads.contains(state);
            }
            if (read) {
                composer.invalidate();
            }
        }
    }

    void recordRead(Object state) {
        synchronized (reads) {
            reads.add(state);
        }
    }

    /** Sets the action run when a state this composition read changes (the host schedules a recompose). */
    public void setOnInvalidate(Runnable action) {
        this.onInvalidate = action;
    }

    public void invalidate() {
        invalid = true;
        Runnable action = onInvalidate;
        if (action != null && !composing) {
            action.run();
        }
    }

    public boolean isInvalid() {
        return invalid;
    }

    public ComposeViewNode getRoot() {
        return rootNode;
    }

    /** Runs content (a composable taking composer and changed flags) from the root of this composition. */
    public void compose(EffectFunction content) {
        ComposerImpl previous = RUNNING.get();
        RUNNING.set(this);
        composing = true;
        invalid = false;
        synchronized (reads) {
            reads.clear();
        }
        try {
            groups.clear();
            nodes.clear();
            localsStack.clear();
            localsStack.add(ComposeSlot.EMPTY);
            rootGroup.slotPos = 0;
            rootGroup.childPos = 0;
            rootGroup.inserted = rootGroup.children.isEmpty() && rootGroup.slots.isEmpty();
            groups.add(rootGroup);
            nodes.add(rootNode);
            rootNode.clearChildren();
            setInserting(rootGroup.inserted);
            setHash(0L);
            content.invoke(this, 1);
            finishGroup(rootGroup);
            groups.clear();
            nodes.clear();
        } finally {
            composing = false;
            if (previous == null) {
                RUNNING.remove();
            } else {
                RUNNING.set(previous);
            }
        }
        dispatchRememberEvents();
    }

    /** Forgets everything remembered (effects cancel) and stops observing states. */
    public void dispose() {
        LIVE.remove(this);
        forgetGroup(rootGroup);
        rootGroup.children.clear();
        rootGroup.slots.clear();
        dispatchRememberEvents();
    }

    private void dispatchRememberEvents() {
        List<RememberObserver> gone = new ArrayList<>(forgotten);
        forgotten.clear();
        for (int i = gone.size() - 1; i >= 0; i--) {
            gone.get(i).onForgotten();
        }
        List<RememberObserver> added = new ArrayList<>(remembered);
        remembered.clear();
        for (RememberObserver observer : added) {
            observer.onRemembered();
        }
    }

    private void setInserting(boolean value) {
        inserting = value;
        S = value;
    }

    private void setHash(long hash) {
        compoundKeyHash = hash;
        T = hash;
        compoundKey = hash;
        compositionKey = hash;
        compositeKey = hash;
        compositeKeyHash = Long.hashCode(hash);
    }

    private Group current() {
        return groups.get(groups.size() - 1);
    }

    // ---- groups ----

    private Group openGroup(int key) {
        Group parent = current();
        Group group = null;
        for (int i = parent.childPos; i < parent.children.size(); i++) {
            if (parent.children.get(i).key == key) {
                group = parent.children.remove(i);
                break;
            }
        }
        boolean created = group == null;
        if (created) {
            group = new Group(key);
        }
        parent.children.add(parent.childPos, group);
        parent.childPos++;
        group.inserted = created || parent.inserted;
        group.slotPos = 0;
        group.childPos = 0;
        group.hashBefore = compoundKeyHash;
        groups.add(group);
        setInserting(group.inserted);
        setHash(Long.rotateLeft(compoundKeyHash, 3) ^ key);
        return group;
    }

    private void endGroupInternal() {
        Group group = groups.remove(groups.size() - 1);
        finishGroup(group);
        setHash(group.hashBefore);
        setInserting(current().inserted);
    }

    private void finishGroup(Group group) {
        while (group.children.size() > group.childPos) {
            forgetGroup(group.children.remove(group.children.size() - 1));
        }
        while (group.slots.size() > group.slotPos) {
            forgetSlot(group.slots.remove(group.slots.size() - 1));
        }
    }

    private void forgetGroup(Group group) {
        if (group.scope != null) {
            group.scope.released = true;
        }
        for (Group child : group.children) {
            forgetGroup(child);
        }
        for (Object slot : group.slots) {
            forgetSlot(slot);
        }
    }

    private void forgetSlot(Object slot) {
        if (slot instanceof RememberObserver) {
            forgotten.add((RememberObserver) slot);
        }
    }

    public void startReplaceGroup(int key) {
        openGroup(key);
    }

    public void startReplaceableGroup(int key) {
        openGroup(key);
    }

    public void startReplaceableGroup(int key, Object dataKey) {
        startMovableGroup(key, dataKey);
    }

    /** startMovableGroup(key, dataKey) under its raw name. */
    public void Y(int key, Object dataKey) {
        startMovableGroup(key, dataKey);
    }

    public void startMovableGroup(int key, Object dataKey) {
        openGroup(dataKey == null ? key : key ^ dataKey.hashCode());
    }

    public void beginGroup(int key) {
        openGroup(key);
    }

    public void a0(int key) {
        openGroup(key);
    }

    public void startGroupWithKey(int key) {
        openGroup(key);
    }

    /** Ends the current node (isNode) or group. */
    public void end(boolean isNode) {
        if (isNode) {
            nodes.remove(nodes.size() - 1);
        }
        endGroupInternal();
    }

    public void p(boolean isNode) {
        end(isNode);
    }

    public void endGroup(boolean isNode) {
        end(isNode);
    }

    public void endReplaceableGroup(boolean isNode) {
        end(isNode);
    }

    public void endReplaceableGroup() {
        end(false);
    }

    public void endReplaceGroup() {
        end(false);
    }

    /** endReplaceGroup with the node flag, as some cards call it (false: a group, not a node). */
    public void endReplaceGroup(boolean isNode) {
        end(isNode);
    }

    public void endMovableGroup() {
        end(false);
    }

    public void r() {
        end(true);
    }

    public void s() {
        end(false);
    }

    public void endNode() {
        end(true);
    }

    public void endNode(boolean isNode) {
        end(isNode);
    }

    // ---- restart groups ----

    public ComposerImpl startRestartGroup(int key) {
        Group group = openGroup(key);
        if (group.scope == null) {
            group.scope = new ScopeHolder(this);
            group.scope.anchor = group;
        }
        return this;
    }

    /** A restart group under the name ComposableLambdaImpl opens it by (closed by endGroup() or endGroup(false)). */
    public void startGroup(int key) {
        startRestartGroup(key);
    }

    /** Closes the restart group startGroup opened and returns its scope. */
    public RestartScope endGroup() {
        return endRestartGroup();
    }

    public ComposerImpl b0(int key) {
        return startRestartGroup(key);
    }

    public ScopeHolder endRestartGroup() {
        ScopeHolder scope = current().scope;
        endGroupInternal();
        return scope;
    }

    public ScopeHolder t() {
        return endRestartGroup();
    }

    /** Whether the group's body runs: always, so every recomposition re-runs the content it reaches. */
    public boolean shouldExecute(int forced, boolean changed) {
        return true;
    }

    public boolean R(int forced, boolean changed) {
        return shouldExecute(forced, changed);
    }

    public boolean shouldCompose(int forced, boolean changed) {
        return shouldExecute(forced, changed);
    }

    public boolean getSkipping() {
        return false;
    }

    /** Keeps the rest of the current group as it was, and its nodes under the current node. */
    public void skipToGroupEnd() {
        Group group = current();
        for (int i = group.childPos; i < group.children.size(); i++) {
            reattachNodes(group.children.get(i));
        }
        group.slotPos = group.slots.size();
        group.childPos = group.children.size();
    }

    private void reattachNodes(Group group) {
        if (group.node != null) {
            nodes.get(nodes.size() - 1).addChild(group.node);
            return;
        }
        for (Group child : group.children) {
            reattachNodes(child);
        }
    }

    public void U() {
        skipToGroupEnd();
    }

    public void skipGroup() {
        skipToGroupEnd();
    }

    public boolean shouldRun(int forced, boolean changed) {
        return shouldExecute(forced, changed);
    }

    public boolean isDefaultsInvalid() {
        return getDefaultsInvalid();
    }

    public void startDefaults() {
        openGroup(DEFAULTS_KEY);
    }

    public void endDefaults() {
        endGroupInternal();
    }

    public boolean getDefaultsInvalid() {
        return false;
    }

    // ---- slots ----

    /** The next slot's value; while inserting there is none yet (updateRememberedValue adds it). */
    @Override
    public Object rememberedValue() {
        Group group = current();
        if (inserting) {
            return EmptyValues.a;
        }
        if (group.slotPos < group.slots.size()) {
            Object value = group.slots.get(group.slotPos++);
            // A change check skipped in one composition (a short-circuit) shifts the slots after it: a compared
            // value read here was never remembered, so the caller remembers anew.
            return value instanceof ComparedValue ? EmptyValues.a : value;
        }
        group.slots.add(EmptyValues.a);
        group.slotPos++;
        return EmptyValues.a;
    }

    /** While inserting, adds value as the next slot; otherwise replaces the slot rememberedValue just read. */
    @Override
    public void updateRememberedValue(Object value) {
        Group group = current();
        if (inserting) {
            group.slots.add(group.slotPos++, value);
            if (value instanceof RememberObserver) {
                remembered.add((RememberObserver) value);
            }
            return;
        }
        Object old = group.slots.set(group.slotPos - 1, value);
        if (old != value) {
            forgetSlot(old);
            if (value instanceof RememberObserver) {
                remembered.add((RememberObserver) value);
            }
        }
    }

    public Object O() {
        return rememberedValue();
    }

    public Object nextSlot() {
        return rememberedValue();
    }

    public Object rememberSlot() {
        return rememberedValue();
    }

    public void updateRemembered(Object value) {
        updateRememberedValue(value);
    }

    public void updateValue(Object value) {
        updateRememberedValue(value);
    }

    public Object cachedValue() {
        return rememberedValue();
    }

    public void k0(Object value) {
        updateRememberedValue(value);
    }

    public void storeCachedValue(Object value) {
        updateRememberedValue(value);
    }

    /**
     * A value that changed() compares, as its slot holds it: the slot only keys the comparison, so a scope or
     * effect passed in is not forgotten with it (only what updateRememberedValue stores is).
     */
    private static final class ComparedValue {
        final Object value;

        ComparedValue(Object value) {
            this.value = value;
        }
    }

    /** Stores value as the next slot's compared value and returns what that slot held (EmptyValues.a if nothing). */
    private Object swapCompared(Object value) {
        Group group = current();
        ComparedValue slot = new ComparedValue(value);
        if (group.slotPos < group.slots.size()) {
            Object previous = group.slots.set(group.slotPos++, slot);
            if (previous instanceof ComparedValue) {
                return ((ComparedValue) previous).value;
            }
            // A remembered value that a shifted change check overwrites leaves the composition, as in the runtime.
            forgetSlot(previous);
            return previous;
        }
        group.slots.add(slot);
        group.slotPos++;
        return EmptyValues.a;
    }

    /** Stores value in the next slot; true if it differs from what that slot held. */
    public boolean changed(Object value) {
        Object previous = swapCompared(value);
        return previous == EmptyValues.a || !Objects.equals(previous, value);
    }

    public boolean changed(int value) {
        return changed((Object) value);
    }

    public boolean changed(long value) {
        return changed((Object) value);
    }

    public boolean changed(float value) {
        return changed((Object) value);
    }

    public boolean changed(boolean value) {
        return changed((Object) value);
    }

    public boolean changedValue(Object value) {
        return changed(value);
    }

    /** changed, rememberedValue, updateRememberedValue and changedInstance under the names PlaylistRowContent calls. */
    public boolean changedFlag(boolean value) {
        return changed(value);
    }

    public Object readRemembered() {
        return rememberedValue();
    }

    public void writeRemembered(Object value) {
        updateRememberedValue(value);
    }

    public boolean changedIdentity(Object value) {
        return changedInstance(value);
    }

    public boolean changedFloat(float value) {
        return changed((Object) value);
    }

    public boolean changedBoolean(boolean value) {
        return changed((Object) value);
    }

    public boolean changedInt(int value) {
        return changed((Object) value);
    }

    public boolean changedLong(long value) {
        return changed((Object) value);
    }

    /** Like changed, comparing by identity. */
    public boolean changedInstance(Object value) {
        Object previous = swapCompared(value);
        return previous == EmptyValues.a || previous != value;
    }

    public boolean h(Object value) {
        return changedInstance(value);
    }

    public boolean changedRef(Object value) {
        return changedInstance(value);
    }

    public boolean changedBool(boolean value) {
        return changed((Object) value);
    }

    public boolean hasChanged(Object value) {
        return changed(value);
    }

    /** changed(float). */
    public boolean c(float value) {
        return changed(value);
    }

    public boolean d(int value) {
        return changed(value);
    }

    public boolean f(Object value) {
        return changed(value);
    }

    public boolean g(boolean value) {
        return changed(value);
    }

    /** currentCompositionLocalMap under the obfuscated name some files call. */
    public ComposeSlot y() {
        return currentLocals();
    }

    /** consume(key) under the obfuscated name some files call. */
    public Object j(Object key) {
        return consume(key);
    }

    // ---- nodes ----

    public void startNode() {
        openGroup(NODE_KEY);
    }

    public void startReusableNode() {
        openGroup(NODE_KEY);
    }

    public void d0() {
        startNode();
    }

    public boolean getInserting() {
        return inserting;
    }

    public boolean C() {
        return inserting;
    }

    /** Makes this node group's node with factory (a no-argument function returning a ComposeViewNode). */
    public void createNode(Object factory) {
        Group group = current();
        group.node = (ComposeViewNode) ((Callback) factory).invoke();
        enterNode(group.node);
    }

    public void k(Object factory) {
        createNode(factory);
    }

    public void useNode() {
        Group group = current();
        if (group.node == null) {
            throw new IllegalStateException("useNode outside a node group made by createNode");
        }
        enterNode(group.node);
    }

    public void n0() {
        useNode();
    }

    public void reuseNode() {
        useNode();
    }

    private void enterNode(ComposeViewNode node) {
        nodes.get(nodes.size() - 1).addChild(node);
        node.clearChildren();
        nodes.add(node);
    }

    /** The node being composed. */
    public Object getCurrentNode() {
        return nodes.get(nodes.size() - 1);
    }

    /** Updater.set: runs block(node, value) on the current node. */
    @Override
    public void apply(Object value, EffectFunction block) {
        block.invoke(nodes.get(nodes.size() - 1), value);
    }

    // ---- effects ----

    /** A LaunchedEffect: runs block(scope, continuation) as a coroutine while remembered; cancelled when forgotten. */
    static final class LaunchedEffect implements RememberObserver {
        private final kotlinx.coroutines.CoroutineScope scope;
        private final Object block;
        private kotlinx.coroutines.Job job;

        LaunchedEffect(kotlinx.coroutines.CoroutineScope scope, Object block) {
            this.scope = scope;
            this.block = block;
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onRemembered() {
            kotlin.jvm.functions.Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<? super kotlin.Unit>, Object> body =
                    (coroutineScope, continuation) -> block instanceof EffectFunction
                            ? ((EffectFunction) block).invoke(new CompositionScope(coroutineScope), new HandedContinuation(continuation))
                            : ((kotlin.jvm.functions.Function2<Object, Object, Object>) block).invoke(new CompositionScope(coroutineScope), new HandedContinuation(continuation));
            job = kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                    kotlinx.coroutines.CoroutineStart.DEFAULT, body);
        }

        @Override
        public void onForgotten() {
            if (job != null) {
                job.cancel(null);
            }
        }
    }

    /** The effect's continuation as a body (a py0 taker, such as PlayerTask) takes it: it resumes the effect. */
    static final class HandedContinuation implements py0 {
        private final kotlin.coroutines.Continuation<Object> caller;

        @SuppressWarnings("unchecked")
        HandedContinuation(kotlin.coroutines.Continuation<?> caller) {
            this.caller = (kotlin.coroutines.Continuation<Object>) caller;
        }

        @Override
        public kotlin.coroutines.CoroutineContext getContext() {
            return caller.getContext();
        }

        @Override
        public void resumeWith(Object result) {
            caller.resumeWith(result);
        }
    }

    /** LaunchedEffect(keys) { block }: (re)starts block when first composed or when a key changes. */
    public void launchedEffect(Object block, Object... keys) {
        boolean changed = false;
        for (Object key : keys) {
            changed |= changed(key);
        }
        Object current = rememberedValue();
        if (changed || current == EmptyValues.a) {
            if (effectScope == null) {
                throw new IllegalStateException("LaunchedEffect outside a hosted composition");
            }
            updateRememberedValue(new LaunchedEffect(effectScope, block));
        }
    }

    /** SideEffect { effect }: runs effect after this composition is applied. */
    public void sideEffect(Callback effect) {
        remembered.add(new RememberObserver() {
            @Override
            public void onRemembered() {
                effect.invoke();
            }

            @Override
            public void onForgotten() {
            }
        });
    }

    // ---- composition locals ----

    public ComposeSlot currentCompositionLocalMap() {
        return localsStack.get(localsStack.size() - 1);
    }

    public ComposeSlot l() {
        return currentCompositionLocalMap();
    }

    public ComposeSlot currentContext() {
        return currentCompositionLocalMap();
    }

    public ComposeSlot currentLocals() {
        return currentCompositionLocalMap();
    }

    public ComposeSlot currentCompositionLocalScope() {
        return currentCompositionLocalMap();
    }

    public ComposeSlot currentLocalMap() {
        return currentCompositionLocalMap();
    }

    public ComposeSlot getCurrentCompositionLocalMap() {
        return currentCompositionLocalMap();
    }

    public ComposeSlot currentLocalScope() {
        return currentCompositionLocalMap();
    }

    public ComposeSlot compositionLocalMap() {
        return currentCompositionLocalMap();
    }

    /** The restart scope of the innermost restart group being composed (null outside any). */
    public RestartScope currentScope() {
        for (int i = groups.size() - 1; i >= 0; i--) {
            if (groups.get(i).scope != null) {
                return groups.get(i).scope;
            }
        }
        return null;
    }

    public ComposeSlot getCompositionContext() {
        return currentCompositionLocalMap();
    }

    public Object consume(Object key) {
        ComposeSlot locals = currentCompositionLocalMap();
        if (locals.contains(key)) {
            return locals.get(key);
        }
        return key instanceof CompositionLocalKey ? ((CompositionLocalKey) key).defaultValue() : null;
    }

    /** CompositionLocalProvider: binds key to value for the content composed until endProviders. */
    public void startProvider(Object key, Object value) {
        localsStack.add(currentCompositionLocalMap().plus(key, value));
    }

    public void endProviders() {
        localsStack.remove(localsStack.size() - 1);
    }

    /** Opens a layout node (Compose's Layout) with modifier; the caller composes its children, then end(true). */
    public void startLayoutNode(Modifier2 modifier) {
        startReusableNode();
        if (inserting) {
            createNode(ComposeViewNode.factory);
        } else {
            useNode();
        }
        apply(modifier, ComposeViewNode.SET_MODIFIER);
    }

    /** startMovableGroup under the form the now-playing screen calls. */
    public void startGroup(int key, Object dataKey) {
        startMovableGroup(key, dataKey);
    }

    /** currentCompositionLocalMap under the name the now-playing screen calls. */
    public ComposeSlot getCurrentCompositionLocalScope() {
        return currentCompositionLocalMap();
    }
}

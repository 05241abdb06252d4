/*
 * Collects child item builders into a ChildRegistry. The constructor runs the block with this
 * scope as its receiver, so every add call inside the block fills children before the constructor
 * returns. The addChild family registers one keyed item whose content type always comes from
 * OpFunction.INT_TO_NULL; items and b register entries for a count and key function given by the
 * caller. Entries are added in call order and never removed here.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class ComponentScope implements ac3, ListScope {
    public final ChildRegistry children = new ChildRegistry();

    public ComponentScope(Function1 block) {
        block.invoke(this);
    }

    public static void addChild(ComponentScope scope, Object key, Function3 content, int flags) {
        LambdaInvoker nullInvoker = null;
        // Bit 0 of flags discards the key that was passed in: with flags 1 the child gets a null
        // key invoker even if key is non-null.
        if ((flags & 1) != 0) key = null;
        ChildRegistry children = scope.children;
        LambdaInvoker invoker = key != null ? new LambdaInvoker(key, (byte) 12) : nullInvoker;
        OpFunction keyFactory = OpFunction.INT_TO_NULL;
        SwitchedFunction function = new SwitchedFunction(content, (byte) 2);
        ComposableLambdaImpl block = new ComposableLambdaImpl(-857469575, true, function);
        // The first argument is 1, the same position that items fills with count, so exactly one
        // child is registered.
        children.add(1, new ItemBuilder(invoker, keyFactory, block, (byte) 9));
    }

    /** addChild under the names FeedRenderLambda (addItem) and SectionRenderer (children) call. */
    public static void addItem(ComponentScope scope, Object key, Function3 content, int flags) {
        addChild(scope, key, content, flags);
    }

    /** addChild under the name DispatchLambda2 kind 14 calls. */
    public static void item(ComponentScope scope, Object key, Function3 content, int flags) {
        addChild(scope, key, content, flags);
    }

    /**
     * A third name for addChild, with identical behavior.
     */
    public static void children(ComponentScope scope, Object key, Function3 content, int flags) {
        addChild(scope, key, content, flags);
    }

    public static void addChildWithDefaults(ComponentScope scope, int index, Function1 block, ComposableLambdaImpl content, int flags) {
        // Bit 1 of flags (value 2) discards block, so flags 2 registers the entry with a null key
        // function; the content type is always INT_TO_NULL.
        scope.addChildInternal(index, (flags & 2) != 0 ? null : block, OpFunction.INT_TO_NULL, content);
    }

    public final void addChildInternal(int index, Function1 block, Function1 block2, ComposableLambdaImpl content) {
        // The key function, content-type function and content go into the builder in that order,
        // and the builder is added under index.
        ItemBuilder itemBuilder = new ItemBuilder(block, block2, content, (byte) 9);
        children.add(index, itemBuilder);
    }

    /** addChildInternal under the name SectionRenderer's record page calls (Compose's items(count, key, contentType, itemContent)). */
    public final void items(int count, Function1 key, Function1 contentType, ComposableLambdaImpl content) {
        addChildInternal(count, key, contentType, content);
    }

    /** items(count, key, contentType, itemContent) under the raw name SelectionHandleAction calls. */
    @Override
    public final void b(int count, Function1 key, Function1 contentType, zr0 content) {
        addChildInternal(count, key, contentType, content);
    }
}

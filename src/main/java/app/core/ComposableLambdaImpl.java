/*
 * Wraps a composable body so that each call, whatever its arity, runs inside a composer group
 * keyed by key. Every invoke path follows the same order: startGroup, then trackRecomposeScope,
 * then a dirty mask built from the caller's changed bits and whether the composer sees this
 * instance as changed. Next comes the current block, cast to the interface of that arity, and
 * finally endGroup. When endGroup returns a restart scope, its updateBlock is set to an object
 * built from this instance and the call's arguments, so the scope can re-enter the lambda.
 */
package app.core;

import java.util.ArrayList;

public class ComposableLambdaImpl implements kotlin.jvm.functions.Function3, ComposableContent, ComposableFunction2, ComposableFunction3, ComposeFunction, ComposableFunction5, ComposableFunction6, ComposableFunction7, ValueFactory, ComposableFunction9, ComposableFunction10, ComposableFunction11, ComposableFunction12, ComposableFunction13, ComposableFunction14, ComposableFunction15, ComposableFunction16, ComposableFunction17, ComposableFunction18, ComposableFunction19, ComposableFunction20 {
    /**
     * Group key passed to startGroup on every invocation.
     */
    public final int key;
    /**
     * When false, trackRecomposeScope records nothing, so recomposeScope and invalidScopes stay
     * null.
     */
    public final boolean tracked;
    /**
     * Not final so update can swap the body; each invoke path casts it to its own arity's
     * interface, so a block lacking that interface fails with ClassCastException.
     */
    public LambdaBlock block;
    /**
     * Scope the lambda was last recorded in; replaced whenever it is null, invalid, the same
     * scope, or shares the new scope's anchor.
     */
    public RestartScope recomposeScope;
    /**
     * Further live scopes with distinct anchors that also ran this lambda; the list is created on
     * the first such scope.
     */
    public ArrayList invalidScopes;

    /** Over a ScreenLambda (a kotlin Function3 of the item scope, the composer and its flags), as SectionRenderer's record page hands it. */
    public ComposableLambdaImpl(int key, boolean tracked, ScreenLambda block) {
        // The method reference adapts the block to the three-argument form that
        // invokeComposableWithArg casts to.
        this(key, tracked, (ComposableFunction3) block::invoke);
    }

    public ComposableLambdaImpl(int key, boolean tracked, LambdaBlock block) {
        this.key = key;
        this.tracked = tracked;
        this.block = block;
    }

    /** Gives the lambda the body of a later composition (composableLambda remembers the lambda, not the body). */
    public final void update(LambdaBlock block) {
        this.block = block;
    }

    @Override
    public final Object create(Object first, Boolean flag, Object second, Object third, Object fourth, ComposerImpl composer, Integer changed) {
        // Unboxes changed and forwards everything else unchanged to the flag-carrying path.
        return this.invokeComposableWithFlags(first, flag, second, third, fourth, composer, changed.intValue());
    }

    @Override
    public final Object invoke(Object first, Object second, Object third, Object composer, Object changed) {
        // The boxed changed mask must be a Number and the composer a Composer, or these casts
        // throw.
        return this.invokeComposableWithThree(first, second, third, (Composer) composer, ((Number) changed).intValue());
    }

    @Override
    public final Object invoke(Object first, Object second, Object composer, Object changed) {
        return this.invokeComposableWithValues(first, second, (Composer) composer, ((Number) changed).intValue());
    }

    public final Object invokeComposable(int changed, Composer composer) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startGroup(this.key);
        this.trackRecomposeScope(composerImpl);
        // Example: with changed 0 and the composer reporting this instance changed, dirty is just
        // bitsForSlot(2, 0); otherwise it is bitsForSlot(1, 0).
        int dirty = changed | (composerImpl.changed(this) ? MathUtils.bitsForSlot(2, 0) : MathUtils.bitsForSlot(1, 0));
        LambdaBlock block = this.block;
        // The arity check runs on the current block before the cast below.
        TypeChecks.checkArity(2, block);
        Object result = ((ComposableFunction2) block).invoke(composerImpl, dirty);
        RestartScope scope = composerImpl.endGroup();
        if (scope != null) {
            // The restart target is a reference to this lambda's invoke(Composer, int), so a
            // restart re-enters through invoke rather than holding the block.
            scope.updateBlock = new InvokeReference(2, this, ComposableLambdaImpl.class, "invoke",
                    "invoke(Landroidx/compose/runtime/Composer;I)Ljava/lang/Object;", 8, (byte) 0);
        }

        return result;
    }

    public final Object invokeComposableWithThree(Object first, Object second, Object third, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startGroup(this.key);
        this.trackRecomposeScope(composerImpl);
        int dirty = (composerImpl.changed(this) ? MathUtils.bitsForSlot(2, 3) : MathUtils.bitsForSlot(1, 3)) | changed;
        LambdaBlock block = this.block;
        TypeChecks.checkArity(5, block);
        Object result = ((ComposableFunction5) block).invoke(first, second, third, composerImpl, dirty);
        RestartScope scope = composerImpl.endGroup();
        if (scope != null) {
            // The restart holder gets the caller's changed value, not dirty, along with the same
            // three arguments.
            scope.updateBlock = new LabeledValueArgs(this, first, second, third, changed);
        }

        return result;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composerArg = (Composer) composer;
        return invokeComposable(((Number) changed).intValue(), composerArg);
    }

    @Override
    public final Object invoke(Object first, Object composer, Object changed) {
        return invokeComposableWithArg(first, (Composer) composer, ((Number) changed).intValue());
    }

    public final Object invokeComposableWithValues(Object first, Object second, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startGroup(this.key);
        this.trackRecomposeScope(composerImpl);
        int dirty = (composerImpl.changed(this) ? MathUtils.bitsForSlot(2, 2) : MathUtils.bitsForSlot(1, 2)) | changed;
        LambdaBlock block = this.block;
        TypeChecks.checkArity(4, block);
        Object result = ((ComposeFunction) block).invoke(first, second, composerImpl, dirty);
        RestartScope scope = composerImpl.endGroup();
        if (scope != null) {
            scope.updateBlock = new PairRestart(this, first, second, changed);
        }

        return result;
    }

    public final Object invokeComposableWithArg(Object first, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startGroup(this.key);
        this.trackRecomposeScope(composerImpl);
        int dirty = (composerImpl.changed(this) ? MathUtils.bitsForSlot(2, 1) : MathUtils.bitsForSlot(1, 1)) | changed;
        LambdaBlock block = this.block;
        TypeChecks.checkArity(3, block);
        Object result = ((ComposableFunction3) block).invoke(first, composerImpl, dirty);
        RestartScope scope = composerImpl.endGroup();
        if (scope != null) {
            scope.updateBlock = new TaggedDispatchFunction(this, first, changed, (byte) 1);
        }

        return result;
    }

    public final Object invokeComposableWithFlags(Object first, Boolean flag, Object second, Object third, Object fourth, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startGroup(this.key);
        trackRecomposeScope(composerImpl);
        int dirty = changed | (composerImpl.changed(this) ? MathUtils.bitsForSlot(2, 6) : MathUtils.bitsForSlot(1, 6));
        LambdaBlock block = this.block;
        TypeChecks.checkArity(8, block);
        Object result = ((ValueFactory) block).create(first, flag, second, third, fourth, composerImpl, dirty);

        RestartScope scope = composerImpl.endGroup();
        if (scope != null) {
            // As in the other paths, the restart receives all five arguments and the caller's
            // changed value rather than dirty.
            scope.updateBlock = new MultiArgRestart(this, first, flag, second, third, fourth, changed);
        }
        return result;
    }

    // Remembers the scope this lambda runs in; scopes from other places are kept in invalidScopes
    public final void trackRecomposeScope(Composer composer) {
        // Untracked lambdas skip everything, including setting bit 1 on the scope's flags.
        if (this.tracked) {
            RestartScope scope = ((ComposerImpl) composer).currentScope();
            if (scope != null) {
                scope.flags |= 1;
                RestartScope current = this.recomposeScope;
                // The existing scope is kept only while it is valid and marks a different place
                // (other object and other anchor); otherwise control falls through and the current
                // scope replaces it.
                if (current != null && current.isValid() && current != scope && !LayoutHelper.equalsNullSafe(current.anchor, scope.anchor)) {
                    ArrayList scopes = this.invalidScopes;
                    if (scopes == null) {
                        (this.invalidScopes = new ArrayList<>()).add(scope);
                        return;
                    }

                    int size = scopes.size();
                    for (int i = 0; i < size; i++) {
                        RestartScope other = (RestartScope) scopes.get(i);
                        // Reuses the first stale slot (null or invalid) or one for the same place,
                        // so the list does not grow with dead or duplicate scopes.
                        if (other == null || !other.isValid() || other == scope || LayoutHelper.equalsNullSafe(other.anchor, scope.anchor)) {
                            scopes.set(i, scope);
                            return;
                        }
                    }

                    // Example: running in A, then B, then C with distinct anchors while all stay
                    // valid leaves recomposeScope as A and invalidScopes as [B, C].
                    scopes.add(scope);
                    return;
                }

                this.recomposeScope = scope;
            }
        }
    }
}

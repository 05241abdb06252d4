/*
 * Builds one keyed row inside a transition. Each invocation works out which enter and exit specs
 * the row for key should use, from the transition's current and target states and its span. It
 * caches those specs and helper objects in the composer's remembered slots, updates the row's
 * flags, and hands everything to EnterExitRenderer.render. The five remembered values are read in
 * the same fixed sequence on every run, and each read is followed by a write only when its inputs
 * changed or the slot was empty.
 */
package app.core;

public final class PlaylistRowContent extends LambdaBase implements BinaryFunction {
    public final Object key;
    public final StateTransition args;
    public final TransitionStep content;
    public final UnaryFunction itemBuilder;
    public final ContentScope dataSource;
    public final HistoryList navigator;
    public final ContentLambda scope;

    public PlaylistRowContent(Object key, StateTransition transition, TransitionStep step, UnaryFunction builder, ContentScope contentScope,
                              HistoryList history, ContentLambda lambda) {
        super(2);
        this.key = key;
        this.args = transition;
        this.content = step;
        this.itemBuilder = builder;
        this.dataSource = contentScope;
        this.navigator = history;
        this.scope = lambda;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        ComposeHostImpl composer = (ComposeHostImpl) composerArg;
        int flags = ((Number) flagsArg).intValue();
        // When shouldRun says this pass need not run, judged from the low two bits of flags, the
        // group is skipped and nothing below is recomputed.
        if (!((ComposeHostImpl) composer).shouldRun(flags & 1, (flags & 3) != 2)) {
            ((ComposeHostImpl) composer).skipGroup();
            return UnitValue.VALUE;
        }
        StateTransition transition = this.args;
        ParcelableState parcelableState = transition.current;
        ParcelableState parcelableState2 = transition.target;
        boolean z = LayoutHelper.equalsNullSafe(this.key, parcelableState.getValue());
        Object key = this.key;
        UnaryFunction builder = this.itemBuilder;
        TransitionStep step = this.content;
        ComposeHostImpl composerImpl = (ComposeHostImpl) composer;
        boolean g = composerImpl.changedFlag(z);
        Object remembered = composerImpl.readRemembered();
        ContentMarker emptyMarker = ComposerConstants.EMPTY;
        // The spec is rebuilt only on first run or when the result of comparing key with the
        // current value has flipped.
        if (g || remembered == emptyMarker) {
            // If key is current and step is given, builder gets step. Otherwise, if key is the
            // span's from or to, builder gets dataSource. Otherwise it gets a new step from
            // span.from() to key: span A to B with key C gives TransitionStep(dataSource, A, C).
            if (!LayoutHelper.equalsNullSafe(key, parcelableState.getValue()) || step == null) {
                if (LayoutHelper.equalsNullSafe(key, transition.span().from()) || LayoutHelper.equalsNullSafe(key, transition.span().to())) {
                    remembered = (EnterExitSpec) builder.invoke(this.dataSource);
                } else {
                    remembered = (EnterExitSpec) builder.invoke(new TransitionStep(this.dataSource, transition.span().from(), key));
                }
            } else {
                remembered = (EnterExitSpec) builder.invoke(step);
            }
            composerImpl.writeRemembered(remembered);
        }

        EnterExitSpec spec = (EnterExitSpec) remembered;
        boolean z2 = LayoutHelper.equalsNullSafe(transition.span().to(), key);
        boolean z3 = LayoutHelper.equalsNullSafe(key, parcelableState.getValue());
        boolean g3 = composerImpl.changedFlag(z2) | composerImpl.changedFlag(z3);
        Object rememberedExit = composerImpl.readRemembered();
        // The exit spec has its own slot and is rebuilt when either the key-is-span-end test or
        // the key-is-current test flips.
        if (g3 || rememberedExit == emptyMarker) {
            ExitSpec exitSpec;
            if (LayoutHelper.equalsNullSafe(transition.span().to(), key)
                    || (LayoutHelper.equalsNullSafe(key, parcelableState.getValue()) && step != null)) {
                // No exit is used for the row the span moves to, or for the current row when step
                // is given.
                exitSpec = ExitSpec.NONE;
            } else if (LayoutHelper.equalsNullSafe(key, transition.span().from())
                    || LayoutHelper.equalsNullSafe(key, transition.span().to())) {
                exitSpec = ((EnterExitSpec) builder.invoke(this.dataSource)).exit;
            } else {
                // Unlike the enter case, this step runs from key to span.from(): key C with span A
                // to B gives TransitionStep(dataSource, C, A).
                exitSpec = ((EnterExitSpec) builder.invoke(new TransitionStep(this.dataSource, key, transition.span().from()))).exit;
            }
            rememberedExit = exitSpec;
            composerImpl.writeRemembered(rememberedExit);
        }

        ExitSpec exit = (ExitSpec) rememberedExit;
        Object rememberedFlags = composerImpl.readRemembered();
        // ContentFlags is made once, seeded with whether key is the target. Its flags are then set
        // below on every run.
        if (rememberedFlags == emptyMarker) {
            rememberedFlags = new ContentFlags(LayoutHelper.equalsNullSafe(key, parcelableState2.getValue()));
            composerImpl.writeRemembered(rememberedFlags);
        }

        ContentFlags contentFlags = (ContentFlags) rememberedFlags;
        EnterSpec enter = spec.enter;
        Modifier2 modifier = new LayerModifier(spec.layer.value(), key);
        boolean equals = LayoutHelper.equalsNullSafe(
                key, parcelableState2.getValue());

        ParcelableState targetFlag = contentFlags.targetFlag;
        targetFlag.setValue(equals);
        // True only when key equals the current value and differs from both the target and
        // resolvedState(). With current A and target B, key A gives true and key B gives false.
        boolean entering = !LayoutHelper.equalsNullSafe(
                key, parcelableState.getValue()) || LayoutHelper.equalsNullSafe(
                key, parcelableState2.getValue()) || LayoutHelper.equalsNullSafe(
                key, transition.resolvedState()) ? false : true;

        ParcelableState enteringFlag = contentFlags.enteringFlag;
        enteringFlag.setValue(entering);
        modifier = modifier.chain(contentFlags);

        boolean z5 = composerImpl.changedIdentity(key);
        Object rememberedPredicate = composerImpl.readRemembered();
        // The predicate is rebuilt only when key's identity changes, and the exit callback below
        // only when exit changes by value.
        if (z5 || rememberedPredicate == emptyMarker) {
            rememberedPredicate = new KeyPredicate(key, (byte) 0);
            composerImpl.writeRemembered(rememberedPredicate);
        }
        UnaryFunction keyPredicate = (UnaryFunction) rememberedPredicate;

        boolean z6 = composerImpl.changedValue(exit);
        Object rememberedCallback = composerImpl.readRemembered();
        if (z6 || rememberedCallback == emptyMarker) {
            rememberedCallback = new ExitCallback(exit);
            composerImpl.writeRemembered(rememberedCallback);
        }
        // Passing the cached predicate and callback keeps their identity stable across runs whose
        // inputs didn't change.
        EnterExitRenderer.render(transition, keyPredicate, modifier, enter, exit, (BinaryFunction) rememberedCallback, MathUtils.wrapLambda(1831990167, new KeyedContent(key, this.navigator, this.dataSource, this.scope), composerImpl), composerImpl, 100663296);
        return UnitValue.VALUE;
    }
}

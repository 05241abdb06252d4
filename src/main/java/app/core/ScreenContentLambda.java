/*
 * Packs nine composable bodies into one three-argument function, picked by kind, all reading the
 * same settable value. Each body receives a scope, a composer and an int of change bits, and when
 * the composer reports nothing to do it skips to the end of its group instead of emitting. Kinds 0
 * and 2 show an unavailable message quoting the trimmed text, kind 1 shows the library screen only
 * while the value is null, kinds 3 to 6 draw the text inside a rounded translucent box, kind 7
 * shows a queue list, and any other kind draws a small centered label when the text is present.
 */
package app.core;

import kotlin.Unit;

public final class ScreenContentLambda implements Function3 {
    // Selects which composable body invoke runs
    public final byte kind;
    /**
     * Read through getValue in every branch; it holds a string for most kinds, but kind 7 casts it
     * to a CurrentTrackHolder, so the value type must match the kind.
     */
    public final SettableValue textState;

    public ScreenContentLambda(SettableValue textState, byte kind) {
        this.kind = kind;
        this.textState = textState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        byte kind = this.kind;
        // Node factory passed to createNode when the composer is inserting a new box rather than
        // reusing one.
        DefaultLocalProvider defaultLocalProvider = ComposeViewNode.CONSTRUCTOR;
        ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
        Unit unit = Unit.INSTANCE;
        SettableValue settableValue = this.textState;
        switch (kind) {
            case 0:
                BoxScope BoxWithConstraints = (BoxScope) obj;
                Composer composer = (Composer) obj2;
                // The change bits arrive boxed as an Integer; a null would fail on unboxing.
                int i = ((Integer) obj3).intValue();
                // getClass serves only as a null check on the scope, which the body does not use
                // otherwise.
                BoxWithConstraints.getClass();
                // (i & 17) != 16 is false only when bit 16 is set and bit 1 is clear: i = 16 or 18
                // gives false, while i = 17 or 0 gives true.
                if (((ComposerImpl) composer).shouldExecute(i & 1, (i & 17) != 16)) {
                    // The trimmed text sits inside curly quotes, so a value of " rock " shows as
                    // “rock” in the sentence.
                    ComposeSections.drawHeaderWithAction("Unavailable", "No song in this playlist matches “" + StringOpsKt.trim((String) settableValue.getValue()).toString() + "”.", null, null, null, (ComposerImpl) composer, 6, 28);
                } else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                }
                return unit;
            case 1:
                BoxScope BoxWithConstraints2 = (BoxScope) obj;
                Composer composer2 = (Composer) obj2;
                int i2 = ((Integer) obj3).intValue();
                BoxWithConstraints2.getClass();
                if (((ComposerImpl) composer2).shouldExecute(i2 & 1, (i2 & 17) != 16)) {
                    // Each branch opens a replace group with its own key, and both close it with
                    // endGroup(false), so switching between null and non-null swaps the content
                    // instead of updating it in place; a non-null value leaves the group empty.
                    if (((String) settableValue.getValue()) == null) {
                        ((ComposerImpl) composer2).startReplaceGroup(-154158038);
                        ComposeHelpers.showLibraryScreen(0, (ComposerImpl) composer2);
                    } else {
                        ((ComposerImpl) composer2).startReplaceGroup(-483916504);
                    }
                    ((ComposerImpl) composer2).endGroup(false);
                } else {
                    ((ComposerImpl) composer2).skipToGroupEnd();
                }
                return unit;
            case 2:
                BoxScope BoxWithConstraints3 = (BoxScope) obj;
                Composer composer3 = (Composer) obj2;
                int i3 = ((Integer) obj3).intValue();
                BoxWithConstraints3.getClass();
                if (((ComposerImpl) composer3).shouldExecute(i3 & 1, (i3 & 17) != 16)) {
                    // Same message as kind 0, built from the same settable value.
                    ComposeSections.drawHeaderWithAction("Unavailable", "No song in this playlist matches “" + StringOpsKt.trim((String) settableValue.getValue()).toString() + "”.", null, null, null, (ComposerImpl) composer3, 6, 28);
                } else {
                    ((ComposerImpl) composer3).skipToGroupEnd();
                }
                return unit;
            case 3:
                ColumnScope AnimatedVisibility = (ColumnScope) obj;
                Composer composer4 = (Composer) obj2;
                int i4 = ((Integer) obj3).intValue();
                AnimatedVisibility.getClass();
                if (((ComposerImpl) composer4).shouldExecute(i4 & 1, (i4 & 17) != 16)) {
                    // Built inside out: the clip to 14-radius corners comes first, so the
                    // background, drawn with the rectangle shape, still appears rounded; then
                    // comes a 0.75-wide border at 25% white alpha and padding of 16 and 9.
                    Modifier2 then = PaddingModifiers.padding(DelayUtils.border(DeferredFactory.background(ModifierExtensions.clip(modifierCompanion, CornerShapes.roundedCorners(14.0f)), ColorValue.withAlpha(0.75f, ColorValue.Black), AnimationUtils.RECTANGLE), 0.75f, ColorValue.withAlpha(0.25f, ColorValue.White), CornerShapes.roundedCorners(14.0f)), 16.0f, 9.0f);
                    ComposerImpl composerImpl = (ComposerImpl) composer4;
                    // A top-start box whose measure policy, locals, key hash and modifier are set
                    // on the node below.
                    MeasurePolicy measurePolicy = BoxLayouts.measurePolicy(Alignments.TopStart, false);
                    // Long.hashCode folds the high 32 bits into the low ones by XOR, so a compound
                    // key of 4294967298 (2^32 + 2) becomes 1 ^ 2 = 3.
                    int keyHash = Long.hashCode(composerImpl.compoundKeyHash);
                    LocalsMap locals = composerImpl.currentLocals();
                    Modifier2 materialized = ComposedModifier.materialize(composerImpl, then);
                    // startNode must come before the node setters, and the matching endGroup(true)
                    // after the text closes this node.
                    composerImpl.startNode();
                    // A new node is created through the factory only while inserting; otherwise
                    // the existing node is reused and the setters update it.
                    if (composerImpl.inserting) {
                        composerImpl.createNode(defaultLocalProvider);
                    } else {
                        composerImpl.useNode();
                    }
                    Updater.set(composerImpl, NodeSetters.SetMeasurePolicy, measurePolicy);
                    // Locals come from currentLocals, so the node sees the composition locals in
                    // scope at this point.
                    Updater.set(composerImpl, NodeSetters.SET_LOCALS, locals);
                    Updater.set(composerImpl, NodeSetters.SET_KEY_HASH, Integer.valueOf(keyHash));
                    Updater.applyKeyHash(composerImpl);
                    Updater.set(composerImpl, NodeSetters.SetModifier, materialized);
                    String value = (String) settableValue.getValue();
                    // A null value shows as empty text; kind 3 uses TITLE_LARGE as is, while kinds
                    // 4 to 6 use enlarged copies.
                    Text.text(value == null ? "" : value, TextStyles.TITLE_LARGE, null, Color2.PRIMARY_TEXT, null, 0, composerImpl, 0, 116);
                    composerImpl.endGroup(true);
                } else {
                    ((ComposerImpl) composer4).skipToGroupEnd();
                }
                return unit;
            case 4:
                ColumnScope AnimatedVisibility2 = (ColumnScope) obj;
                Composer composer5 = (Composer) obj2;
                int i5 = ((Integer) obj3).intValue();
                AnimatedVisibility2.getClass();
                if (((ComposerImpl) composer5).shouldExecute(i5 & 1, (i5 & 17) != 16)) {
                    // Same box as kind 3 but with 18-radius corners, an 80% black fill, a 1-wide
                    // border and padding of 24 and 12.
                    Modifier2 then2 = PaddingModifiers.padding(DelayUtils.border(DeferredFactory.background(ModifierExtensions.clip(modifierCompanion, CornerShapes.roundedCorners(18.0f)), ColorValue.withAlpha(0.8f, ColorValue.Black), AnimationUtils.RECTANGLE), 1.0f, ColorValue.withAlpha(0.25f, ColorValue.White), CornerShapes.roundedCorners(18.0f)), 24.0f, 12.0f);
                    ComposerImpl composerImpl2 = (ComposerImpl) composer5;
                    MeasurePolicy measurePolicy2 = BoxLayouts.measurePolicy(Alignments.TopStart, false);
                    int keyHash2 = Long.hashCode(composerImpl2.compoundKeyHash);
                    LocalsMap locals2 = composerImpl2.currentLocals();
                    Modifier2 materialized2 = ComposedModifier.materialize(composerImpl2, then2);
                    composerImpl2.startNode();
                    if (composerImpl2.inserting) {
                        composerImpl2.createNode(defaultLocalProvider);
                    } else {
                        composerImpl2.useNode();
                    }
                    Updater.set(composerImpl2, NodeSetters.SetMeasurePolicy, measurePolicy2);
                    Updater.set(composerImpl2, NodeSetters.SET_LOCALS, locals2);
                    Updater.set(composerImpl2, NodeSetters.SET_KEY_HASH, Integer.valueOf(keyHash2));
                    Updater.applyKeyHash(composerImpl2);
                    Updater.set(composerImpl2, NodeSetters.SetModifier, materialized2);
                    String value2 = (String) settableValue.getValue();
                    // The text style is a copy of TITLE_LARGE at 17 sp with the EMPHASIS weight.
                    Text.text(value2 == null ? "" : value2, TextStyle3.copy(TextStyles.TITLE_LARGE, 0L, TextUnits.sp(17), FontWeights.EMPHASIS, null, null, null, 0L, null, 0, 0L, 0, 16777209), null, Color2.PRIMARY_TEXT, null, 0, composerImpl2, 0, 116);
                    composerImpl2.endGroup(true);
                } else {
                    ((ComposerImpl) composer5).skipToGroupEnd();
                }
                return unit;
            case 5:
                ColumnScope AnimatedVisibility3 = (ColumnScope) obj;
                Composer composer6 = (Composer) obj2;
                int i6 = ((Integer) obj3).intValue();
                AnimatedVisibility3.getClass();
                if (((ComposerImpl) composer6).shouldExecute(i6 & 1, (i6 & 17) != 16)) {
                    // Differs from kind 4 only in a 75% black fill, a border at 20% white alpha,
                    // padding of 24 and 14, and 18 sp text.
                    Modifier2 then3 = PaddingModifiers.padding(DelayUtils.border(DeferredFactory.background(ModifierExtensions.clip(modifierCompanion, CornerShapes.roundedCorners(18.0f)), ColorValue.withAlpha(0.75f, ColorValue.Black), AnimationUtils.RECTANGLE), 1.0f, ColorValue.withAlpha(0.2f, ColorValue.White), CornerShapes.roundedCorners(18.0f)), 24.0f, 14.0f);
                    ComposerImpl composerImpl3 = (ComposerImpl) composer6;
                    MeasurePolicy measurePolicy3 = BoxLayouts.measurePolicy(Alignments.TopStart, false);
                    int keyHash3 = Long.hashCode(composerImpl3.compoundKeyHash);
                    LocalsMap locals3 = composerImpl3.currentLocals();
                    Modifier2 materialized3 = ComposedModifier.materialize(composerImpl3, then3);
                    composerImpl3.startNode();
                    if (composerImpl3.inserting) {
                        composerImpl3.createNode(defaultLocalProvider);
                    } else {
                        composerImpl3.useNode();
                    }
                    Updater.set(composerImpl3, NodeSetters.SetMeasurePolicy, measurePolicy3);
                    Updater.set(composerImpl3, NodeSetters.SET_LOCALS, locals3);
                    Updater.set(composerImpl3, NodeSetters.SET_KEY_HASH, Integer.valueOf(keyHash3));
                    Updater.applyKeyHash(composerImpl3);
                    Updater.set(composerImpl3, NodeSetters.SetModifier, materialized3);
                    String value3 = (String) settableValue.getValue();
                    Text.text(value3 == null ? "" : value3, TextStyle3.copy(TextStyles.TITLE_LARGE, 0L, TextUnits.sp(18), FontWeights.EMPHASIS, null, null, null, 0L, null, 0, 0L, 0, 16777209), null, Color2.PRIMARY_TEXT, null, 0, composerImpl3, 0, 116);
                    composerImpl3.endGroup(true);
                } else {
                    ((ComposerImpl) composer6).skipToGroupEnd();
                }
                return unit;
            case 6:
                ColumnScope AnimatedVisibility4 = (ColumnScope) obj;
                Composer composer7 = (Composer) obj2;
                int i7 = ((Integer) obj3).intValue();
                AnimatedVisibility4.getClass();
                if (((ComposerImpl) composer7).shouldExecute(i7 & 1, (i7 & 17) != 16)) {
                    // Matches kind 4 in fill and border, but uses padding of 26 and 14 and 18 sp
                    // text.
                    Modifier2 then4 = PaddingModifiers.padding(DelayUtils.border(DeferredFactory.background(ModifierExtensions.clip(modifierCompanion, CornerShapes.roundedCorners(18.0f)), ColorValue.withAlpha(0.8f, ColorValue.Black), AnimationUtils.RECTANGLE), 1.0f, ColorValue.withAlpha(0.25f, ColorValue.White), CornerShapes.roundedCorners(18.0f)), 26.0f, 14.0f);
                    ComposerImpl composerImpl4 = (ComposerImpl) composer7;
                    MeasurePolicy measurePolicy4 = BoxLayouts.measurePolicy(Alignments.TopStart, false);
                    int keyHash4 = Long.hashCode(composerImpl4.compoundKeyHash);
                    LocalsMap locals4 = composerImpl4.currentLocals();
                    Modifier2 materialized4 = ComposedModifier.materialize(composerImpl4, then4);
                    composerImpl4.startNode();
                    if (composerImpl4.inserting) {
                        composerImpl4.createNode(defaultLocalProvider);
                    } else {
                        composerImpl4.useNode();
                    }
                    Updater.set(composerImpl4, NodeSetters.SetMeasurePolicy, measurePolicy4);
                    Updater.set(composerImpl4, NodeSetters.SET_LOCALS, locals4);
                    Updater.set(composerImpl4, NodeSetters.SET_KEY_HASH, Integer.valueOf(keyHash4));
                    Updater.applyKeyHash(composerImpl4);
                    Updater.set(composerImpl4, NodeSetters.SetModifier, materialized4);
                    String value4 = (String) settableValue.getValue();
                    Text.text(value4 == null ? "" : value4, TextStyle3.copy(TextStyles.TITLE_LARGE, 0L, TextUnits.sp(18), FontWeights.EMPHASIS, null, null, null, 0L, null, 0, 0L, 0, 16777209), null, Color2.PRIMARY_TEXT, null, 0, composerImpl4, 0, 116);
                    composerImpl4.endGroup(true);
                } else {
                    ((ComposerImpl) composer7).skipToGroupEnd();
                }
                return unit;
            case 7:
                BoxScope2 BoxWithConstraints4 = (BoxScope2) obj;
                Composer composer8 = (Composer) obj2;
                int i8 = ((Integer) obj3).intValue();
                BoxWithConstraints4.getClass();
                if (((ComposerImpl) composer8).shouldExecute(i8 & 1, (i8 & 17) != 16)) {
                    // A value of another type would throw a ClassCastException here; a null value
                    // passes the cast.
                    PlayerComponents.QueueList((CurrentTrackHolder) settableValue.getValue(), (ComposerImpl) composer8, 0);
                } else {
                    ((ComposerImpl) composer8).skipToGroupEnd();
                }
                return unit;
            default:
                ColumnScope AnimatedVisibility5 = (ColumnScope) obj;
                Composer composer9 = (Composer) obj2;
                int i9 = ((Integer) obj3).intValue();
                AnimatedVisibility5.getClass();
                if (((ComposerImpl) composer9).shouldExecute(i9 & 1, (i9 & 17) != 16)) {
                    String str = (String) settableValue.getValue();
                    // When the text is null only an empty replace group is emitted, so nothing is
                    // drawn; the two group keys keep the branches apart.
                    if (str == null) {
                        ((ComposerImpl) composer9).startReplaceGroup(-1233825845);
                        ((ComposerImpl) composer9).endGroup(false);
                    } else {
                        ((ComposerImpl) composer9).startReplaceGroup(-1233825844);
                        // There is no clip here: the background itself takes the 16-radius shape,
                        // with a 35% white border and padding of 14 and 6, and the box centers its
                        // content instead of aligning it top-start.
                        Modifier2 then5 = PaddingModifiers.padding(DelayUtils.border(DeferredFactory.background(modifierCompanion, ColorValue.withAlpha(0.75f, ColorValue.Black), CornerShapes.roundedCorners(16.0f)), 1.0f, ColorValue.withAlpha(0.35f, ColorValue.White), CornerShapes.roundedCorners(16.0f)), 14.0f, 6.0f);
                        ComposerImpl composerImpl5 = (ComposerImpl) composer9;
                        MeasurePolicy measurePolicy5 = BoxLayouts.measurePolicy(Alignments.Center, false);
                        int keyHash5 = Long.hashCode(composerImpl5.compoundKeyHash);
                        LocalsMap locals5 = composerImpl5.currentLocals();
                        Modifier2 materialized5 = ComposedModifier.materialize(composerImpl5, then5);
                        composerImpl5.startNode();
                        if (composerImpl5.inserting) {
                            composerImpl5.createNode(defaultLocalProvider);
                        } else {
                            composerImpl5.useNode();
                        }
                        Updater.set(composerImpl5, NodeSetters.SetMeasurePolicy, measurePolicy5);
                        Updater.set(composerImpl5, NodeSetters.SET_LOCALS, locals5);
                        Updater.set(composerImpl5, NodeSetters.SET_KEY_HASH, Integer.valueOf(keyHash5));
                        Updater.applyKeyHash(composerImpl5);
                        Updater.set(composerImpl5, NodeSetters.SetModifier, materialized5);
                        // White TITLE_SMALL text at 13.5 sp with 0.02 em letter spacing.
                        Text.text(str, TextStyle3.copy(TextStyles.TITLE_SMALL, 0L, TextUnits.sp(13.5d), FontWeights.EMPHASIS, null, null, null, TextUnits.em(0.02d), null, 0, 0L, 0, 16777081), null, ColorValue.White, null, 0, composerImpl5, 3072, 116);
                        composerImpl5.endGroup(true);
                        // Two ends are needed: the first closes the node opened above, the second
                        // the replace group.
                        composerImpl5.endGroup(false);
                    }
                } else {
                    ((ComposerImpl) composer9).skipToGroupEnd();
                }
                return unit;
        }
    }
}

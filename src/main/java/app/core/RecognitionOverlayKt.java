package app.core;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import java.util.Arrays;
import java.util.List;

/**
 * The recognition overlay's composables, moved here from AppUtils2 (which stays out of the build): the overlay
 * itself (RecognitionOverlay, whose restart block is ScreenContent), the listening visualizer, the identified-history
 * panel and the history button's icon (showDurationLabel).
 */
public final class RecognitionOverlayKt {
    private RecognitionOverlayKt() {
    }

    public static final void showDurationLabel(long color, Modifier2 modifier, at0 composer, int changed) {
        qf2 composerImpl = (qf2) composer;
        composerImpl.b0(-1731177283);
        // Each parameter owns three bits of changed, starting at bit 1. For slot 0, 2 means
        // unchanged, 4 changed, 6 constant and 0 means the caller gave no verdict. The color's
        // slot is filled from e(color) on every call, as 4 when it returns true and 2 otherwise,
        // OR-ed over the caller's bits.
        int dirty = (composerImpl.e(color) ? 4 : 2) | changed;
        int unchanged = 0;
        // The body runs unless bit 0 is clear and both slot 0 and slot 1 have their low bit set.
        // The modifier's slot 1 is never filled here, so it is taken as unchanged only when the
        // caller marks it; 48 marks it constant.
        if (composerImpl.R(dirty & 1, (dirty & 0x13) != 18)) {
            // The draw block is rebuilt only when the color slot reads 4, or when O() returned
            // zs0.a.
            int colorChanged = (dirty & 0xe) == 4 ? 1 : unchanged;
            Object drawBlock = composerImpl.O();
            if (colorChanged != 0 || drawBlock == zs0.a) {
                drawBlock = new RecognitionOverlayBlocks(color, (byte) 5);
                composerImpl.k0(drawBlock);
            }
            fb8.b(modifier, (de2) drawBlock, composerImpl, 6);
        } else {
            composerImpl.U();
        }
        fk5 scope = composerImpl.t();
        if (scope != null) {
            scope.d = new RecognitionOverlayRestart(color, modifier, changed);
        }
    }

    public static final void IdentifiedHistoryPanel(List history, de2 onItemClick, be2 onClear, be2 onListenAgain,
            at0 composer, int changed) {
        // Layout of changed: history in bits 1 to 3, onItemClick in 4 to 6, onClear in 7 to 9, and
        // onListenAgain in 10 to 12.
        qf2 composerImpl = (qf2) composer;
        composerImpl.b0(-239931592);
        int dirty;
        if ((changed & 6) == 0) {
            // Bit 3 of changed selects h over f when testing history. The callbacks are always
            // tested with h.
            dirty = (((changed & 8) == 0 ? composerImpl.f(history) : composerImpl.h(history)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.h(onItemClick) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composerImpl.h(onClear) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composerImpl.h(onListenAgain) ? 2048 : 1024;
        }
        // The body runs unless bit 0 is clear and slots 0 to 3 all have their low bit set.
        if (composerImpl.R(dirty & 1, (dirty & 0x493) != 1170)) {
            ModifierCompanion modifierRoot = ModifierCompanion.a;
            Modifier2 panelModifier = nk3.f(uc6.c(modifierRoot, 1.0F), CornerShapes.roundedCorners(30.0F), GlassRole.Pane, null, 0L, null, null,
                    composerImpl, 390, 60);
            Object handlerValue = composerImpl.O();
            EmptyMarker empty = zs0.a;
            // InputHandlers.SWALLOW depends on no argument, so it is stored once and reused.
            if (handlerValue == empty) {
                handlerValue = InputHandlers.SWALLOW;
                composerImpl.k0(handlerValue);
            }
            PointerInputEventHandler handler = (PointerInputEventHandler) handlerValue;
            Modifier2 paddedPanel = g21.S(pq6.a(panelModifier, k87.a, handler), 22.0F);
            ColumnMeasurePolicy columnPolicy = ColumnHelper.columnLayout(hw3.c, Alignments.J, composerImpl, 0);
            int columnKey = Long.hashCode(composerImpl.T);
            ComposeSlot columnLocals = composerImpl.l();
            Modifier2 columnMaterialized = xh0.z(composerImpl, paddedPanel);
            AppTheme.k.getClass();
            composerImpl.d0();
            boolean inserting = composerImpl.S;
            NodeFactory nodeFactory = ComposeViewNode.factory;
            if (inserting) {
                composerImpl.k(nodeFactory);
            } else {
                composerImpl.n0();
            }
            Key2 setMeasurePolicy = NodeKeys.setMeasurePolicy;
            Updater.set(composerImpl, setMeasurePolicy, columnPolicy);
            Key2 setLocalMap = NodeKeys.setLocalMap;
            Updater.set(composerImpl, setLocalMap, columnLocals);
            Integer columnKeyBoxed = columnKey;
            Key2 setCompositeKey = NodeKeys.setCompositeKeyHash;
            Updater.set(composerImpl, setCompositeKey, columnKeyBoxed);
            Updater.reconcile(composerImpl);
            Key2 setModifier = NodeKeys.setModifier;
            Updater.set(composerImpl, setModifier, columnMaterialized);
            Modifier2 headerModifier = uc6.c(modifierRoot, 1.0F);
            RowPolicy headerPolicy = RowLayouts.rowPolicy(Arrangement.SPACE_BETWEEN, Alignments.H, composerImpl, 54);
            int headerKey = Long.hashCode(composerImpl.T);
            ComposeSlot headerLocals = composerImpl.l();
            Modifier2 headerMaterialized = xh0.z(composerImpl, headerModifier);
            composerImpl.d0();
            if (composerImpl.S) {
                composerImpl.k(nodeFactory);
            } else {
                composerImpl.n0();
            }
            Updater.set(composerImpl, setMeasurePolicy, headerPolicy);
            Updater.set(composerImpl, setLocalMap, headerLocals);
            Updater.setKeyHash(headerKey, composerImpl, setCompositeKey, composerImpl);
            Updater.set(composerImpl, setModifier, headerMaterialized);
            v40.a("Identified History", TextStyles.TITLE_MEDIUM, null, 0L, null, 0, composerImpl, 6, 124);
            // The Clear action is shown only when there is history to clear.
            if (!history.isEmpty()) {
                composerImpl.a0(-1099224735);
                TextStyle3 clearStyle = TextStyles.BODY_LARGE;
                long clearColor = bx2.c;
                Modifier2 clearClip = Drawing.clip(modifierRoot, RoundShape.CIRCLE);
                // The clear action is rebuilt only when onClear's slot (bits 7 to 9) reads 256,
                // the changed value.
                int clearChanged = (dirty & 0x380) == 256 ? 1 : 0;
                Object clearAction = composerImpl.O();
                if (clearChanged != 0 || clearAction == empty) {
                    clearAction = onClear;
                    composerImpl.k0(clearAction);
                }
                v40.a("Clear", clearStyle, Padding.symmetric(Modifiers.clickable(clearClip, false, null, null, (be2) clearAction, 15), 10.0F, 6.0F),
                        clearColor, null, 0, composerImpl, 6, 112);
                composerImpl.p(false);
            } else {
                composerImpl.a0(-1098900444);
                composerImpl.p(false);
            }
            MathUtils.closeThenSpacer(composerImpl, true, modifierRoot, 14.0F, composerImpl);
            // An empty history shows the hint text instead of the list.
            if (history.isEmpty()) {
                composerImpl.a0(645619377);
                TextStyle3 hintStyle = TextStyles.BODY_LARGE;
                long hintColor = bx2.c;
                v40.a("Songs you identify over TikTok, YouTube, or nearby audio will appear here.", hintStyle,
                        g21.U(uc6.c(modifierRoot, 1.0F), 0.0F, 26.0F, 1), hintColor, new TextAlignValue(3), 0, composerImpl, 390,
                        96);
                composerImpl.p(false);
            } else {
                composerImpl.a0(646036606);
                Modifier2 listModifier = uc6.g(uc6.c(modifierRoot, 1.0F), 0.0F, 320.0F, 1);
                Arrangement itemSpacing = hw3.Z(10.0F);
                PaddingValues listPadding = g21.d(4.0F);
                // The list content is rebuilt when onItemClick's slot reads changed, when
                // history's slot reads changed, or when bit 3 is set and h(history) is true.
                int listChanged = ((dirty & 0x70) == 32 ? 1 : 0)
                        | ((dirty & 0xe) != 4 && ((dirty & 8) == 0 || !composerImpl.h(history)) ? 0 : 1);
                Object listContent = composerImpl.O();
                if (listChanged != 0 || listContent == empty) {
                    listContent = new RecognitionOverlayBlocks(history, onItemClick, (byte) 26);
                    composerImpl.k0(listContent);
                }
                fb8.e(listModifier, null, listPadding, itemSpacing, null, null, false, null, (de2) listContent,
                        composerImpl, 24966, 490);
                composerImpl.p(false);
            }
            mz8.Q(composerImpl, uc6.e(modifierRoot, 16.0F));
            // dirty >> 6 & 0x70 moves onListenAgain's slot from bits 10 to 12 into slot 1 for
            // dh2.a, and 0xd86 fills the remaining slots. A changed callback, 2048, arrives as 32.
            dh2.a("Listen Again", onListenAgain, uc6.c(modifierRoot, 1.0F), true, composerImpl,
                    dirty >> 6 & 0x70 | 0xd86, 0);
            composerImpl.p(true);
        } else {
            composerImpl.U();
        }
        fk5 scope = composerImpl.t();
        if (scope != null) {
            scope.d = new RecognitionOverlayRestart(history, onItemClick, onClear, onListenAgain, changed);
        }
    }

    public static final void ListeningVisualizer(RecognitionProgress state, at0 composer, int changed) {
        Object backgroundShape = Shapes.RECTANGLE;
        Float weightHigh = 0.78F;
        Float weightMid = 0.54F;
        Float weightLow = 0.32F;
        qf2 composerImpl = (qf2) composer;
        composerImpl.b0(-791369664);
        int dirty;
        if ((changed & 6) == 0) {
            // Bit 3 of changed selects h over f for state. RecognitionOverlay sets that bit when
            // it calls this.
            dirty = changed | (((changed & 8) == 0 ? composerImpl.f(state) : composerImpl.h(state)) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if (composerImpl.R(dirty & 1, (dirty & 3) != 2)) {
            InfiniteTransition transition = Transitions.rememberInfinite("overlayWave", composerImpl);
            Object linearEasing = Easings.linear;
            TweenSpec breathTween = Button.tween(1500, 0, linearEasing, 2);
            AnimRepeatMode restart = AnimRepeatMode.Restart;
            // The phase runs from 0 to 2π. When it restarts at 0, the sine in the bar heights has
            // the same value, so the bars do not jump at the wrap.
            InfiniteTransition.Value breathPhase = Transitions.animateFloat(transition, 0.0F, 6.2831855F, Button.repeatable(4, 0L, restart, breathTween), "breath",
                    composerImpl, 28728);
            InfiniteTransition.Value ripple = Transitions.animateFloat(transition, 0.0F, 1.0F, Button.repeatable(4, 0L, restart, Button.tween(1800, 0, linearEasing, 2)),
                    "ripple", composerImpl, 29112);
            float level = state.amplitude;
            int elapsedSeconds = state.seconds;
            // The target scale grows linearly with level: 1.0 at level 0 and 1.55 at level 1.
            ObservedState haloScale = AnimationHelpers.animateFloat(0.55F * level + 1.0F, Button.spring(0.0F, 400.0F, null, 5), "haloScale", composerImpl, 3120);
            // The weights are symmetric around the middle bar, which has weight 1.0 and so gets
            // the largest factor.
            Float[] barWeights = new Float[7];
            Float weightPeak = 1.0F;
            barWeights[0] = weightLow;
            barWeights[1] = weightMid;
            barWeights[2] = weightHigh;
            barWeights[3] = weightPeak;
            barWeights[4] = weightHigh;
            barWeights[5] = weightMid;
            barWeights[6] = weightLow;
            Iterable barWeightList = Arrays.asList(barWeights);
            Alignment2 centerHorizontally = Alignments.K;
            ModifierCompanion modifierRoot = ModifierCompanion.a;
            Modifier2 fillWidth = uc6.c(modifierRoot, 1.0F);
            ColumnMeasurePolicy columnPolicy = ColumnHelper.columnLayout(hw3.c, centerHorizontally, composerImpl, 48);
            int columnKey = Long.hashCode(composerImpl.T);
            ComposeSlot columnLocals = composerImpl.l();
            Modifier2 columnMaterialized = xh0.z(composerImpl, fillWidth);
            AppTheme.k.getClass();
            composerImpl.d0();
            boolean inserting = composerImpl.S;
            NodeFactory nodeFactory = ComposeViewNode.factory;
            if (inserting) {
                composerImpl.k(nodeFactory);
            } else {
                composerImpl.n0();
            }
            Key2 setMeasurePolicy = NodeKeys.setMeasurePolicy;
            Updater.set(composerImpl, setMeasurePolicy, columnPolicy);
            Key2 setLocalMap = NodeKeys.setLocalMap;
            Updater.set(composerImpl, setLocalMap, columnLocals);
            Integer columnKeyBoxed = columnKey;
            Key2 setCompositeKey = NodeKeys.setCompositeKeyHash;
            Updater.set(composerImpl, setCompositeKey, columnKeyBoxed);
            Updater.reconcile(composerImpl);
            Key2 setModifier = NodeKeys.setModifier;
            Updater.set(composerImpl, setModifier, columnMaterialized);
            Modifier2 haloAreaSize = uc6.j(modifierRoot, 180.0F);
            MeasurePolicy haloPolicy = BoxLayouts.measurePolicy(Alignments.e, false);
            int haloKey = Long.hashCode(composerImpl.T);
            ComposeSlot haloLocals = composerImpl.l();
            Modifier2 haloMaterialized = xh0.z(composerImpl, haloAreaSize);
            composerImpl.d0();
            if (composerImpl.S) {
                composerImpl.k(nodeFactory);
            } else {
                composerImpl.n0();
            }
            Updater.set(composerImpl, setMeasurePolicy, haloPolicy);
            Updater.set(composerImpl, setLocalMap, haloLocals);
            Updater.setKeyHash(haloKey, composerImpl, setCompositeKey, composerImpl);
            Updater.set(composerImpl, setModifier, haloMaterialized);
            Modifier2 rippleSize = uc6.j(modifierRoot, 144.0F);
            // The ripple transform is rebuilt when f(ripple) is true, when state's slot reads 4,
            // or when bit 3 is set and h(state) is true.
            boolean rippleChanged = composerImpl.f(ripple)
                    | ((dirty & 0xe) == 4 || (dirty & 8) != 0 && composerImpl.h(state));
            Object rippleTransform = composerImpl.O();
            EmptyMarker empty = zs0.a;
            if (rippleChanged || rippleTransform == empty) {
                rippleTransform = new RecognitionOverlayBlocks(state, ripple, (byte) 25);
                composerImpl.k0(rippleTransform);
            }
            Modifier2 rippleModifier = f13.u(rippleSize, (de2) rippleTransform);
            Object circle = RoundShape.CIRCLE;
            Modifier2 rippleClip = Drawing.clip(rippleModifier, circle);
            long baseColor = ColorValue.white;
            BoxLayouts.box(t71.k(rippleClip, 1.2F, baseColor, circle), composerImpl, 0);
            Modifier2 haloSize = uc6.j(modifierRoot, 144.0F);
            boolean haloChanged = composerImpl.f(haloScale);
            Object haloTransform = composerImpl.O();
            if (haloChanged || haloTransform == empty) {
                haloTransform = new RecognitionOverlayBlocks(haloScale, (byte) 7);
                composerImpl.k0(haloTransform);
            }
            BoxLayouts.box(t71.k(xs8.c(Drawing.clip(f13.u(haloSize, (de2) haloTransform), circle),
                    fo0.c(level * 0.1F + 0.06F, baseColor), backgroundShape), 1.0F,
                    fo0.c(0.3F * level + 0.24F, baseColor), circle), composerImpl, 0);
            RowPolicy barsPolicy = RowLayouts.rowPolicy(hw3.Z(6.0F), Alignments.H, composerImpl, 54);
            int barsKey = Long.hashCode(composerImpl.T);
            ComposeSlot barsLocals = composerImpl.l();
            Modifier2 barsMaterialized = xh0.z(composerImpl, modifierRoot);
            composerImpl.d0();
            if (composerImpl.S) {
                composerImpl.k(nodeFactory);
            } else {
                composerImpl.n0();
            }
            Updater.set(composerImpl, setMeasurePolicy, barsPolicy);
            Updater.set(composerImpl, setLocalMap, barsLocals);
            Updater.setKeyHash(barsKey, composerImpl, setCompositeKey, composerImpl);
            Updater.set(composerImpl, setModifier, barsMaterialized);
            composerImpl.a0(1093647335);
            int index = 0;
            for (Object weightValue : barWeightList) {
                int nextIndex = index + 1;
                // index can only go negative after an int overflow, which seven elements cannot
                // reach.
                if (index < 0) {
                    kotlin.collections.CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                float weight = ((Number) weightValue).floatValue();
                List levels = state.bands;
                // The value passed to mz8.Z is ((level × 0.85 + 0.45) + (sin(index × 0.7 + phase)
                // + 1) × 0.11) × weight × 68 + 22. level comes from state.bands at the same index, or
                // is 0.14 when the list is shorter. Example: level 0.5 on the middle bar at phase
                // 0 gives about 95.4, and a missing level on the first bar gives about 36.8. mz8.Z
                // also receives 18 and 94.
                ObservedState barHeight = AnimationHelpers.animateFloat(kotlin.ranges.RangesKt.coerceIn((((Number) (index >= 0 && index < levels.size() ? levels.get(index)
                        : Float.valueOf(0.14F))).floatValue() * 0.85F + 0.45F
                        + ((float) Math.sin(index * 0.7F + ((Number) breathPhase.state.getValue()).floatValue()) + 1.0F)
                        * 0.5F * 0.22F) * (weight * 68.0F) + 22.0F, 18.0F, 94.0F), Button.spring(0.0F, 1500.0F, null, 5),
                        q52.e(index, "bar"), composerImpl, 48);
                BoxLayouts.box(xs8.c(Drawing.clip(uc6.e(uc6.l(modifierRoot, 6.0F), ((Number) barHeight.getValue()).floatValue()),
                        RoundShape.CIRCLE), ColorValue.white, backgroundShape), composerImpl, 0);
                index = nextIndex;
            }
            composerImpl.p(false);
            composerImpl.p(true);
            composerImpl.p(true);
            mz8.Q(composerImpl, uc6.e(modifierRoot, 22.0F));
            // For the first two seconds a prompt replaces state.phase.
            String title = elapsedSeconds < 2 ? "Play, sing or hum a song\u2026" : state.phase;
            TextStyle3 titleStyle = TextStyles.TITLE_LARGE;
            long textColor = ColorValue.white;
            v40.a(title, titleStyle, null, textColor, new TextAlignValue(3), 1, composerImpl, 199680, 68);
            mz8.Q(composerImpl, uc6.e(modifierRoot, 8.0F));
            // The details start from the elapsed seconds. " · ~N BPM" is appended when state.estimatedBpm is
            // set, and " · " plus state.vibeHint from two seconds on. intValue drops any fraction of a
            // floating tempo, so 119.9 shows as 119.
            StringBuilder builder = new StringBuilder(CanvasState.countLabel(elapsedSeconds, "s"));
            Number bpm = state.estimatedBpm;
            if (bpm != null) {
                builder.append(" \u00b7 ~" + bpm.intValue() + " BPM");
            }
            if (elapsedSeconds >= 2) {
                // concat throws NullPointerException for a null argument, so state.vibeHint must be
                // non-null once two seconds have passed.
                builder.append(" \u00b7 ".concat(state.vibeHint));
            }
            String details = builder.toString();
            // At exactly 0 seconds the details are replaced by a single line.
            String subtitle = elapsedSeconds == 0 ? "Listening without pausing your screen" : details;
            v40.a(subtitle, TextStyles.BODY_LARGE, null, fo0.c(0.74F, textColor), new TextAlignValue(3), 1, composerImpl, 199680, 68);
            composerImpl.p(true);
        } else {
            composerImpl.U();
        }
        fk5 scope = composerImpl.t();
        if (scope != null) {
            scope.d = new RecognitionOverlayRestart(state, changed, (byte) 2);
        }
    }

    public static final void RecognitionOverlay(boolean isListening, boolean needsMicrophone, boolean showHistory,
            List history, RecognitionProgress listeningState, SpotifyMarker result, boolean isSystemSound, boolean needsOverlayPermission,
            be2 onClose, be2 onToggleHistory, be2 onRetry, be2 onAllowMicrophone, be2 onUseSystemSound,
            be2 onAllowOverlay, be2 onPinBubble, be2 onClearHistory, te2 onQueryAction, at0 composer, int changed,
            int changed1) {
        o50 topAlignment = Alignments.G;
        Arrangement topArrangement = hw3.c;
        o50 buttonRowAlignment = topAlignment;
        Alignment2 centerHorizontally = Alignments.K;
        // These getClass calls throw NullPointerException before anything is emitted when a
        // required argument is null. result, onUseSystemSound and onPinBubble may be null and are
        // checked where they are used.
        history.getClass();
        listeningState.getClass();
        onClose.getClass();
        onToggleHistory.getClass();
        onRetry.getClass();
        onAllowMicrophone.getClass();
        onAllowOverlay.getClass();
        onClearHistory.getClass();
        onQueryAction.getClass();
        Alignment2 columnAlignment = centerHorizontally;
        qf2 composerImpl = (qf2) composer;
        Arrangement columnArrangement = topArrangement;
        composerImpl.b0(-1458283547);
        // isListening, showHistory, history, listeningState, result, onClose and onToggleHistory
        // are tested whatever the caller put in changed. The result is OR-ed over the caller's
        // bits.
        boolean listeningChanged = composerImpl.g(isListening);
        int bit4 = 4;
        int dirtyListening = changed | (listeningChanged ? 4 : 2);
        int bit32 = 32;
        int dirtyMicrophone = (changed & 0x30) == 0
                ? dirtyListening | (composerImpl.g(needsMicrophone) ? 32 : 16) : dirtyListening;
        boolean historyChanged = composerImpl.g(showHistory);
        int bit128 = 128;
        int dirtyHistoryFlag = dirtyMicrophone | (historyChanged ? 256 : 128);
        boolean listChanged = composerImpl.f(history);
        int bit1024 = 1024;
        int dirtyList = dirtyHistoryFlag | (listChanged ? 2048 : 1024);
        boolean stateChanged = composerImpl.h(listeningState);
        int bit8192 = 8192;
        int dirtyState = dirtyList | (stateChanged ? 16384 : 8192);
        boolean resultChanged = composerImpl.f(result);
        int bit65536 = 65536;
        int dirtyResult = dirtyState | (resultChanged ? 131072 : 65536);
        int bit524288 = 524288;
        if ((changed & 0x180000) == 0) {
            dirtyResult |= composerImpl.g(isSystemSound) ? 1048576 : 524288;
        }
        int dirty = ((changed & 0xc00000) == 0
                ? dirtyResult | (composerImpl.g(needsOverlayPermission) ? 8388608 : 4194304) : dirtyResult)
                | (composerImpl.h(onClose) ? 67108864 : 33554432)
                | (composerImpl.h(onToggleHistory) ? 536870912 : 268435456);
        int dirtyRetry = changed1 | (!composerImpl.h(onRetry) ? 2 : bit4);
        if ((changed1 & 0x30) == 0) {
            dirtyRetry |= !composerImpl.h(onAllowMicrophone) ? 16 : bit32;
        }
        if ((changed1 & 0x180) == 0) {
            dirtyRetry |= composerImpl.h(onUseSystemSound) ? 256 : bit128;
        }
        int dirty1 = ((changed1 & 0xc00) == 0 ? dirtyRetry | (composerImpl.h(onAllowOverlay) ? 2048 : bit1024)
                : dirtyRetry) | (composerImpl.h(onPinBubble) ? 16384 : bit8192)
                | (composerImpl.h(onClearHistory) ? 131072 : bit65536)
                | (composerImpl.h(onQueryAction) ? 1048576 : bit524288);
        qf2 activeComposer;
        // The body runs unless bit 0 is clear and all ten slots of dirty and the first seven of
        // dirty1 have their low bit set.
        if (composerImpl.R(dirty & 1, (dirty & 0x12492493) != 306783378 || (0x92493 & dirty1) != 599186)) {
            Object scrimValue = composerImpl.O();
            EmptyMarker empty = zs0.a;
            // The gradient brush takes no argument, so it is built only when O() returned zs0.a
            // and is reused after that.
            if (scrimValue == empty) {
                ColorValue[] gradientColors = new ColorValue[3];
                long scrimBase = fo0.b;
                gradientColors[0] = new ColorValue(fo0.c(0.4F, scrimBase));
                gradientColors[1] = new ColorValue(fo0.c(0.7F, scrimBase));
                gradientColors[2] = new ColorValue(fo0.c(0.86F, scrimBase));
                List colorStops = Arrays.asList(gradientColors);
                scrimValue = new RadialGradientBrush(colorStops, null, 9205357640488583168L, Float.POSITIVE_INFINITY);
                composerImpl.k0(scrimValue);
            }
            GradientSpec scrimBrush = (GradientSpec) scrimValue;
            ModifierCompanion modifierRoot = ModifierCompanion.a;
            Modifier2 scrimModifier = Backgrounds.brushBackground(uc6.b(modifierRoot), scrimBrush, null, 6);
            Boolean historyKey = showHistory;
            int toggleBits = dirty & 0x70000000;
            int dirtyCopy = dirty;
            int closeBits = dirtyCopy & 0xe000000;
            // The tap handler holds showHistory, onToggleHistory and onClose, and is rebuilt when
            // any of their slots reads changed. showHistory is also the key passed to pq6.a.
            int tapChanged = ((dirty & 0x380) == 256 ? 1 : 0) | (toggleBits == 536870912 ? 1 : 0)
                    | (closeBits == 67108864 ? 1 : 0);
            Object tapHandler = composerImpl.O();
            if (tapChanged != 0 || tapHandler == empty) {
                tapHandler = new ScrimTapHandler(() -> showHistory ? onToggleHistory.invoke() : onClose.invoke());
                composerImpl.k0(tapHandler);
            }
            Modifier2 tappable = pq6.a(scrimModifier, historyKey, (PointerInputEventHandler) tapHandler);
            Alignments.Bias topStart = Alignments.a_3;
            MeasurePolicy rootPolicy = BoxLayouts.measurePolicy(topStart, false);
            int rootKey = Long.hashCode(ComposeUtils.currentKeyHash(composerImpl));
            ComposeSlot rootLocals = composerImpl.y();
            Modifier2 rootModifier = xh0.z(composerImpl, tappable);
            AppTheme.k.getClass();
            composerImpl.d0();
            boolean rootInserting = composerImpl.C();
            Alignments.Bias boxAlignment = topStart;
            NodeFactory nodeFactory = ComposeViewNode.factory;
            if (rootInserting) {
                composerImpl.k(nodeFactory);
            } else {
                composerImpl.n0();
            }
            int dirty1Copy = dirty1;
            Key2 setMeasurePolicy = NodeKeys.setMeasurePolicy;
            Updater.set(composerImpl, setMeasurePolicy, rootPolicy);
            Key2 setLocalMap = NodeKeys.setLocalMap;
            Updater.set(composerImpl, setLocalMap, rootLocals);
            Integer rootKeyBoxed = rootKey;
            Key2 setCompositeKey = NodeKeys.setCompositeKeyHash;
            Updater.set(composerImpl, setCompositeKey, rootKeyBoxed);
            Updater.reconcile(composerImpl);
            Key2 setModifier = NodeKeys.setModifier;
            Updater.set(composerImpl, setModifier, rootModifier);
            Modifier2 topBarModifier = Padding.symmetric(InsetsPadding.windowInsetsPadding(uc6.d(modifierRoot), InsetsPadding.statusBars), 16.0F, 10.0F);
            Arrangement spaceBetween = Arrangement.SPACE_BETWEEN;
            o50 centerVertically = Alignments.H;
            RowPolicy topBarPolicy = RowLayouts.rowPolicy(spaceBetween, centerVertically, composerImpl, 54);
            int topBarKey = Long.hashCode(ComposeUtils.currentKeyHash(composerImpl));
            o50 footerRowAlignment = centerVertically;
            ComposeSlot topBarLocals = composerImpl.y();
            Modifier2 topBarMaterialized = xh0.z(composerImpl, topBarModifier);
            composerImpl.d0();
            if (composerImpl.C()) {
                composerImpl.k(nodeFactory);
            } else {
                composerImpl.n0();
            }
            Updater.set(composerImpl, setMeasurePolicy, topBarPolicy);
            Updater.set(composerImpl, setLocalMap, topBarLocals);
            Updater.setKeyHash(topBarKey, composerImpl, setCompositeKey, composerImpl);
            Updater.set(composerImpl, setModifier, topBarMaterialized);
            Modifier2 closeSize = uc6.j(modifierRoot, 48.0F);
            Object circle = RoundShape.CIRCLE;
            Modifier2 closeClip = Drawing.clip(closeSize, circle);
            Object closeRipple = Indications.ripple();
            int closeChanged = closeBits == 67108864 ? 1 : 0;
            Object closeAction = composerImpl.O();
            if (closeChanged != 0 || closeAction == empty) {
                closeAction = onClose;
                composerImpl.k0(closeAction);
            }
            Modifier2 closeButtonModifier = Modifiers.clickable(closeClip, false, null, closeRipple, (be2) closeAction, 11);
            Alignments.Bias center = Alignments.e;
            MeasurePolicy closeBoxPolicy = BoxLayouts.measurePolicy(center, false);
            int closeKey = Long.hashCode(ComposeUtils.currentKeyHash(composerImpl));
            int closeBitsCopy = closeBits;
            ComposeSlot closeLocals = composerImpl.y();
            Modifier2 closeMaterialized = xh0.z(composerImpl, closeButtonModifier);
            composerImpl.d0();
            if (composerImpl.C()) {
                composerImpl.k(nodeFactory);
            } else {
                composerImpl.n0();
            }
            Updater.set(composerImpl, setMeasurePolicy, closeBoxPolicy);
            Updater.set(composerImpl, setLocalMap, closeLocals);
            Updater.setKeyHash(closeKey, composerImpl, setCompositeKey, composerImpl);
            Updater.set(composerImpl, setModifier, closeMaterialized);
            long baseColor = ColorValue.white;
            IconType closeIcon = IconType.Close;
            qf2 iconComposer = composerImpl;
            Icons.icon(closeIcon, null, 24.0F, baseColor, 0.0F, iconComposer, 3462, 18);
            long contentColor = baseColor;
            qf2 bodyComposer = iconComposer;
            bodyComposer.r();
            Modifier2 chipClip = Drawing.clip(modifierRoot, circle);
            EmptyMarker emptyCopy = empty;
            Modifier2 chipBackground = xs8.d(fo0.c(0.1F, contentColor), chipClip);
            int toggleBitsCopy = toggleBits;
            Modifier2 chipModifier = Padding.symmetric(t71.k(chipBackground, 0.75F, fo0.c(0.18F, contentColor), circle), 14.0F, 6.0F);
            MeasurePolicy chipPolicy = BoxLayouts.measurePolicy(center, false);
            int chipKey = Long.hashCode(ComposeUtils.currentKeyHash(bodyComposer));
            ComposeSlot chipLocals = bodyComposer.y();
            Modifier2 chipMaterialized = xh0.z(bodyComposer, chipModifier);
            bodyComposer.d0();
            if (bodyComposer.C()) {
                bodyComposer.k(nodeFactory);
            } else {
                bodyComposer.n0();
            }
            Updater.set(bodyComposer, setMeasurePolicy, chipPolicy);
            Updater.set(bodyComposer, setLocalMap, chipLocals);
            Updater.setKeyHash(chipKey, bodyComposer, setCompositeKey, bodyComposer);
            Updater.set(bodyComposer, setModifier, chipMaterialized);
            String title = isSystemSound ? "Aether \u00b7 System Sound" : "Aether Song Search";
            TextStyle3 smallStyle = TextStyles.BODY_LARGE;
            v40.a(title, smallStyle, null, fo0.c(0.92F, contentColor), null, 0, bodyComposer, 3072, 116);
            TextStyle3 smallStyleCopy = smallStyle;
            bodyComposer.r();
            Modifier2 historyButtonClip = Drawing.clip(uc6.j(modifierRoot, 48.0F), circle);
            Object historyRipple = Indications.ripple();
            int toggleChanged = toggleBitsCopy == 536870912 ? 1 : 0;
            Object toggleAction = bodyComposer.O();
            EmptyMarker emptyValue;
            cacheToggle: {
                if (toggleChanged == 0) {
                    emptyValue = emptyCopy;
                    if (toggleAction != emptyValue) {
                        break cacheToggle;
                    }
                } else {
                    emptyValue = emptyCopy;
                }
                toggleAction = onToggleHistory;
                bodyComposer.k0(toggleAction);
            }
            Modifier2 historyButtonModifier = Modifiers.clickable(historyButtonClip, false, null, historyRipple, (be2) toggleAction, 11);
            MeasurePolicy historyBoxPolicy = BoxLayouts.measurePolicy(center, false);
            int historyButtonKey = Long.hashCode(ComposeUtils.currentKeyHash(bodyComposer));
            TextStyle3 bodyStyle = smallStyleCopy;
            ComposeSlot historyLocals = bodyComposer.y();
            Modifier2 historyMaterialized = xh0.z(bodyComposer, historyButtonModifier);
            bodyComposer.d0();
            if (bodyComposer.C()) {
                bodyComposer.k(nodeFactory);
            } else {
                bodyComposer.n0();
            }
            Updater.set(bodyComposer, setMeasurePolicy, historyBoxPolicy);
            Updater.set(bodyComposer, setLocalMap, historyLocals);
            Updater.setKeyHash(historyButtonKey, bodyComposer, setCompositeKey, bodyComposer);
            Updater.set(bodyComposer, setModifier, historyMaterialized);
            // The label gets contentColor while history is shown and fo0.c(0.88, contentColor)
            // otherwise. 48 marks its modifier slot as constant.
            showDurationLabel(showHistory ? contentColor : fo0.c(0.88F, contentColor), uc6.j(modifierRoot, 24.0F),
                    bodyComposer, 48);
            bodyComposer.r();
            bodyComposer.r();
            Modifier2 contentModifier = g21.U(uc6.b(modifierRoot), 24.0F, 0.0F, 2);
            MeasurePolicy contentPolicy = BoxLayouts.measurePolicy(center, false);
            int contentKey = Long.hashCode(ComposeUtils.currentKeyHash(bodyComposer));
            ComposeSlot contentLocals = bodyComposer.y();
            Modifier2 contentMaterialized = xh0.z(bodyComposer, contentModifier);
            bodyComposer.d0();
            if (bodyComposer.C()) {
                bodyComposer.k(nodeFactory);
            } else {
                bodyComposer.n0();
            }
            Updater.set(bodyComposer, setMeasurePolicy, contentPolicy);
            Updater.set(bodyComposer, setLocalMap, contentLocals);
            Updater.setKeyHash(contentKey, bodyComposer, setCompositeKey, bodyComposer);
            Updater.set(bodyComposer, setModifier, contentMaterialized);
            EmptyMarker resolvedEmpty;
            ModifierCompanion resolvedRoot;
            Key2 resolvedSetModifier;
            Object resolvedCircle;
            long footerColor;
            int resolvedCloseBits;
            int one;
            // Content precedence runs in this order: the history panel, the microphone request,
            // the listening visualizer, then a result card for SongFound, InsightsNotFound or CaptureError. Any other result,
            // null included, shows nothing.
            content: {
                if (!showHistory) {
                    IconType waveformIcon = IconType.Waveform;
                    GlassRole paneKind = GlassRole.Pane;
                    kotlin.Unit pointerKey = kotlin.Unit.INSTANCE;
                    Key2 setModifierHolder;
                    if (needsMicrophone) {
                        bodyComposer.a0(354928843);
                        Modifier2 panelSize = uc6.d(modifierRoot);
                        Object panelShape = CornerShapes.roundedCorners(30.0F);
                        qf2 panelComposer = bodyComposer;
                        Modifier2 panelModifier = nk3.f(panelSize, panelShape, paneKind, null, 0L, null, null, panelComposer,
                                390, 60);
                        qf2 micComposer = panelComposer;
                        Object consumeHandler = micComposer.O();
                        if (consumeHandler == emptyValue) {
                            consumeHandler = InputHandlers.SWALLOW;
                            micComposer.k0(consumeHandler);
                        }
                        Modifier2 paddedPanel = g21.S(pq6.a(panelModifier, pointerKey,
                                (PointerInputEventHandler) consumeHandler), 26.0F);
                        IconType micIcon = waveformIcon;
                        ColumnMeasurePolicy panelPolicy = ColumnHelper.columnLayout(columnArrangement, columnAlignment, micComposer, 48);
                        int panelKey = Long.hashCode(ComposeUtils.currentKeyHash(micComposer));
                        ComposeSlot panelLocals = micComposer.y();
                        Modifier2 panelMaterialized = xh0.z(micComposer, paddedPanel);
                        micComposer.d0();
                        if (micComposer.C()) {
                            micComposer.k(nodeFactory);
                        } else {
                            micComposer.n0();
                        }
                        Updater.set(micComposer, setMeasurePolicy, panelPolicy);
                        Updater.set(micComposer, setLocalMap, panelLocals);
                        Updater.setKeyHash(panelKey, micComposer, setCompositeKey, micComposer);
                        Updater.set(micComposer, setModifier, panelMaterialized);
                        long secondaryColor = bx2.c;
                        Icons.icon(micIcon, null, 34.0F, secondaryColor, 0.0F, micComposer, 390, 18);
                        mz8.Q(micComposer, uc6.e(modifierRoot, 14.0F));
                        TextStyle3 headlineStyle = TextStyles.TITLE_MEDIUM;
                        TextAlignValue centered = TextAligns.center();
                        qf2 textComposer = micComposer;
                        v40.a("Microphone Needed", headlineStyle, null, 0L, centered, 0, textComposer, 6, 108);
                        mz8.Q(micComposer, uc6.e(modifierRoot, 6.0F));
                        v40.a("Allow microphone permission so Aether can listen to the song playing on your screen.",
                                bodyStyle, null, secondaryColor, TextAligns.center(), 0, textComposer, 6, 100);
                        mz8.Q(micComposer, uc6.e(modifierRoot, 22.0F));
                        Modifier2 buttonRowSize = uc6.d(modifierRoot);
                        RowPolicy buttonRowPolicy = RowLayouts.rowPolicy(hw3.Z(10.0F), buttonRowAlignment, micComposer, 6);
                        int buttonRowKey = Long.hashCode(ComposeUtils.currentKeyHash(micComposer));
                        ComposeSlot buttonRowLocals = micComposer.y();
                        Modifier2 buttonRowMaterialized = xh0.z(micComposer, buttonRowSize);
                        micComposer.d0();
                        if (micComposer.C()) {
                            micComposer.k(nodeFactory);
                        } else {
                            micComposer.n0();
                        }
                        Updater.set(micComposer, setMeasurePolicy, buttonRowPolicy);
                        Updater.set(micComposer, setLocalMap, buttonRowLocals);
                        Updater.setKeyHash(buttonRowKey, micComposer, setCompositeKey, micComposer);
                        Updater.set(micComposer, setModifier, buttonRowMaterialized);
                        Modifier2 allowWeight = s72.a();
                        qf2 allowComposer = micComposer;
                        // dirty1Copy & 0x70 passes onAllowMicrophone's slot straight through as
                        // slot 1, and 0xc06 fills the rest.
                        dh2.a("Allow", onAllowMicrophone, allowWeight, true, allowComposer, dirty1Copy & 0x70 | 0xc06, 0);
                        Modifier2 cancelWeight = s72.a();
                        setModifierHolder = setModifier;
                        footerColor = contentColor;
                        activeComposer = allowComposer;
                        // dirtyCopy >> 21 & 0x70 moves onClose's slot from bits 25 to 27 to slot
                        // 1. A changed onClose, 67108864, arrives as 32.
                        dh2.a("Cancel", onClose, cancelWeight, false, activeComposer, dirtyCopy >> 21 & 0x70 | 6, 8);
                        qf2 closingComposer = activeComposer;
                        closingComposer.r();
                        closingComposer.r();
                        closingComposer.s();
                        resolvedEmpty = emptyValue;
                        resolvedRoot = modifierRoot;
                        resolvedCircle = circle;
                        one = 1;
                        resolvedSetModifier = setModifierHolder;
                        resolvedCloseBits = closeBitsCopy;
                        break content;
                    }
                    IconType resultIcon = waveformIcon;
                    o50 resultRowAlignment = buttonRowAlignment;
                    footerColor = contentColor;
                    Key2 setModifierLocal = setModifier;
                    Object circleShape = circle;
                    Alignment2 resultColumnAlignment = columnAlignment;
                    qf2 stateComposer = bodyComposer;
                    Arrangement resultArrangement = columnArrangement;
                    if (!isListening) {
                        resolvedCircle = circleShape;
                        if (result instanceof SongFound) {
                            stateComposer.a0(356595992);
                            Song match = ((SongFound) result).song;
                            String artist = match.artist;
                            String songTitle = match.title;
                            StringBuilder queryBuilder = new StringBuilder(songTitle);
                            o50 matchRowAlignment = resultRowAlignment;
                            // The query is songTitle, a space and the artist, passed through
                            // qm6.y1. All three query actions on the match card use this same
                            // string.
                            String query = qm6.y1(queryBuilder.append(" ").append(artist).toString()).toString();
                            Modifier2 cardSize = uc6.d(modifierRoot);
                            Object cardShape = CornerShapes.roundedCorners(30.0F);
                            qf2 cardComposer = stateComposer;
                            Modifier2 cardModifier = nk3.f(cardSize, cardShape, paneKind, null, 0L, null, null, cardComposer,
                                    390, 60);
                            String artistName = artist;
                            qf2 handlerComposer = cardComposer;
                            Object consumeHandler = handlerComposer.O();
                            EmptyMarker emptyLocal;
                            qf2 matchComposer;
                            if (consumeHandler == emptyValue) {
                                consumeHandler = InputHandlers.SWALLOW;
                                emptyLocal = emptyValue;
                                matchComposer = handlerComposer;
                                matchComposer.k0(consumeHandler);
                            } else {
                                emptyLocal = emptyValue;
                                matchComposer = handlerComposer;
                            }
                            Modifier2 paddedCard = g21.S(pq6.a(cardModifier, pointerKey,
                                    (PointerInputEventHandler) consumeHandler), 24.0F);
                            ColumnMeasurePolicy cardPolicy = ColumnHelper.columnLayout(resultArrangement, resultColumnAlignment, matchComposer, 48);
                            int cardKey = Long.hashCode(ComposeUtils.currentKeyHash(matchComposer));
                            ComposeSlot cardLocals = matchComposer.y();
                            Modifier2 cardMaterialized = xh0.z(matchComposer, paddedCard);
                            matchComposer.d0();
                            if (matchComposer.C()) {
                                matchComposer.k(nodeFactory);
                            } else {
                                matchComposer.n0();
                            }
                            Updater.set(matchComposer, setMeasurePolicy, cardPolicy);
                            Updater.set(matchComposer, setLocalMap, cardLocals);
                            Updater.setKeyHash(cardKey, matchComposer, setCompositeKey, matchComposer);
                            Updater.set(matchComposer, setModifierLocal, cardMaterialized);
                            Modifier2 artworkModifier = Drawing.clip(md4.b(uc6.j(modifierRoot, 116.0F), false, 4.0F, 4.5F, 0.015F,
                                    matchComposer, 200070, 9), CornerShapes.roundedCorners(18.0F));
                            Modifier2 artworkBackground = xs8.d(Color2.surface, artworkModifier);
                            MeasurePolicy artworkPolicy = BoxLayouts.measurePolicy(center, false);
                            int artworkKey = Long.hashCode(ComposeUtils.currentKeyHash(matchComposer));
                            ComposeSlot artworkLocals = matchComposer.y();
                            Modifier2 artworkMaterialized = xh0.z(matchComposer, artworkBackground);
                            matchComposer.d0();
                            if (matchComposer.C()) {
                                matchComposer.k(nodeFactory);
                            } else {
                                matchComposer.n0();
                            }
                            Updater.set(matchComposer, setMeasurePolicy, artworkPolicy);
                            Updater.set(matchComposer, setLocalMap, artworkLocals);
                            Updater.setKeyHash(artworkKey, matchComposer, setCompositeKey, matchComposer);
                            Updater.set(matchComposer, setModifierLocal, artworkMaterialized);
                            qf2 artworkComposer;
                            // Artwork comes from match.coverUrl when it is present. Otherwise the
                            // waveform icon fills the box.
                            if (match.coverUrl != null) {
                                matchComposer.a0(-1340803325);
                                String artworkUrl = match.coverUrl;
                                Modifier2 artworkFill = uc6.b(modifierRoot);
                                qf2 imageComposer = matchComposer;
                                fb8.k(artworkUrl, 360, artworkFill, null, null, false, 0, null, null, imageComposer, 432,
                                        1016);
                                artworkComposer = imageComposer;
                                artworkComposer.s();
                            } else {
                                artworkComposer = matchComposer;
                                artworkComposer.a0(-1340683293);
                                Icons.icon(resultIcon, null, 36.0F, Color2.accent, 0.0F, artworkComposer, 390, 18);
                                artworkComposer.s();
                            }
                            artworkComposer.r();
                            mz8.Q(artworkComposer, uc6.e(modifierRoot, 16.0F));
                            TextStyle3 titleStyle = TextStyles.TITLE_MEDIUM;
                            // The key is a prefix plus the song title, so a different title
                            // produces a different key.
                            String marqueeKey = "rec_ov:".concat(songTitle);
                            ModifierCompanion rootLocal = modifierRoot;
                            qf2 titleComposer = artworkComposer;
                            Modifier2 titleModifier = md4.c(rootLocal, marqueeKey, 6.0F, 4.0F, 0.0F, titleComposer, 3462, 56);
                            resolvedRoot = rootLocal;
                            qf2 detailComposer = titleComposer;
                            v40.a(songTitle, titleStyle, titleModifier, 0L, TextAligns.center(), 2, detailComposer, 196608, 72);
                            activeComposer = detailComposer;
                            mz8.Q(activeComposer, uc6.e(resolvedRoot, 4.0F));
                            v40.a(artistName, TextStyles.TITLE_SMALL, null, bx2.c, TextAligns.center(), 1, detailComposer, 196608, 68);
                            String album = match.album;
                            // Album and extra are dropped when qm6.Z0 returns true for them. The
                            // tempo part reads "~b BPM · a_3". The details line is shown only when
                            // qm6.Z0 is false for the joined text.
                            String albumOrNull = qm6.Z0(album) ? null : album;
                            String extra = match.released;
                            String extraOrNull = qm6.Z0(extra) ? null : extra;
                            Insights tempo = (Insights) match.capture;
                            String details = vn0.L0(xn.R0(new String[]{albumOrNull, extraOrNull,
                                    tempo != null ? "~" + tempo.estimatedBpm + " BPM \u00b7 " + tempo.insightId : null}), " \u00b7 ",
                                    null, null, null, 62);
                            if (!qm6.Z0(details)) {
                                MathUtils.groupSpacer(activeComposer, -2089675523, resolvedRoot, 4.0F, activeComposer);
                                v40.a(details, bodyStyle, null, Color2.accent, TextAligns.center(), 2, activeComposer, 196608, 68);
                                activeComposer.s();
                            } else {
                                activeComposer.a0(-2089491972);
                                activeComposer.s();
                            }
                            mz8.Q(activeComposer, uc6.e(resolvedRoot, 20.0F));
                            Modifier2 actionRowSize = uc6.d(resolvedRoot);
                            Arrangement actionSpacing = hw3.Z(10.0F);
                            o50 actionRowAlignment = matchRowAlignment;
                            RowPolicy actionRowPolicy = RowLayouts.rowPolicy(actionSpacing, actionRowAlignment, activeComposer, 6);
                            int actionRowKey = Long.hashCode(ComposeUtils.currentKeyHash(activeComposer));
                            ComposeSlot actionRowLocals = activeComposer.y();
                            Modifier2 actionRowMaterialized = xh0.z(activeComposer, actionRowSize);
                            activeComposer.d0();
                            if (activeComposer.C()) {
                                activeComposer.k(nodeFactory);
                            } else {
                                activeComposer.n0();
                            }
                            Updater.set(activeComposer, setMeasurePolicy, actionRowPolicy);
                            Updater.set(activeComposer, setLocalMap, actionRowLocals);
                            Updater.setKeyHash(actionRowKey, activeComposer, setCompositeKey, activeComposer);
                            Updater.set(activeComposer, setModifierLocal, actionRowMaterialized);
                            // Each query action is rebuilt when onQueryAction's slot (bits 19 to
                            // 21 of dirty1) reads changed or f(query) is true. The byte 0, 1 or 2
                            // is what distinguishes Play, AI Radio and Search.
                            int queryActionBits = dirty1Copy & 0x380000;
                            boolean playChanged = queryActionBits == 1048576 | activeComposer.f(query);
                            Object playAction = activeComposer.O();
                            EmptyMarker emptyForActions = emptyLocal;
                            if (playChanged || playAction == emptyForActions) {
                                playAction = new RecognitionOverlayActions(onQueryAction, query, (byte) 0);
                                activeComposer.k0(playAction);
                            }
                            dh2.a("Play in Aether", (be2) playAction, s72.a(), true, activeComposer, 3078, 0);
                            boolean radioChanged = queryActionBits == 1048576 | activeComposer.f(query);
                            Object radioAction = activeComposer.O();
                            if (radioChanged || radioAction == emptyForActions) {
                                radioAction = new RecognitionOverlayActions(onQueryAction, query, (byte) 1);
                                activeComposer.k0(radioAction);
                            }
                            dh2.a("AI Radio", (be2) radioAction, s72.a(), false, activeComposer, 6, 8);
                            activeComposer.r();
                            mz8.Q(activeComposer, uc6.e(resolvedRoot, 10.0F));
                            Modifier2 secondRowSize = uc6.d(resolvedRoot);
                            RowPolicy secondRowPolicy = RowLayouts.rowPolicy(hw3.Z(10.0F), actionRowAlignment, activeComposer, 6);
                            int secondRowKey = Long.hashCode(ComposeUtils.currentKeyHash(activeComposer));
                            ComposeSlot secondRowLocals = activeComposer.y();
                            Modifier2 secondRowMaterialized = xh0.z(activeComposer, secondRowSize);
                            activeComposer.d0();
                            if (activeComposer.C()) {
                                activeComposer.k(nodeFactory);
                            } else {
                                activeComposer.n0();
                            }
                            Updater.set(activeComposer, setMeasurePolicy, secondRowPolicy);
                            Updater.set(activeComposer, setLocalMap, secondRowLocals);
                            Updater.setKeyHash(secondRowKey, activeComposer, setCompositeKey, activeComposer);
                            Updater.set(activeComposer, setModifierLocal, secondRowMaterialized);
                            boolean searchChanged = queryActionBits == 1048576 | activeComposer.f(query);
                            Object searchAction = activeComposer.O();
                            if (searchChanged || searchAction == emptyForActions) {
                                searchAction = new RecognitionOverlayActions(onQueryAction, query, (byte) 2);
                                activeComposer.k0(searchAction);
                            }
                            be2 onSearch = (be2) searchAction;
                            Modifier2 searchWeight = s72.a();
                            qf2 buttonComposer = activeComposer;
                            dh2.a("Search", onSearch, searchWeight, false, buttonComposer, 6, 8);
                            // dirty1Copy << 3 & 0x70 moves onRetry's slot from bits 1 to 3 to slot
                            // 1.
                            dh2.a("Retry", onRetry, s72.a(), false, buttonComposer, dirty1Copy << 3 & 0x70 | 6, 8);
                            activeComposer.r();
                            activeComposer.r();
                            activeComposer.s();
                            resolvedEmpty = emptyForActions;
                            resolvedSetModifier = setModifierLocal;
                            one = 1;
                        } else {
                            activeComposer = stateComposer;
                            EmptyMarker emptyLocal = emptyValue;
                            resolvedRoot = modifierRoot;
                            o50 otherRowAlignment = resultRowAlignment;
                            if (!(result instanceof InsightsNotFound)) {
                                o50 pausedRowAlignment = otherRowAlignment;
                                resolvedEmpty = emptyLocal;
                                Key2 pausedSetModifier = setModifierLocal;
                                one = 1;
                                if (result instanceof CaptureError) {
                                    activeComposer.a0(362976722);
                                    String pauseMessage = ((CaptureError) result).message;
                                    Modifier2 pausedSize = uc6.d(resolvedRoot);
                                    Object pausedShape = CornerShapes.roundedCorners(30.0F);
                                    qf2 pausedComposer = activeComposer;
                                    Modifier2 pausedModifier = nk3.f(pausedSize, pausedShape, paneKind, null, 0L, null, null,
                                            pausedComposer, 390, 60);
                                    qf2 pausedPanelComposer = pausedComposer;
                                    Object consumeHandler = pausedPanelComposer.O();
                                    if (consumeHandler == resolvedEmpty) {
                                        consumeHandler = InputHandlers.SWALLOW;
                                        pausedPanelComposer.k0(consumeHandler);
                                    }
                                    Modifier2 paddedPaused = g21.S(pq6.a(pausedModifier, pointerKey,
                                            (PointerInputEventHandler) consumeHandler), 24.0F);
                                    ColumnMeasurePolicy pausedPolicy = ColumnHelper.columnLayout(resultArrangement, resultColumnAlignment,
                                            pausedPanelComposer, 48);
                                    int pausedKey = Long.hashCode(ComposeUtils.currentKeyHash(pausedPanelComposer));
                                    ComposeSlot pausedLocals = pausedPanelComposer.y();
                                    Modifier2 pausedMaterialized = xh0.z(pausedPanelComposer, paddedPaused);
                                    pausedPanelComposer.d0();
                                    if (pausedPanelComposer.C()) {
                                        pausedPanelComposer.k(nodeFactory);
                                    } else {
                                        pausedPanelComposer.n0();
                                    }
                                    Updater.set(pausedPanelComposer, setMeasurePolicy, pausedPolicy);
                                    Updater.set(pausedPanelComposer, setLocalMap, pausedLocals);
                                    Updater.setKeyHash(pausedKey, pausedPanelComposer, setCompositeKey, pausedPanelComposer);
                                    Updater.set(pausedPanelComposer, pausedSetModifier, pausedMaterialized);
                                    long accentColor = Color2.accent;
                                    qf2 pausedIconComposer = pausedPanelComposer;
                                    Icons.icon(resultIcon, null, 32.0F, accentColor, 0.0F, pausedIconComposer, 390, 18);
                                    activeComposer = pausedIconComposer;
                                    mz8.Q(activeComposer, uc6.e(resolvedRoot, 14.0F));
                                    TextStyle3 headlineStyle = TextStyles.TITLE_MEDIUM;
                                    TextAlignValue centered = TextAligns.center();
                                    qf2 pausedTextComposer = activeComposer;
                                    v40.a("Recognition Paused", headlineStyle, null, 0L, centered, 0, pausedTextComposer,
                                            6, 108);
                                    mz8.Q(activeComposer, uc6.e(resolvedRoot, 6.0F));
                                    v40.a(pauseMessage, bodyStyle, null, bx2.c, TextAligns.center(), 0, pausedTextComposer, 0, 100);
                                    mz8.Q(activeComposer, uc6.e(resolvedRoot, 20.0F));
                                    o50 pausedButtonAlignment;
                                    // The system-sound button appears only when isSystemSound is
                                    // false and a callback was given. Try Again below gets true as
                                    // its fourth argument exactly when this button is not shown.
                                    if (!isSystemSound && onUseSystemSound != null) {
                                        activeComposer.a0(-424823048);
                                        Modifier2 systemButtonSize = uc6.d(resolvedRoot);
                                        resolvedSetModifier = pausedSetModifier;
                                        pausedButtonAlignment = pausedRowAlignment;
                                        resolvedCloseBits = closeBitsCopy;
                                        dh2.a("Listen to System Sound", onUseSystemSound, systemButtonSize, true,
                                                activeComposer, dirty1Copy >> 3 & 0x70 | 0xd86, 0);
                                        mz8.Q(activeComposer, uc6.e(resolvedRoot, 10.0F));
                                        activeComposer.s();
                                    } else {
                                        pausedButtonAlignment = pausedRowAlignment;
                                        resolvedSetModifier = pausedSetModifier;
                                        resolvedCloseBits = closeBitsCopy;
                                        activeComposer.a0(-424448258);
                                        activeComposer.s();
                                    }
                                    Modifier2 pausedRowSize = uc6.d(resolvedRoot);
                                    RowPolicy pausedRowPolicy = RowLayouts.rowPolicy(hw3.Z(10.0F), pausedButtonAlignment, activeComposer, 6);
                                    int pausedRowKey = Long.hashCode(ComposeUtils.currentKeyHash(activeComposer));
                                    ComposeSlot pausedRowLocals = activeComposer.y();
                                    Modifier2 pausedRowMaterialized = xh0.z(activeComposer, pausedRowSize);
                                    activeComposer.d0();
                                    if (activeComposer.C()) {
                                        activeComposer.k(nodeFactory);
                                    } else {
                                        activeComposer.n0();
                                    }
                                    Updater.set(activeComposer, setMeasurePolicy, pausedRowPolicy);
                                    Updater.set(activeComposer, setLocalMap, pausedRowLocals);
                                    Updater.setKeyHash(pausedRowKey, activeComposer, setCompositeKey, activeComposer);
                                    Updater.set(activeComposer, resolvedSetModifier, pausedRowMaterialized);
                                    dh2.a("Try Again", onRetry, s72.a(), isSystemSound || onUseSystemSound == null,
                                            activeComposer, dirty1Copy << 3 & 0x70 | 6, 0);
                                    dh2.a("Close", onClose, s72.a(), false, activeComposer, dirtyCopy >> 21 & 0x70 | 6,
                                            8);
                                    activeComposer.r();
                                    activeComposer.r();
                                    activeComposer.s();
                                    break content;
                                }
                                resolvedSetModifier = pausedSetModifier;
                                resolvedCloseBits = closeBitsCopy;
                                activeComposer.a0(364711761);
                                activeComposer.s();
                                break content;
                            }
                            activeComposer.a0(360177732);
                            Insights heardTempo = ((InsightsNotFound) result).insights;
                            Modifier2 noMatchSize = uc6.d(resolvedRoot);
                            Object noMatchShape = CornerShapes.roundedCorners(30.0F);
                            qf2 noMatchComposer = activeComposer;
                            Modifier2 noMatchModifier = nk3.f(noMatchSize, noMatchShape, paneKind, null, 0L, null, null,
                                    noMatchComposer, 390, 60);
                            qf2 noMatchPanelComposer = noMatchComposer;
                            Object consumeHandler = noMatchPanelComposer.O();
                            o50 noMatchRowAlignment;
                            qf2 noMatchContentComposer;
                            if (consumeHandler == emptyLocal) {
                                consumeHandler = InputHandlers.SWALLOW;
                                noMatchRowAlignment = otherRowAlignment;
                                noMatchContentComposer = noMatchPanelComposer;
                                noMatchContentComposer.k0(consumeHandler);
                            } else {
                                noMatchRowAlignment = otherRowAlignment;
                                noMatchContentComposer = noMatchPanelComposer;
                            }
                            Modifier2 paddedNoMatch = g21.S(pq6.a(noMatchModifier, pointerKey,
                                    (PointerInputEventHandler) consumeHandler), 24.0F);
                            ColumnMeasurePolicy noMatchPolicy = ColumnHelper.columnLayout(resultArrangement, resultColumnAlignment, noMatchContentComposer,
                                    48);
                            int noMatchKey = Long.hashCode(ComposeUtils.currentKeyHash(noMatchContentComposer));
                            ComposeSlot noMatchLocals = noMatchContentComposer.y();
                            Modifier2 noMatchMaterialized = xh0.z(noMatchContentComposer, paddedNoMatch);
                            noMatchContentComposer.d0();
                            if (noMatchContentComposer.C()) {
                                noMatchContentComposer.k(nodeFactory);
                            } else {
                                noMatchContentComposer.n0();
                            }
                            Updater.set(noMatchContentComposer, setMeasurePolicy, noMatchPolicy);
                            Updater.set(noMatchContentComposer, setLocalMap, noMatchLocals);
                            Updater.setKeyHash(noMatchKey, noMatchContentComposer, setCompositeKey, noMatchContentComposer);
                            Updater.set(noMatchContentComposer, setModifierLocal, noMatchMaterialized);
                            long secondaryColor = bx2.c;
                            qf2 noMatchIconComposer = noMatchContentComposer;
                            Icons.icon(resultIcon, null, 32.0F, secondaryColor, 0.0F, noMatchIconComposer, 390, 18);
                            long hintColor = secondaryColor;
                            activeComposer = noMatchIconComposer;
                            mz8.Q(activeComposer, uc6.e(resolvedRoot, 14.0F));
                            v40.a("No Exact Match", TextStyles.TITLE_MEDIUM, null, 0L, TextAligns.center(), 0, activeComposer, 6, 108);
                            mz8.Q(activeComposer, uc6.e(resolvedRoot, 6.0F));
                            String hint;
                            EmptyMarker emptyForActions;
                            // With no tempo the hint is generic. A loudness of "Very Quiet" gives
                            // the volume hint. Otherwise the hint reports the BPM, the descriptor
                            // and the loudness.
                            if (heardTempo == null) {
                                hint = "Turn up media volume or try another section of the track.";
                                emptyForActions = emptyLocal;
                            } else {
                                String loudness = heardTempo.loudness;
                                if (!g13.A(loudness, "Very Quiet")) {
                                    int bpm = heardTempo.estimatedBpm;
                                    String descriptor = heardTempo.insightId;
                                    emptyForActions = emptyLocal;
                                    hint = aw4.o(new StringBuilder("Heard ~").append(bpm).append(" BPM ")
                                            .append(descriptor).append(" ("), loudness,
                                            "). Might be a sped-up edit or remix.");
                                } else {
                                    hint = "Audio was quiet \u2014 increase phone volume or hold closer so Aether hears it.";
                                    emptyForActions = emptyLocal;
                                }
                            }
                            v40.a(hint, bodyStyle, null, hintColor, TextAligns.center(), 0, activeComposer, 0, 100);
                            mz8.Q(activeComposer, uc6.e(resolvedRoot, 20.0F));
                            Key2 noMatchSetModifier;
                            o50 noMatchButtonAlignment;
                            // The system-sound button and the tempo search button exclude each
                            // other. The search button is considered only when the system-sound
                            // button is absent, and even then it needs a tempo whose loudness is
                            // not "Very Quiet".
                            if (!isSystemSound && onUseSystemSound != null) {
                                activeComposer.a0(-1257210830);
                                Modifier2 systemButtonSize = uc6.d(resolvedRoot);
                                resolvedEmpty = emptyForActions;
                                one = 1;
                                dh2.a("Use System Sound (No Pause)", onUseSystemSound, systemButtonSize, true,
                                        activeComposer, dirty1Copy >> 3 & 0x70 | 0xd86, 0);
                                mz8.Q(activeComposer, uc6.e(resolvedRoot, 10.0F));
                                activeComposer.s();
                                noMatchSetModifier = setModifierLocal;
                                noMatchButtonAlignment = noMatchRowAlignment;
                            } else {
                                noMatchSetModifier = setModifierLocal;
                                noMatchButtonAlignment = noMatchRowAlignment;
                                resolvedEmpty = emptyForActions;
                                one = 1;
                                if (heardTempo != null && !g13.A(heardTempo.loudness, "Very Quiet")) {
                                    activeComposer.a0(-1256748186);
                                    String searchLabel = q52.h("Search ", heardTempo.insightId, " in Aether");
                                    // The search action is rebuilt when onQueryAction's slot reads
                                    // changed or h(heardTempo) is true.
                                    boolean searchChanged = (dirty1Copy & 0x380000) == 1048576
                                            | activeComposer.h(heardTempo);
                                    Object searchAction = activeComposer.O();
                                    if (searchChanged || searchAction == resolvedEmpty) {
                                        searchAction = new RecognitionOverlayActions(onQueryAction, heardTempo, (byte) 20);
                                        activeComposer.k0(searchAction);
                                    }
                                    dh2.a(searchLabel, (be2) searchAction, uc6.d(resolvedRoot), true, activeComposer,
                                            3456, 0);
                                    mz8.Q(activeComposer, uc6.e(resolvedRoot, 10.0F));
                                    activeComposer.s();
                                } else {
                                    activeComposer.a0(-1256326307);
                                    activeComposer.s();
                                }
                            }
                            Modifier2 noMatchRowSize = uc6.d(resolvedRoot);
                            RowPolicy noMatchRowPolicy = RowLayouts.rowPolicy(hw3.Z(10.0F), noMatchButtonAlignment, activeComposer, 6);
                            int noMatchRowKey = Long.hashCode(ComposeUtils.currentKeyHash(activeComposer));
                            ComposeSlot noMatchRowLocals = activeComposer.y();
                            Modifier2 noMatchRowMaterialized = xh0.z(activeComposer, noMatchRowSize);
                            activeComposer.d0();
                            if (activeComposer.C()) {
                                activeComposer.k(nodeFactory);
                            } else {
                                activeComposer.n0();
                            }
                            Updater.set(activeComposer, setMeasurePolicy, noMatchRowPolicy);
                            Updater.set(activeComposer, setLocalMap, noMatchRowLocals);
                            Updater.setKeyHash(noMatchRowKey, activeComposer, setCompositeKey, activeComposer);
                            Updater.set(activeComposer, noMatchSetModifier, noMatchRowMaterialized);
                            dh2.a("Try Again", onRetry, s72.a(), false, activeComposer, dirty1Copy << 3 & 0x70 | 6, 8);
                            setModifierHolder = noMatchSetModifier;
                            dh2.a("Done", onClose, s72.a(), false, activeComposer, dirtyCopy >> 21 & 0x70 | 6, 8);
                            activeComposer.r();
                            activeComposer.r();
                            activeComposer.s();
                            resolvedSetModifier = setModifierHolder;
                        }
                        resolvedCloseBits = closeBitsCopy;
                        break content;
                    }
                    stateComposer.a0(356351743);
                    // dirtyCopy >> 12 & 0xe moves listeningState's slot from bits 13 to 15 to slot
                    // 0. The 8 sets bit 3, so ListeningVisualizer tests state with h.
                    ListeningVisualizer(listeningState, stateComposer, dirtyCopy >> 12 & 0xe | 8);
                    stateComposer.s();
                    resolvedEmpty = emptyValue;
                    resolvedRoot = modifierRoot;
                    activeComposer = stateComposer;
                    resolvedSetModifier = setModifierLocal;
                    resolvedCircle = circleShape;
                } else {
                    bodyComposer.a0(354438857);
                    // The item action wraps onQueryAction and is rebuilt only when that callback's
                    // slot (bits 19 to 21 of dirty1) reads changed.
                    int queryChanged = (dirty1Copy & 0x380000) == 1048576 ? 1 : 0;
                    Object historyItemAction = bodyComposer.O();
                    if (queryChanged != 0 || historyItemAction == emptyValue) {
                        historyItemAction = new RecognitionOverlayActions(onQueryAction, (byte) 5);
                        bodyComposer.k0(historyItemAction);
                    }
                    // Slots are remapped for the panel: history moves from bits 10 to 12 to slot
                    // 0, onClearHistory from dirty1 bits 16 to 18 to slot 2, and onRetry from
                    // dirty1 bits 1 to 3 to slot 3. onItemClick's slot is left at 0, so the panel
                    // tests it itself. onRetry is what the panel's Listen Again button calls.
                    IdentifiedHistoryPanel(history, (de2) historyItemAction, onClearHistory, onRetry, bodyComposer,
                            dirtyCopy >> 9 & 0xe | dirty1Copy >> 9 & 0x380 | dirty1Copy << 9 & 0x1c00);
                    bodyComposer.s();
                    resolvedEmpty = emptyValue;
                    resolvedRoot = modifierRoot;
                    activeComposer = bodyComposer;
                    resolvedSetModifier = setModifier;
                    resolvedCircle = circle;
                    footerColor = contentColor;
                }
                resolvedCloseBits = closeBitsCopy;
                one = 1;
            }
            activeComposer.r();
            // The footer is drawn only while history is hidden. When the overlay permission is
            // needed, that chip is the only one. Otherwise the system-sound chip appears when
            // available, or else the pin chip when onPinBubble is non-null, and the dismiss chip
            // is added while listening.
            if (!showHistory) {
                activeComposer.a0(1170307088);
                Alignments.Bias bottomCenter = Alignments.BOTTOM_CENTER;
                Modifier2 footerModifier = g21.W(InsetsPadding.windowInsetsPadding(BoxAlign.INSTANCE.align(resolvedRoot, bottomCenter), InsetsPadding.navigationBars), 20.0F, 0.0F, 20.0F, 26.0F, 2);
                RowPolicy footerPolicy = RowLayouts.rowPolicy(hw3.Z(10.0F), footerRowAlignment, activeComposer, 54);
                int footerKey = Long.hashCode(ComposeUtils.currentKeyHash(activeComposer));
                ComposeSlot footerLocals = activeComposer.y();
                Modifier2 footerMaterialized = xh0.z(activeComposer, footerModifier);
                activeComposer.d0();
                if (activeComposer.C()) {
                    activeComposer.k(nodeFactory);
                } else {
                    activeComposer.n0();
                }
                Updater.set(activeComposer, setMeasurePolicy, footerPolicy);
                Updater.set(activeComposer, setLocalMap, footerLocals);
                Updater.setKeyHash(footerKey, activeComposer, setCompositeKey, activeComposer);
                Updater.set(activeComposer, resolvedSetModifier, footerMaterialized);
                if (needsOverlayPermission) {
                    activeComposer.a0(-1254554027);
                    Object overlayShape = resolvedCircle;
                    Modifier2 overlayClip = Drawing.clip(resolvedRoot, overlayShape);
                    long overlayColor = footerColor;
                    Modifier2 overlayChip = t71.k(xs8.d(fo0.c(0.14F, overlayColor), overlayClip), 0.75F,
                            fo0.c(0.28F, overlayColor), overlayShape);
                    Object overlayRipple = Indications.ripple();
                    // one is 1 on every path that reaches this point. The test yields 1 only when
                    // onAllowOverlay's slot (bits 10 to 12 of dirty1) reads 2048.
                    int overlayChanged = (dirty1Copy & 0x1c00) != 2048 ? 0 : one;
                    Object overlayAction = activeComposer.O();
                    if (overlayChanged != 0 || overlayAction == resolvedEmpty) {
                        overlayAction = onAllowOverlay;
                        activeComposer.k0(overlayAction);
                    }
                    Modifier2 overlayButton = Padding.symmetric(Modifiers.clickable(overlayChip, false, null, overlayRipple, (be2) overlayAction, 11),
                            16.0F, 10.0F);
                    MeasurePolicy overlayPolicy = BoxLayouts.measurePolicy(boxAlignment, false);
                    int overlayKey = Long.hashCode(ComposeUtils.currentKeyHash(activeComposer));
                    ComposeSlot overlayLocals = activeComposer.y();
                    Modifier2 overlayMaterialized = xh0.z(activeComposer, overlayButton);
                    activeComposer.d0();
                    if (activeComposer.C()) {
                        activeComposer.k(nodeFactory);
                    } else {
                        activeComposer.n0();
                    }
                    Updater.set(activeComposer, setMeasurePolicy, overlayPolicy);
                    Updater.set(activeComposer, setLocalMap, overlayLocals);
                    Updater.setKeyHash(overlayKey, activeComposer, setCompositeKey, activeComposer);
                    Updater.set(activeComposer, resolvedSetModifier, overlayMaterialized);
                    v40.a("Allow Pop-Up Overlay", bodyStyle, null, overlayColor, null, 0, activeComposer, 3078, 116);
                    activeComposer.r();
                    activeComposer.s();
                } else {
                    Object chipShape = resolvedCircle;
                    Alignments.Bias chipAlignment = boxAlignment;
                    TextStyle3 chipStyle = bodyStyle;
                    long chipColor = footerColor;
                    activeComposer.a0(-1253928478);
                    ModifierCompanion footerRoot;
                    Key2 footerSetCompositeKey;
                    Key2 footerSetModifier;
                    if (!isSystemSound && onUseSystemSound != null) {
                        activeComposer.a0(-1253895866);
                        Modifier2 systemClip = Drawing.clip(resolvedRoot, chipShape);
                        Key2 modifierSetter = resolvedSetModifier;
                        footerRoot = resolvedRoot;
                        Modifier2 systemBackground = xs8.d(fo0.c(0.16F, chipColor), systemClip);
                        footerSetCompositeKey = setCompositeKey;
                        Modifier2 systemChip = t71.k(systemBackground, 0.75F, fo0.c(0.3F, chipColor), chipShape);
                        Object systemRipple = Indications.ripple();
                        int systemChanged = (dirty1Copy & 0x380) == 256 ? 1 : 0;
                        Object systemAction = activeComposer.O();
                        if (systemChanged != 0 || systemAction == resolvedEmpty) {
                            systemAction = onUseSystemSound;
                            activeComposer.k0(systemAction);
                        }
                        Modifier2 systemButton = Padding.symmetric(Modifiers.clickable(systemChip, false, null, systemRipple, (be2) systemAction, 11),
                                16.0F, 10.0F);
                        MeasurePolicy systemPolicy = BoxLayouts.measurePolicy(chipAlignment, false);
                        int systemKey = Long.hashCode(ComposeUtils.currentKeyHash(activeComposer));
                        ComposeSlot systemLocals = activeComposer.y();
                        Modifier2 systemMaterialized = xh0.z(activeComposer, systemButton);
                        activeComposer.d0();
                        if (activeComposer.C()) {
                            activeComposer.k(nodeFactory);
                        } else {
                            activeComposer.n0();
                        }
                        Updater.set(activeComposer, setMeasurePolicy, systemPolicy);
                        Updater.set(activeComposer, setLocalMap, systemLocals);
                        Updater.setKeyHash(systemKey, activeComposer, footerSetCompositeKey, activeComposer);
                        footerSetModifier = modifierSetter;
                        Updater.set(activeComposer, footerSetModifier, systemMaterialized);
                        v40.a("System Sound \u00b7 No Pause", chipStyle, null, chipColor, null, 0, activeComposer, 3078,
                                116);
                        activeComposer.r();
                        activeComposer.s();
                    } else {
                        footerSetModifier = resolvedSetModifier;
                        footerRoot = resolvedRoot;
                        footerSetCompositeKey = setCompositeKey;
                        int dirtyForPin = dirty1Copy;
                        if (onPinBubble != null) {
                            activeComposer.a0(-1253243471);
                            Modifier2 pinClip = Drawing.clip(footerRoot, chipShape);
                            Modifier2 pinChip = t71.k(xs8.d(fo0.c(0.12F, chipColor), pinClip), 0.75F,
                                    fo0.c(0.22F, chipColor), chipShape);
                            Object pinRipple = Indications.ripple();
                            int pinChanged = (dirtyForPin & 0xe000) == 16384 ? 1 : 0;
                            Object pinAction = activeComposer.O();
                            if (pinChanged != 0 || pinAction == resolvedEmpty) {
                                pinAction = onPinBubble;
                                activeComposer.k0(pinAction);
                            }
                            Modifier2 pinButton = Padding.symmetric(Modifiers.clickable(pinChip, false, null, pinRipple, (be2) pinAction, 11), 16.0F,
                                    10.0F);
                            MeasurePolicy pinPolicy = BoxLayouts.measurePolicy(chipAlignment, false);
                            int pinKey = Long.hashCode(ComposeUtils.currentKeyHash(activeComposer));
                            ComposeSlot pinLocals = activeComposer.y();
                            Modifier2 pinMaterialized = xh0.z(activeComposer, pinButton);
                            activeComposer.d0();
                            if (activeComposer.C()) {
                                activeComposer.k(nodeFactory);
                            } else {
                                activeComposer.n0();
                            }
                            Updater.set(activeComposer, setMeasurePolicy, pinPolicy);
                            Updater.set(activeComposer, setLocalMap, pinLocals);
                            Updater.setKeyHash(pinKey, activeComposer, footerSetCompositeKey, activeComposer);
                            Updater.set(activeComposer, footerSetModifier, pinMaterialized);
                            v40.a("Pin Floating Bubble", chipStyle, null, chipColor, null, 0, activeComposer, 3078, 116);
                            activeComposer.r();
                            activeComposer.s();
                        } else {
                            activeComposer.a0(-1252652456);
                            activeComposer.s();
                        }
                    }
                    if (isListening) {
                        activeComposer.a0(-1252597090);
                        Modifier2 dismissClip = Drawing.clip(footerRoot, chipShape);
                        Modifier2 dismissChip = t71.k(xs8.d(fo0.c(0.08F, chipColor), dismissClip), 0.75F,
                                fo0.c(0.14F, chipColor), chipShape);
                        Object dismissRipple = Indications.ripple();
                        // The dismiss action is rebuilt when onClose's slot (bits 25 to 27 of
                        // dirty) reads changed.
                        int dismissChanged = resolvedCloseBits != 67108864 ? 0 : one;
                        Object dismissAction = activeComposer.O();
                        if (dismissChanged != 0 || dismissAction == resolvedEmpty) {
                            dismissAction = onClose;
                            activeComposer.k0(dismissAction);
                        }
                        Modifier2 dismissButton = Padding.symmetric(Modifiers.clickable(dismissChip, false, null, dismissRipple, (be2) dismissAction, 11),
                                16.0F, 10.0F);
                        MeasurePolicy dismissPolicy = BoxLayouts.measurePolicy(chipAlignment, false);
                        int dismissKey = Long.hashCode(ComposeUtils.currentKeyHash(activeComposer));
                        ComposeSlot dismissLocals = activeComposer.y();
                        Modifier2 dismissMaterialized = xh0.z(activeComposer, dismissButton);
                        activeComposer.d0();
                        if (activeComposer.C()) {
                            activeComposer.k(nodeFactory);
                        } else {
                            activeComposer.n0();
                        }
                        Updater.set(activeComposer, setMeasurePolicy, dismissPolicy);
                        Updater.set(activeComposer, setLocalMap, dismissLocals);
                        Updater.setKeyHash(dismissKey, activeComposer, footerSetCompositeKey, activeComposer);
                        Updater.set(activeComposer, footerSetModifier, dismissMaterialized);
                        v40.a("Tap anywhere to close", chipStyle, null, fo0.c(0.78F, chipColor), null, 0,
                                activeComposer, 3078, 116);
                        activeComposer.r();
                        activeComposer.s();
                    } else {
                        activeComposer.a0(-1251987816);
                        activeComposer.s();
                    }
                    activeComposer.s();
                }
                activeComposer.r();
                activeComposer.s();
            } else {
                activeComposer.a0(1173235255);
                activeComposer.s();
            }
            activeComposer.r();
        } else {
            activeComposer = composerImpl;
            activeComposer.U();
        }
        fk5 scope = activeComposer.t();
        if (scope != null) {
            // The ScreenContent passed to scope.e gets the caller's changed and changed1, not the computed
            // dirty values.
            scope.e(new ScreenContent(isListening, needsMicrophone, showHistory, history, listeningState, result, isSystemSound,
                    needsOverlayPermission, onClose, onToggleHistory, onRetry, onAllowMicrophone, onUseSystemSound,
                    onAllowOverlay, onPinBubble, onClearHistory, onQueryAction, changed, changed1));
        }
    }
}

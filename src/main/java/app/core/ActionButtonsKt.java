/*
 * Draws a set of circular and pill-shaped action controls with the composer API: a labeled glass
 * button, an icon button, an animated toggle switch, a search bar, a "more" button and a
 * download-progress badge. Every control follows the same sequence. It opens a restart group,
 * builds a dirty mask from the caller's change bits and the composer's own comparisons, and either
 * runs its body or skips to the group end. It then stores a block holding its arguments on the
 * recompose scope. Bodies cache callbacks and semantics lambdas in remembered slots and emit
 * layout nodes through the same five SharedHelpers sends. SearchBar nests IconButton for its clear
 * and recognize actions, and playButton forwards to LabeledIconButton.
 */
package app.core;

public abstract class ActionButtonsKt {
    /**
     * Packed colour built once at class initialisation through ColorFactory; it is public so other
     * screens can share it.
     */
    public static final long highlightColor = ColorFactory.argbLong(4281940285L);

    /**
     * Emits a 42-unit circular glass button that centres a text label, adds horizontal padding of
     * 22, and shows a ripple only when enabled. changed carries per-argument change bits from the
     * caller. changed1 carries default flags: 4 means use the default modifier and 8 means use the
     * default enabled value, which is true.
     */
    public static final void LabeledIconButton(final String label, final Callback onClick, Modifier2 modifier, boolean enabled, Composer composer, final int changed, final int changed1) {
        // Calling getClass on onClick throws NullPointerException for a null callback before any
        // group is opened, so the composer's group stack is never left half-built.
        onClick.getClass();
        ComposerImpl impl = (ComposerImpl) composer;
        // Every path through this method must reach endRestartGroup after this call, or the
        // composer's group nesting goes out of balance.
        impl.startRestartGroup(2144124851);
        // Dirty bits: which arguments changed since the last composition
        int dirty;
        // Each argument owns a group of bits: label uses 6, onClick 48, modifier 384 and enabled
        // 3072. When the caller sent nothing for a slot, the composer compares the value and sets
        // the upper bit for changed (4 for label) or the lower bit for unchanged (2). For example,
        // an unchanged label on a fresh call gives 2.
        if ((changed & 6) == 0) {
            dirty = (impl.changed(label) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= impl.changedInstance(onClick) ? 32 : 16;
        }
        // When the default flag is set, the slot is filled with both bits (384). The value is then
        // never compared, and the real default is substituted only inside the body.
        int modifierDefault = changed1 & 4;
        Modifier2 currentModifier;
        if (modifierDefault != 0) {
            dirty |= 384;
            currentModifier = modifier;
        } else if ((changed & 384) == 0) {
            currentModifier = modifier;
            dirty |= impl.changed(modifier) ? 256 : 128;
        } else {
            currentModifier = modifier;
        }
        int enabledDefault = changed1 & 8;
        if (enabledDefault != 0) {
            dirty |= 3072;
        } else if ((changed & 3072) == 0) {
            dirty |= impl.changed(enabled) ? 2048 : 1024;
        }
        // 1171 keeps bit 0 and the lower "unchanged" bit of each of the four slots, and 1170 is
        // that pattern without bit 0. If every slot reports unchanged (2+16+128+1024 = 1170), the
        // second argument is false and the composer may skip the body. A changed label gives 4 in
        // place of 2, the mask result becomes 1168, and the body runs.
        if (impl.shouldExecute(dirty & 1, (dirty & 1171) != 1170)) {
            ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
            // Defaults are applied here rather than earlier, so the skip path keeps the caller's
            // own modifier value for the restart block.
            if (modifierDefault != 0) {
                currentModifier = modifierCompanion;
            }
            if (enabledDefault != 0) {
                enabled = true;
            }
            // One press state feeds both glassSurface and pressable below, so the surface effect
            // follows the same presses that trigger the click.
            PressState colors = GlassEffects.rememberPressState(impl);
            HapticFeedbackHelper owner = (HapticFeedbackHelper) impl.consume(TextComposables.localHaptics);
            Modifier2 modifier3 = Padding.size(currentModifier, 42.0f);
            // rememberedValue returns the Empty marker on first composition only. After that it
            // returns whatever was stored at this slot position, so the order of remembered reads
            // in this body must not change between runs.
            Object rememberedValue = impl.rememberedValue();
            EmptyMarker emptyMarker = EmptyValues.Empty;
            if (rememberedValue == emptyMarker) {
                rememberedValue = new ActionDispatcher((byte) 29);
                impl.updateRememberedValue(rememberedValue);
            }
            Modifier2 composed = SemanticsModifiers.semantics(modifier3, (ScopeBlock) rememberedValue);
            RoundShape shape3 = RoundShape.CIRCLE;
            GlassRole buttonKind = GlassRole.Key;
            Modifier2 modifier5 = modifierCompanion;
            // The surface is layered onto the semantics-wrapped, sized modifier. The value 384
            // fills the third argument's slot for the constant GlassRole.Key, and 56 is that
            // call's own default mask.
            Modifier2 modifier4 = GlassEffects.glassSurface(composed, shape3, buttonKind, colors, 0L, null, null, impl, 384, 56);
            // The ripple's remembered FixedValues exists only while enabled. Each branch opens a
            // replaceable group with its own key, so flipping enabled does not shift the slots
            // read after it.
            if (enabled) {
                impl.startReplaceableGroup(-1080307985);
                Object rememberedValue2 = impl.rememberedValue();
                if (rememberedValue2 == emptyMarker) {
                    rememberedValue2 = new FixedValues((byte) 0);
                    impl.updateRememberedValue(rememberedValue2);
                }
                modifier5 = BaseState.ripple(modifier5, shape3, (Callback) rememberedValue2);
            } else {
                impl.startReplaceableGroup(-1080306917);
            }
            impl.endGroup(false);
            // The ripple is chained after the glass surface, so it applies to the same circular
            // shape. When disabled, modifier5 is still the plain companion, and then() just adds
            // nothing.
            Modifier2 modifier6 = modifier4.then(modifier5);
            boolean localEnabled = (Boolean) impl.consume(GlassEffects.localDarkTheme);
            // The click handler is rebuilt only when the haptics owner instance differs or
            // onClick's slot reads 32 (changed). Otherwise the cached ClickHandler keeps the
            // previous owner and callback pair.
            boolean clickChanged = impl.changedInstance(owner) | (dirty & 112) == 32;
            Object rememberedValue3 = impl.rememberedValue();
            if (clickChanged || rememberedValue3 == emptyMarker) {
                rememberedValue3 = new ClickHandler(owner, onClick, (byte) 5);
                impl.updateRememberedValue(rememberedValue3);
            }
            // pressable receives the shared press state, the theme flag read from
            // GlassEffects.localDarkTheme, false for its fourth flag, and the cached handler.
            // Horizontal padding is added only after the press area is set up.
            Modifier2 padded = Padding.horizontal(GlassEffects.pressable(modifier6, colors, localEnabled, false, (ClickAction) rememberedValue3), 22.0f, 0.0f, 2);
            BoxMeasurePolicy layout2 = BoxLayouts.boxMeasurePolicy(Alignments.CENTER, false);
            // The composite key hash, the current local scope and the materialized modifier must
            // be read before startNode, because they are sent into the node just opened.
            int hashCode = Long.hashCode(impl.compositeKeyHash);
            ComposeSlot slotCurrentCompositionLocalScope = impl.currentCompositionLocalScope();
            Modifier2 contentModifierMaterialize = ComposedModifier.materialize(impl, padded);
            AppTheme.k.getClass();
            impl.startNode();
            // While inserting, a new layout node is created from the shared constructor. On later
            // runs the existing node at this position is reused.
            if (impl.inserting) {
                impl.createNode(ComposeViewNode.CONSTRUCTOR);
            } else {
                impl.useNode();
            }
            // These five sends push the measure policy, local scope, key hash, a unit marker and
            // the modifier into the node. Each one except the unit marker is sent only when the
            // value differs from what the node holds.
            SharedHelpers.sendIfChanged(impl, ImageUtils.TYPE_26, layout2);
            SharedHelpers.sendIfChanged(impl, ImageUtils.TYPE_25, slotCurrentCompositionLocalScope);
            SharedHelpers.sendIfChanged(impl, ImageUtils.TYPE_27, Integer.valueOf(hashCode));
            SharedHelpers.sendUnit(impl);
            SharedHelpers.sendIfChanged(impl, ImageUtils.TYPE_24, contentModifierMaterialize);
            // dirty & 14 forwards label's own slot bits as Text.draw's first-argument bits, so the
            // text can skip when only other arguments changed.
            Text.draw(label, TextStyles.BODY_LARGE, null, 0L, null, 0, impl, dirty & 14, 124);
            // endGroup(true) closes the node group opened by startNode. The replaceable group
            // earlier was closed with false.
            impl.endGroup(true);
        } else {
            // The skip path leaves every remembered slot and child node as it was.
            impl.skipToGroupEnd();
        }
        RecomposeScope recomposeScopeEndRestartGroup = impl.endRestartGroup();
        // endRestartGroup returns null when nothing in the body read state that could trigger a
        // rerun, and then no restart block is stored.
        if (recomposeScopeEndRestartGroup != null) {
            // The block captures the arguments and both masks so the scope can run this function
            // again with the same inputs.
            recomposeScopeEndRestartGroup.block = new LabeledIconButtonContent(label, onClick, currentModifier, enabled, changed, changed1);
        }
    }

    /**
     * Emits a 48-unit-high circular clickable box with a centred icon and a semantics label.
     * changed1 flags are 32 for the default icon size (22) and 64 for the default colour (null,
     * which is drawn as Color2.DEFAULT).
     */
    public static final void IconButton(final IconType iconType, final String label, final Callback onClick, Modifier2 modifier, boolean buttonEnabled, float icon, ColorValue colorValue, Composer composer, final int changed, final int changed1) {
        onClick.getClass();
        ComposerImpl impl = (ComposerImpl) composer;
        impl.startRestartGroup(-134024559);
        int dirty;
        // iconType is compared by ordinal, so two enum constants compare only by position. Slots
        // are iconType 6, label 48 and onClick 384.
        if ((changed & 6) == 0) {
            dirty = (impl.changed(iconType.ordinal()) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= impl.changed(label) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= impl.changedInstance(onClick) ? 256 : 128;
        }
        // 27648 is 3072 + 24576, which fills the modifier and buttonEnabled slots with both bits,
        // so those two arguments never count toward the skip decision.
        int dirty1 = dirty | 27648;
        int iconDefault = changed1 & 32;
        if (iconDefault != 0) {
            // With the icon default flag, 224256 = 196608 + 27648, which also fills the icon slot
            // (196608) so its value is not compared.
            dirty1 = 224256 | dirty;
        } else if ((196608 & changed) == 0) {
            dirty1 |= impl.changed(icon) ? 131072 : 65536;
        }
        int colorDefault = changed1 & 64;
        ColorValue currentColor;
        if (colorDefault != 0) {
            dirty1 |= 1572864;
            currentColor = colorValue;
        } else if ((1572864 & changed) == 0) {
            currentColor = colorValue;
            dirty1 |= impl.changed(colorValue) ? 1048576 : 524288;
        } else {
            currentColor = colorValue;
        }
        Modifier2 currentModifier;
        // 599186 = 524288 + 65536 + 8192 + 1024 + 128 + 16 + 2, the all-unchanged pattern for the
        // seven slots. Any changed bit in place of its lower twin makes the comparison true and
        // runs the body.
        if (impl.shouldExecute(dirty1 & 1, (599187 & dirty1) != 599186)) {
            if (iconDefault != 0) {
                icon = 22.0f;
            }
            if (colorDefault != 0) {
                currentColor = null;
            }
            ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
            Modifier2 modifier3 = Padding.height(modifierCompanion, 48.0f);
            // The semantics lambda captures the label, so it is rebuilt only when label's slot
            // reads 32.
            boolean labelChanged = (dirty1 & 112) == 32;
            Object rememberedValue = impl.rememberedValue();
            if (labelChanged || rememberedValue == EmptyValues.Empty) {
                rememberedValue = new ContentActionBlock(label, (byte) 1);
                impl.updateRememberedValue(rememberedValue);
            }
            // The order of the chain matters: semantics first, then a circular clip so the click
            // area and its indication stay round, then clickable with enabled fixed to true and
            // the caller's onClick.
            Modifier2 clickable = VoiceFilter.clickable(Modifiers.clip(Semantics.semantics(modifier3, (kotlin.jvm.functions.Function1) rememberedValue), RoundShape.CIRCLE),
                    true, null, null, onClick, 0);
            BoxMeasurePolicy layout2 = BoxLayouts.boxMeasurePolicy(Alignments.CENTER, false);
            int hashCode = Long.hashCode(impl.compositeKeyHash);
            ComposeSlot slotCurrentCompositionLocalScope = impl.currentCompositionLocalScope();
            Modifier2 contentModifierMaterialize = ComposedModifier.materialize(impl, clickable);
            AppTheme.k.getClass();
            impl.startNode();
            if (impl.inserting) {
                impl.createNode(ComposeViewNode.CONSTRUCTOR);
            } else {
                impl.useNode();
            }
            SharedHelpers.sendIfChanged(impl, ImageUtils.TYPE_26, layout2);
            SharedHelpers.sendIfChanged(impl, ImageUtils.TYPE_25, slotCurrentCompositionLocalScope);
            SharedHelpers.sendIfChanged(impl, ImageUtils.TYPE_27, Integer.valueOf(hashCode));
            SharedHelpers.sendUnit(impl);
            SharedHelpers.sendIfChanged(impl, ImageUtils.TYPE_24, contentModifierMaterialize);
            // dirty1 & 14 passes iconType's bits as the icon's first slot. Shifting by 9 moves the
            // icon-size slot (131072 or 65536) down to 256 or 128, inside the 896 mask that icon()
            // uses for its third argument, the size.
            IconViews.icon(iconType, null, icon, currentColor != null ? currentColor.value : Color2.DEFAULT, 0.0f, impl, dirty1 & 14 | dirty1 >> 9 & 896, 18);
            impl.endGroup(true);
            buttonEnabled = true;
            currentModifier = modifierCompanion;
        } else {
            impl.skipToGroupEnd();
            currentModifier = modifier;
        }
        RecomposeScope recomposeScopeEndRestartGroup = impl.endRestartGroup();
        if (recomposeScopeEndRestartGroup != null) {
            recomposeScopeEndRestartGroup.block = new IconButtonContent(iconType, label, onClick, currentModifier, buttonEnabled, icon, currentColor, changed, changed1);
        }
    }

    /**
     * Draws a 51 by 31 switch on a canvas from two animated values: one for position (driven by z)
     * and one for a pressed flag held in remembered state. Argument slots are z 6, onClick 48,
     * label 384, and the modifier, which is forced to 3072.
     */
    public static final void ToggleSwitch(int i, Composer composer, Callback onClick, Modifier2 modifier, String label, boolean z) {
        onClick.getClass();
        ComposerImpl impl = (ComposerImpl) composer;
        impl.startRestartGroup(225350086);
        int dirty;
        if ((i & 6) == 0) {
            dirty = (impl.changed(z) ? 4 : 2) | i;
        } else {
            dirty = i;
        }
        if ((i & 48) == 0) {
            dirty |= impl.changedInstance(onClick) ? 32 : 16;
        }
        // The label slot is compared only when the caller left it unset, and 3072 then fills the
        // modifier slot so it never counts as changed.
        int dirty1 = ((i & 384) == 0 ? dirty | (impl.changed(label) ? 256 : 128) : dirty) | 3072;
        Modifier2 currentModifier;
        if (impl.shouldExecute(dirty1 & 1, (dirty1 & 1171) != 1170)) {
            HapticFeedbackHelper owner = (HapticFeedbackHelper) impl.consume(TextComposables.localHaptics);
            Object objRememberedValue = impl.rememberedValue();
            EmptyMarker emptyMarker = EmptyValues.Empty;
            if (objRememberedValue == emptyMarker) {
                // The interaction source is created once and shared by the effect and the
                // clickable, so both see the same press events.
                objRememberedValue = new PressSource();
                impl.updateRememberedValue(objRememberedValue);
            }
            PressSource interactionSource = (PressSource) objRememberedValue;
            Object objRememberedValue2 = impl.rememberedValue();
            if (objRememberedValue2 == emptyMarker) {
                // A remembered Boolean state starting at false. It is the value the second
                // animation follows.
                objRememberedValue2 = StateFactory.mutableStateOf(Boolean.FALSE);
                impl.updateRememberedValue(objRememberedValue2);
            }
            ParcelableState floatState = (ParcelableState) objRememberedValue2;
            Object objRememberedValue3 = impl.rememberedValue();
            if (objRememberedValue3 == emptyMarker) {
                // The effect block is built once with the interaction source and the pressed
                // state, and its third argument is null.
                objRememberedValue3 = new Callback3(interactionSource, floatState, null, (byte) 20);
                impl.updateRememberedValue(objRememberedValue3);
            }
            // The effect is keyed by interactionSource, which is itself remembered, so it is not
            // restarted on ordinary recompositions.
            MathUtils.launchedEffect(impl, objRememberedValue3, interactionSource);
            // The position target is 1 when on and 0 when off. The spring then moves the drawn
            // value between them rather than jumping.
            float target = z ? 1.0f : 0.0f;
            CoroutineContextHolder defaultEasing = Easings.DEFAULT;
            ObservedState floatStateAnimateFloat = AnimationHelpers.animateFloat(target, Easings.spring(0.34f, 0.8f, null), "toggle", impl, 3072);
            // The press animation reads floatState's current value, so it retargets whenever that
            // state flips. It uses its own spring and its own label so the two animations stay
            // distinct.
            ObservedState floatStateAnimateFloat2 = AnimationHelpers.animateFloat(((Boolean) floatState.getValue()).booleanValue() ? 1.0f : 0.0f, Easings.spring(0.26f, 1.0f, null), "toggle press", impl, 3072);
            ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
            Modifier2 modifier3 = Padding.size(modifierCompanion, 51.0f, 31.0f);
            // The semantics lambda holds both label and z, so it is rebuilt when either slot
            // reports changed (4 for z, 256 for label).
            boolean z3 = (dirty1 & 14) == 4 | (dirty1 & 896) == 256;
            Object objRememberedValue4 = impl.rememberedValue();
            if (z3 || objRememberedValue4 == emptyMarker) {
                objRememberedValue4 = new ToggleLabelLambda((byte) 0, label, z);
                impl.updateRememberedValue(objRememberedValue4);
            }
            Modifier2 composed = SemanticsModifiers.semantics(modifier3, (ScopeBlock) objRememberedValue4);
            // The click handler is rebuilt when onClick's slot reads 32 or when the haptics owner
            // is a different instance.
            boolean z4 = (dirty1 & 112) == 32 | impl.changedInstance(owner);
            Object objRememberedValue5 = impl.rememberedValue();
            if (z4 || objRememberedValue5 == emptyMarker) {
                objRememberedValue5 = new ClickHandler(owner, onClick, (byte) 3);
                impl.updateRememberedValue(objRememberedValue5);
            }
            Modifier2 clickable = Modifiers.clickable(composed, interactionSource, null, (ClickAction) objRememberedValue5);
            // The draw lambda is rebuilt when either animated state holder differs from the one
            // cached in this slot.
            boolean zChanged = impl.changed(floatStateAnimateFloat2) | impl.changed(floatStateAnimateFloat);
            Object objRememberedValue6 = impl.rememberedValue();
            if (zChanged || objRememberedValue6 == emptyMarker) {
                objRememberedValue6 = new ToggleDrawLambda(floatStateAnimateFloat2, floatStateAnimateFloat, (byte) 0);
                impl.updateRememberedValue(objRememberedValue6);
            }
            // The final 0 is the canvas call's own change mask. The canvas gets the whole chain:
            // size, semantics and clickable.
            DrawModifiers.canvas(clickable, objRememberedValue6, impl, 0);
            currentModifier = modifierCompanion;
        } else {
            impl.skipToGroupEnd();
            currentModifier = modifier;
        }
        RecomposeScope recomposeScopeEndRestartGroup = impl.endRestartGroup();
        if (recomposeScopeEndRestartGroup != null) {
            // The restart block receives the argument mask i unchanged, in this overload's own
            // argument order.
            recomposeScopeEndRestartGroup.block = new TwoArgAction(z, onClick, label, currentModifier, i);
        }
    }

    /**
     * Draws a 48-high pill search field: a leading search icon, a weighted text area with a
     * placeholder, and one trailing slot. That slot shows one of three controls, or nothing. z
     * selects the first branch, a non-empty text the clear button, and a non-null callback the
     * recognize button; only when none applies is the slot empty. onSearch is wrapped with the
     * current text for the keyboard action, and searchQuery receives focus requests.
     */
    public static final void SearchBar(final String text, final ComposeFunction onValueChange, final ComposeFunction onSearch, Modifier2 composedExtensions, boolean z, FocusRequester searchQuery, ComposeFunction composeFunction, DrawBehavior drawBehavior, Callback callback, Composer composer, final int i) {
        // The three required arguments are null-checked up front. The remaining ones, including
        // callback, may be null.
        text.getClass();
        onValueChange.getClass();
        onSearch.getClass();
        ComposerImpl impl = (ComposerImpl) composer;
        impl.startRestartGroup(1385591226);
        // Change bits for each compared argument are ORed straight into i: text 6, onValueChange
        // 48, onSearch 384, modifier 3072, z 24576, drawBehavior 12582912 and callback 100663296.
        int dirty = i | (impl.changed(text) ? 4 : 2) | (impl.changedInstance(onValueChange) ? 32 : 16) | (impl.changedInstance(onSearch) ? 256 : 128) | (impl.changed(composedExtensions) ? 2048 : 1024) | (impl.changed(z) ? 16384 : 8192) | (impl.changed(drawBehavior) ? 8388608 : 4194304) | (impl.changedInstance(callback) ? 67108864 : 33554432);
        if (impl.shouldExecute(dirty & 1, (38347923 & dirty) != 38347922)) {
            // Inside the defaults group, bit 0 of i together with still-valid defaults lets the
            // composer skip the default computation.
            impl.startDefaults();
            if ((i & 1) != 0 && !impl.getDefaultsInvalid()) {
                impl.skipToGroupEnd();
            }
            impl.endDefaults();
            PressState colors = GlassEffects.rememberPressState(impl);
            // Shifting by 3 moves drawBehavior's slot (8388608 or 4194304) down to 1048576 or
            // 524288, inside the 3670016 mask for glassSurface's seventh argument, which is where
            // drawBehavior is passed.
            Modifier2 modifierSurface = GlassEffects.glassSurface(Padding.size(Padding.weight(composedExtensions, 1.0f), 48.0f), RoundShape.CIRCLE, GlassRole.Key, colors, 0L, null, drawBehavior, impl, dirty >> 3 & 3670016 | 384, 24);
            boolean zBooleanValue = (Boolean) impl.consume(GlassEffects.localDarkTheme);
            Object objRememberedValue = impl.rememberedValue();
            EmptyMarker emptyMarker = EmptyValues.Empty;
            if (objRememberedValue == emptyMarker) {
                // Built only on the first composition, so the press action keeps the searchQuery
                // seen then.
                objRememberedValue = new ActionWrapper(searchQuery, (byte) 21);
                impl.updateRememberedValue(objRememberedValue);
            }
            // pressable gets true as its fourth flag here, while LabeledIconButton passes false.
            // Padding of 20 and 10 is applied to the first and third edges.
            Modifier2 padded = Padding.edges(GlassEffects.pressable(modifierSurface, colors, zBooleanValue, true, (ClickAction) objRememberedValue), 20.0f, 0.0f, 10.0f, 0.0f, 10);
            VerticalAlign rowAlignment = Alignments.START;
            // The row puts its children in order: icon, a 12-unit spacer, then the weighted inner
            // box holding the field.
            RowPolicy rowPolicy = RowLayouts.rowPolicy(Arrangements.Start, rowAlignment, impl, 48);
            int hashCode = Long.hashCode(impl.compositeKeyHash);
            ComposeSlot slotCurrentCompositionLocalScope = impl.currentCompositionLocalScope();
            Modifier2 modifierMaterialize = ComposedModifier.materialize(impl, padded);
            AppTheme.k.getClass();
            impl.startNode();
            boolean inserting = impl.inserting;
            NodeFactory constructor = ComposeViewNode.CONSTRUCTOR;
            if (inserting) {
                impl.createNode(constructor);
            } else {
                impl.useNode();
            }
            Key2 measurePolicyKey = ImageUtils.TYPE_26;
            SharedHelpers.sendIfChanged(impl, measurePolicyKey, rowPolicy);
            Key2 localMapKey = ImageUtils.TYPE_25;
            SharedHelpers.sendIfChanged(impl, localMapKey, slotCurrentCompositionLocalScope);
            Key2 hashKey = ImageUtils.TYPE_27;
            SharedHelpers.sendIfChanged(impl, hashKey, Integer.valueOf(hashCode));
            SharedHelpers.sendUnit(impl);
            Key2 modifierKey = ImageUtils.TYPE_24;
            SharedHelpers.sendIfChanged(impl, modifierKey, modifierMaterialize);
            long accent = Color2.accent;
            // The value 390 marks the icon call's first, second and third argument slots as fixed:
            // 6 + 384 for its two constant arguments and 0 for the null.
            IconViews.icon(IconType.Search, null, 18.0f, accent, 0.0f, impl, 390, 18);
            ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
            EffectRunner.spacer(impl, Padding.width(modifierCompanion, 12.0f));
            ScrollHolder weightModifier = new ScrollHolder(1.0f, true);
            // The inner box aligns to END, and its placeholder and text field are laid out as
            // overlapping children.
            BoxMeasurePolicy layout2BoxMeasurePolicy = BoxLayouts.boxMeasurePolicy(Alignments.END, false);
            int hashCode1 = Long.hashCode(impl.compositeKeyHash);
            ComposeSlot slotCurrentCompositionLocalScope2 = impl.currentCompositionLocalScope();
            Modifier2 modifierMaterialize2 = ComposedModifier.materialize(impl, weightModifier);
            impl.startNode();
            if (impl.inserting) {
                impl.createNode(constructor);
            } else {
                impl.useNode();
            }
            SharedHelpers.sendIfChanged(impl, measurePolicyKey, layout2BoxMeasurePolicy);
            SharedHelpers.sendIfChanged(impl, localMapKey, slotCurrentCompositionLocalScope2);
            // For this inner node, Floats.setInt takes the place of the hash send followed by the
            // unit marker used for the outer node.
            Floats.setInt(hashCode1, impl, hashKey, impl);
            SharedHelpers.sendIfChanged(impl, modifierKey, modifierMaterialize2);
            // Placeholder while the query is empty
            if (text.length() == 0) {
                // Each branch opens a replaceable group under its own key, so showing or hiding
                // the placeholder does not shift the text field's slots.
                impl.startReplaceableGroup(-1796350127);
                Text.draw("Songs, artists, albums", TextStyles.DISPLAY_SMALL, null, Color2.HINT_TEXT, null, 1, impl, 196614, 84);
            } else {
                impl.startReplaceableGroup(147794910);
            }
            impl.endGroup(false);
            TextStyle3 baseStyle = TextStyles.DISPLAY_SMALL;
            long textColor = Color2.DEFAULT;
            long fontSize = FontWeight2.sp(14);
            long lineHeight = FontWeight2.sp(20);
            // A copy of DISPLAY_SMALL with the default colour, 14 sp size, 20 sp line height and
            // 0.02 em spacing. The last number is copy's own default mask.
            TextStyle3 styleCopy = TextStyle3.copy(baseStyle, textColor, fontSize, null, null, null, null, FontWeight2.em(0.02), null, 0, lineHeight, 0, 16645948);
            TextColor textColorStyle = new TextColor(textColor);
            ImeKeyboardOptions keyboardOptions = new ImeKeyboardOptions(3, 119);
            int textDirty = dirty & 14;
            // The search action wraps both onSearch and text, so it is rebuilt when either slot
            // reports changed (256 or 4). Pressing the key therefore always sees the latest text.
            boolean searchChanged = (dirty & 896) == 256 | textDirty == 4;
            Object objRememberedValue2 = impl.rememberedValue();
            if (searchChanged || objRememberedValue2 == emptyMarker) {
                objRememberedValue2 = new DispatchLambda(onSearch, text, (byte) 20);
                impl.updateRememberedValue(objRememberedValue2);
            }
            ComposeFunction onSearchAction = (ComposeFunction) objRememberedValue2;
            // Only the search action is set on this config. The first two arguments stay null, and
            // 47 is the constructor's default mask.
            SearchFieldConfig fieldConfig = new SearchFieldConfig(null, null, onSearchAction, 47);
            Modifier2 focusModifier = FocusRequester.focusRequester(Padding.weight(modifierCompanion, 1.0f), searchQuery);
            Object objRememberedValue3 = impl.rememberedValue();
            if (objRememberedValue3 == emptyMarker) {
                // The focus-change adapter wraps composeFunction once, on first composition, and
                // is attached after the focus requester.
                objRememberedValue3 = new KeyEventAdapter(composeFunction, (byte) 2);
                impl.updateRememberedValue(objRememberedValue3);
            }
            Modifier2 fieldModifier = FocusRequester.onFocusChanged(focusModifier, (ComposeFunction) objRememberedValue3);
            int valueChangeDirty = dirty & 112;
            // The field receives the text and onValueChange slot bits, plus fixed bits in
            // 102236160 for its constant arguments.
            TextFieldNodes.b(text, onValueChange, fieldModifier, false, styleCopy, keyboardOptions, fieldConfig, true, 0, 0, null, null, textColorStyle, null, impl, 102236160 | textDirty | valueChangeDirty, 0, 48664);
            // Closes the inner box node. The trailing slot is emitted directly inside the row.
            impl.endGroup(true);
            // Trailing slot: progress, clear button or song recognition
            if (z) {
                impl.startReplaceableGroup(-1142410182);
                // z takes priority over the other branches. The call gets 12 units of horizontal
                // padding and 16 as its size argument.
                BorderUtils.c(Padding.horizontal(modifierCompanion, 12.0f, 0.0f, 2), 0, 16.0f, 0L, null, impl, 390, 26);
                impl.endGroup(false);
            } else if (text.length() > 0) {
                impl.startReplaceableGroup(-1142407139);
                boolean valueChanged = valueChangeDirty == 32;
                Object objRememberedValue4 = impl.rememberedValue();
                if (valueChanged || objRememberedValue4 == emptyMarker) {
                    // The clear action wraps onValueChange and is rebuilt only when that slot
                    // reads 32.
                    objRememberedValue4 = new ActionWrapper(onValueChange, (byte) 22);
                    impl.updateRememberedValue(objRememberedValue4);
                }
                Callback onClear = (Callback) objRememberedValue4;
                // changed1 is 88 = 64 + 16 + 8. Flag 64 takes the default colour, and 32 is
                // absent, so the 16-unit size is used. In 196662 = 196608 + 48 + 6, the icon type,
                // label and size slots are fixed.
                IconButton(IconType.Close, "Clear", onClear, null, false, 16.0f, null, impl, 196662, 88);
                impl.endGroup(false);
            } else if (callback != null) {
                impl.startReplaceableGroup(-1142403947);
                long tint = Color2.HINT_TEXT;
                ColorValue colorValue = new ColorValue(tint);
                // callback's slot (67108864 or 33554432) shifted by 18 gives 256 or 128, landing
                // in IconButton's onClick slot. The value 24 omits 64, so the grey colour is used.
                IconButton(IconType.Waveform, "Recognize song", callback, null, false, 18.0f, colorValue, impl, dirty >> 18 & 896 | 196662, 24);
                impl.endGroup(false);
            } else {
                // An empty group with its own key keeps the group structure consistent when no
                // trailing control is shown.
                impl.startReplaceableGroup(-1054690460);
                impl.endGroup(false);
            }
            // Closes the row node that was opened for the outer pill.
            impl.endGroup(true);
        } else {
            impl.skipToGroupEnd();
        }
        RecomposeScope recomposeScopeEndRestartGroup = impl.endRestartGroup();
        if (recomposeScopeEndRestartGroup != null) {
            // The restart block receives the original i. It does not receive the computed dirty
            // mask.
            recomposeScopeEndRestartGroup.block = new ListenTogetherContent(text, onValueChange, onSearch, composedExtensions, z, searchQuery, composeFunction, drawBehavior, callback, i);
        }
    }

    /**
     * Draws a 44-high circular pressable holding a 32-high glass pill with a border and a "more"
     * icon. z raises the border and icon alpha and adds a ripple. Slots are onClick 6 (compared),
     * label forced to 48, z 384, and the modifier forced to 3072.
     */
    public static final void MoreButton(int i, Composer composer, Callback onClick, Modifier2 modifier, String label, boolean z) {
        onClick.getClass();
        ComposerImpl impl = (ComposerImpl) composer;
        impl.startRestartGroup(-1046792437);
        int dirty = ((i & 6) == 0 ? (impl.changedInstance(onClick) ? 4 : 2) | i : i) | 48;
        int dirty1 = ((i & 384) == 0 ? dirty | (impl.changed(z) ? 256 : 128) : dirty) | 3072;
        Modifier2 currentModifier;
        String str;
        if (impl.shouldExecute(dirty1 & 1, (dirty1 & 1171) != 1170)) {
            HapticFeedbackHelper owner = (HapticFeedbackHelper) impl.consume(TextComposables.localHaptics);
            Object objRememberedValue = impl.rememberedValue();
            EmptyMarker emptyMarker = EmptyValues.Empty;
            if (objRememberedValue == emptyMarker) {
                objRememberedValue = new PressSource();
                impl.updateRememberedValue(objRememberedValue);
            }
            PressSource interactionSource = (PressSource) objRememberedValue;
            // Border alpha is 0.28 when z is true and 0.14 otherwise.
            float f = z ? 0.28f : 0.14f;
            ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
            Modifier2 modifier3 = Padding.height(modifierCompanion, 44.0f);
            RoundShape shape3 = RoundShape.CIRCLE;
            Modifier2 clipWith = Modifiers.clip(modifier3, shape3);
            // The semantics lambda is rebuilt when the modifier slot's bits read exactly 2048.
            // Otherwise it is built once.
            boolean z2 = (dirty1 & 7168) == 2048;
            Object objRememberedValue2 = impl.rememberedValue();
            if (z2 || objRememberedValue2 == emptyMarker) {
                objRememberedValue2 = new ActionDispatcher((byte) 27);
                impl.updateRememberedValue(objRememberedValue2);
            }
            Modifier2 composed = SemanticsModifiers.semantics(clipWith, (ScopeBlock) objRememberedValue2);
            boolean zChanged = impl.changedInstance(owner);
            int i5 = dirty1 & 14;
            // Each handler is rebuilt when onClick's slot reads 4 or the haptics owner is a
            // different instance.
            boolean z3 = zChanged | i5 == 4;
            Object objRememberedValue3 = impl.rememberedValue();
            if (z3 || objRememberedValue3 == emptyMarker) {
                objRememberedValue3 = new ClickHandler(owner, onClick, (byte) 4);
                impl.updateRememberedValue(objRememberedValue3);
            }
            Callback callback = (Callback) objRememberedValue3;
            boolean z4 = i5 == 4 | impl.changedInstance(owner);
            Object objRememberedValue4 = impl.rememberedValue();
            if (z4 || objRememberedValue4 == emptyMarker) {
                // A second handler around the same owner and callback, distinguished by tag 6, is
                // passed as combinedClickable's second action.
                objRememberedValue4 = new ClickHandler(owner, onClick, (byte) 6);
                impl.updateRememberedValue(objRememberedValue4);
            }
            Modifier2 clickable = Modifiers.combinedClickable(composed, interactionSource, callback, (Callback) objRememberedValue4);
            BoxAlignment center = Alignments.CENTER;
            BoxMeasurePolicy layout2BoxMeasurePolicy = BoxLayouts.boxMeasurePolicy(center, false);
            int hashCode = Long.hashCode(impl.compositeKeyHash);
            ComposeSlot slotCurrentCompositionLocalScope = impl.currentCompositionLocalScope();
            Modifier2 modifierMaterialize = ComposedModifier.materialize(impl, clickable);
            AppTheme.k.getClass();
            impl.startNode();
            boolean inserting = impl.inserting;
            NodeFactory constructor = ComposeViewNode.CONSTRUCTOR;
            if (inserting) {
                impl.createNode(constructor);
            } else {
                impl.useNode();
            }
            Key2 measurePolicyKey = ImageUtils.TYPE_26;
            SharedHelpers.sendIfChanged(impl, measurePolicyKey, layout2BoxMeasurePolicy);
            Key2 localMapKey = ImageUtils.TYPE_25;
            SharedHelpers.sendIfChanged(impl, localMapKey, slotCurrentCompositionLocalScope);
            Key2 hashKey = ImageUtils.TYPE_27;
            SharedHelpers.sendIfChanged(impl, hashKey, Integer.valueOf(hashCode));
            SharedHelpers.sendUnit(impl);
            Key2 modifierKey = ImageUtils.TYPE_24;
            SharedHelpers.sendIfChanged(impl, modifierKey, modifierMaterialize);
            // The inner pill is a glass surface, bordered at 0.6 width in white at alpha f,
            // clipped to the same circle shape.
            Modifier2 contentModifier = Modifiers.border(GlassEffects.glassSurface(Padding.height(modifierCompanion, 32.0f), shape3, GlassRole.Key, null, 0L, null, null, impl, 1576326, 24), 0.6f, ColorValue.withAlpha(f, ColorValue.white), shape3);
            Modifier2 modifier4;
            // The ripple exists only when z is true. Separate group keys keep its remembered FixedValues
            // from shifting later slots.
            if (z) {
                impl.startReplaceableGroup(-1422084720);
                Object rememberedValue = impl.rememberedValue();
                if (rememberedValue == emptyMarker) {
                    rememberedValue = new FixedValues((byte) 1);
                    impl.updateRememberedValue(rememberedValue);
                }
                modifier4 = BaseState.ripple(modifierCompanion, shape3, (Callback) rememberedValue);
                impl.endGroup(false);
            } else {
                impl.startReplaceableGroup(-1422083559);
                impl.endGroup(false);
                modifier4 = modifierCompanion;
            }
            // When z is false, modifier4 is the companion and then() adds nothing.
            Modifier2 modifierCompanion2 = contentModifier.then(modifier4);
            BoxMeasurePolicy layout2BoxMeasurePolicy2 = BoxLayouts.boxMeasurePolicy(center, false);
            int hashCode1 = Long.hashCode(impl.compositeKeyHash);
            ComposeSlot slotCurrentCompositionLocalScope2 = impl.currentCompositionLocalScope();
            Modifier2 contentModifierMaterialize = ComposedModifier.materialize(impl, modifierCompanion2);
            impl.startNode();
            if (impl.inserting) {
                impl.createNode(constructor);
            } else {
                impl.useNode();
            }
            SharedHelpers.sendIfChanged(impl, measurePolicyKey, layout2BoxMeasurePolicy2);
            SharedHelpers.sendIfChanged(impl, localMapKey, slotCurrentCompositionLocalScope2);
            // As in SearchBar, the inner node uses Floats.setInt in place of the hash send and
            // unit marker.
            Floats.setInt(hashCode1, impl, hashKey, impl);
            SharedHelpers.sendIfChanged(impl, modifierKey, contentModifierMaterialize);
            // The icon is drawn at alpha 0.96 when z is true and 0.84 otherwise, 15 units in size.
            long iconColor = ColorValue.withAlpha(z ? 0.96f : 0.84f, Color2.DEFAULT);
            IconViews.icon(IconType.More, null, 15.0f, iconColor, 0.0f, impl, 390, 18);
            // The first endGroup closes the inner pill node and the second closes the outer
            // clickable node.
            impl.endGroup(true);
            impl.endGroup(true);
            currentModifier = modifierCompanion;
            // On the executed path the restart block receives the fixed string "More", not the
            // label argument.
            str = "More";
        } else {
            impl.skipToGroupEnd();
            currentModifier = modifier;
            str = label;
        }
        RecomposeScope recomposeScopeEndRestartGroup = impl.endRestartGroup();
        if (recomposeScopeEndRestartGroup != null) {
            recomposeScopeEndRestartGroup.block = new TwoArgAction(onClick, currentModifier, z, str, i);
        }
    }

    /**
     * Shows download state in three cases. When z is true it draws a fixed 24-unit tinted badge.
     * When z is false and z2 is false it draws nothing. Otherwise it draws a 24-high progress
     * track with a canvas spinner and a small icon. f is the progress, clamped to 0 to 1.
     */
    public static final void DownloadIndicator(boolean z, boolean z2, float f, Modifier2 modifier, Composer composer, int i) {
        // The node keys are read once here because both drawing paths send into nodes with them.
        Key2 key2 = ImageUtils.TYPE_24;
        Key2 key22 = ImageUtils.TYPE_27;
        Key2 key23 = ImageUtils.TYPE_25;
        Key2 key24 = ImageUtils.TYPE_26;
        RectShape shapeKind = Shapes.RECTANGLE;
        BoxAlignment transform = Alignments.CENTER;
        ComposerImpl impl = (ComposerImpl) composer;
        impl.startRestartGroup(-1933917636);
        // z, z2 and f are always compared, and 3072 fixes the modifier slot.
        int dirty = i | (impl.changed(z) ? 4 : 2) | (impl.changed(z2) ? 32 : 16) | (impl.changed(f) ? 256 : 128) | 3072;
        RecomposeScope recomposeScope;
        DownloadIndicatorContent downloadIndicatorContent;
        Modifier2 modifier2;
        if (impl.shouldExecute(dirty & 1, (dirty & 1171) != 1170)) {
            // The accent colour for the badge, its border and the spinner is built once per body
            // run.
            long jC = ColorFactory.argbLong(4278248959L);
            IconType iconType = IconType.Download;
            NodeFactory codec = ComposeViewNode.CONSTRUCTOR;
            EmptyMarker emptyMarker = EmptyValues.Empty;
            ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
            // Finished download: static badge
            if (z) {
                impl.startReplaceableGroup(-648793671);
                Modifier2 modifier3 = Padding.size(modifierCompanion, 24.0f);
                RoundShape shape3 = RoundShape.CIRCLE;
                // Modifier order: 24-unit size, circular clip, a background of the accent at alpha
                // 0.12, a 0.6 border at alpha 0.34, then horizontal padding of 7.
                Modifier2 modifierPaddingHorizontal = Padding.horizontal(Modifiers.border(DrawModifiers.background(Modifiers.clip(modifier3, shape3), ColorValue.withAlpha(0.12f, jC), shapeKind), 0.6f, ColorValue.withAlpha(0.34f, jC), shape3), 7.0f, 0.0f, 2);
                Object objRememberedValue = impl.rememberedValue();
                if (objRememberedValue == emptyMarker) {
                    objRememberedValue = new ActionDispatcher((byte) 28);
                    impl.updateRememberedValue(objRememberedValue);
                }
                Modifier2 composed = SemanticsModifiers.semantics(modifierPaddingHorizontal, (ScopeBlock) objRememberedValue);
                BoxMeasurePolicy layout2BoxMeasurePolicy = BoxLayouts.boxMeasurePolicy(transform, false);
                int hashCode = Long.hashCode(impl.compositeKeyHash);
                ComposeSlot slotCurrentCompositionLocalScope = impl.currentCompositionLocalScope();
                Modifier2 modifierMaterialize = ComposedModifier.materialize(impl, composed);
                AppTheme.k.getClass();
                impl.startNode();
                if (impl.inserting) {
                    impl.createNode(codec);
                } else {
                    impl.useNode();
                }
                SharedHelpers.sendIfChanged(impl, key24, layout2BoxMeasurePolicy);
                SharedHelpers.sendIfChanged(impl, key23, slotCurrentCompositionLocalScope);
                SharedHelpers.sendIfChanged(impl, key22, Integer.valueOf(hashCode));
                SharedHelpers.sendUnit(impl);
                SharedHelpers.sendIfChanged(impl, key2, modifierMaterialize);
                IconViews.icon(iconType, null, 11.0f, ColorValue.withAlpha(0.94f, jC), 0.0f, impl, 3462, 18);
                impl.endGroup(true);
                // Closes the replaceable group for this branch. The node inside it was already
                // closed with true.
                impl.endGroup(false);
                // Each early return ends the restart group itself before returning. The byte tag
                // (0 here) tells the restart blocks of the three paths apart.
                recomposeScope = impl.endRestartGroup();
                if (recomposeScope != null) {
                    downloadIndicatorContent = new DownloadIndicatorContent(z, z2, f, modifierCompanion, i, (byte) 0);
                    recomposeScope.block = downloadIndicatorContent;
                    return;
                }
                return;
            }
            // An empty group under its own key, so the non-finished paths keep a group at the same
            // position as the badge branch.
            impl.startReplaceableGroup(-648289146);
            impl.endGroup(false);
            if (!z2) {
                recomposeScope = impl.endRestartGroup();
                if (recomposeScope != null) {
                    downloadIndicatorContent = new DownloadIndicatorContent(z, z2, f, modifierCompanion, i, (byte) 1);
                    recomposeScope.block = downloadIndicatorContent;
                    return;
                }
                return;
            }
            // Clamping keeps the drawn arc in range: f = 1.7 becomes 1.0 and f = -0.2 becomes 0.0.
            float fCoerceIn = EffectRunner.coerceIn(f, 0.0f, 1.0f);
            // No measurable progress yet: spin instead
            boolean indeterminate;
            // Progress at or below 0.01 counts as unknown. For example, f = 0.005 selects the
            // spinning mode, while f = 0.02 draws a static arc.
            if (fCoerceIn <= 0.01f) {
                indeterminate = true;
            } else {
                indeterminate = false;
            }
            float rotation;
            if (indeterminate) {
                impl.startReplaceableGroup(-648146484);
                // A rotation from 0 to 360 built on a linear tween of 900 and restarted at each
                // repeat. Its group holds the transition's slots only while the mode is
                // indeterminate.
                InfiniteTransition animatableRememberAnimatable = Transitions.rememberInfinite("keepSpin", impl);
                TweenSpec animationSpecInfiniteSpec = Button.tween(900, 0, Easings.linear, 2);
                rotation = ((Number) Transitions.animateFloat(animatableRememberAnimatable, 0.0f, 360.0f, Button.repeatable(4, 0L, AnimRepeatMode.Restart, animationSpecInfiniteSpec), "keepSpinDeg", impl, 29112).state
                        .getValue()).floatValue();
                impl.endGroup(false);
            } else {
                impl.startReplaceableGroup(-647807966);
                impl.endGroup(false);
                // When determinate, the rotation is fixed at 0 and the empty group keeps the slot
                // layout matching the other branch.
                rotation = 0.0f;
            }
            Modifier2 shapedBackground = Modifiers.clip(Padding.height(modifierCompanion, 24.0f), RoundShape.CIRCLE);
            long j = Color2.DEFAULT;
            Modifier2 modifierShapedBackground = DrawModifiers.background(shapedBackground, ColorValue.withAlpha(0.08f, j), shapeKind);
            // The semantics lambda holds the clamped progress and the mode, and is rebuilt when
            // either changes.
            boolean changed = impl.changed(indeterminate) | impl.changed(fCoerceIn);
            Object objRememberedValue2 = impl.rememberedValue();
            if (changed || objRememberedValue2 == emptyMarker) {
                objRememberedValue2 = new SpinnerContent(fCoerceIn, indeterminate);
                impl.updateRememberedValue(objRememberedValue2);
            }
            Modifier2 composed2 = SemanticsModifiers.semantics(modifierShapedBackground, (ScopeBlock) objRememberedValue2);
            BoxMeasurePolicy layout2BoxMeasurePolicy2 = BoxLayouts.boxMeasurePolicy(transform, false);
            int hashCode1 = Long.hashCode(impl.compositeKeyHash);
            ComposeSlot slotCurrentCompositionLocalScope2 = impl.currentCompositionLocalScope();
            Modifier2 modifierMaterialize2 = ComposedModifier.materialize(impl, composed2);
            AppTheme.k.getClass();
            impl.startNode();
            if (impl.inserting) {
                impl.createNode(codec);
            } else {
                impl.useNode();
            }
            SharedHelpers.sendIfChanged(impl, key24, layout2BoxMeasurePolicy2);
            SharedHelpers.sendIfChanged(impl, key23, slotCurrentCompositionLocalScope2);
            SharedHelpers.sendIfChanged(impl, key22, Integer.valueOf(hashCode1));
            SharedHelpers.sendUnit(impl);
            SharedHelpers.sendIfChanged(impl, key2, modifierMaterialize2);
            Modifier2 spinnerModifier = Padding.height(modifierCompanion, 22.0f);
            // The draw lambda is rebuilt when the mode, rotation or progress changes. In spinning
            // mode the rotation changes every frame, so it is rebuilt each frame.
            boolean spinnerChanged = impl.changed(indeterminate) | impl.changed(rotation) | impl.changed(fCoerceIn);
            Object objRememberedValue3 = impl.rememberedValue();
            if (spinnerChanged || objRememberedValue3 == emptyMarker) {
                objRememberedValue3 = new SpinnerLambda(indeterminate, jC, rotation, fCoerceIn);
                impl.updateRememberedValue(objRememberedValue3);
            }
            DrawModifiers.canvas(spinnerModifier, objRememberedValue3, impl, 6);
            // The icon is drawn after the canvas inside the same box, so it sits centred over the
            // spinner.
            IconViews.icon(iconType, null, 10.0f, ColorValue.withAlpha(0.85f, j), 0.0f, impl, 390, 18);
            impl.endGroup(true);
            modifier2 = modifierCompanion;
        } else {
            impl.skipToGroupEnd();
            modifier2 = modifier;
        }
        recomposeScope = impl.endRestartGroup();
        if (recomposeScope == null) {
            return;
        }
        // Tag 2 marks the restart block of the spinner path and the skip path. On the skip path it
        // holds the caller's modifier.
        downloadIndicatorContent = new DownloadIndicatorContent(z, z2, f, modifier2, i, (byte) 2);
        recomposeScope.block = downloadIndicatorContent;
    }

    /** LabeledIconButton under the name UiBlock's kind 13 calls for its "Play". */
    public static final void playButton(String label, Callback onClick, Modifier2 modifier, boolean enabled, Composer composer, int changed, int changed1) {
        // All arguments and both masks pass through unchanged, so default flags 4 and 8 keep their
        // meaning in LabeledIconButton.
        LabeledIconButton(label, onClick, modifier, enabled, composer, changed, changed1);
    }
}

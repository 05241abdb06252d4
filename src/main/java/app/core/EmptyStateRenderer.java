/*
 * Renders one of many small composable bodies from a single three-argument lambda class, chosen by
 * the byte variant fixed at construction. invoke switches on that byte; each case casts its
 * arguments to a scope, a composer and a changed-flags int, and runs its body only when
 * shouldExecute allows it, otherwise calling skipToGroupEnd. The bodies are fixed empty-state
 * headers, calls into DelayUtils, Flows and Button, a spacer, a pair of sized surfaces with an
 * animated background, and a settings heading column. Every path returns Unit.
 */
package app.core;

import kotlin.Unit;

public final class EmptyStateRenderer implements Function3 {
    // Selects which composable body this shared lambda class renders.
    public final byte variant;

    /**
     * The variant is final, so one instance always renders the same body on every invocation.
     */
    public EmptyStateRenderer(byte variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Modifier2 padding;
        Unit unit = Unit.INSTANCE;
        ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
        // Variants 1, 7, 10, 12, 14 and the default call DelayUtils.render; 2, 5 and 6 call
        // Button.showButton; 3, 8 and 16 call Flows.render; 0, 4, 9 and 11 draw titled headers;
        // 13, 15 and 17 build their own layouts.
        switch (this.variant) {
            case 0:
                BoxScope boxScope = (BoxScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = (Integer) obj3;
                // getClass on the scope throws NullPointerException if it is null, before anything
                // is drawn.
                boxScope.getClass();
                ComposerImpl composerImpl = (ComposerImpl) composer;
                // The second argument is false only when bit 4 is set and bit 0 is clear: for
                // changed 16 or 18 it is false, for 0, 1 or 17 it is true. When shouldExecute
                // returns false, skipToGroupEnd moves past this group's contents without emitting
                // them.
                if (composerImpl.shouldExecute(intValue & 1, (intValue & 17) != 16)) {
                    // The three nulls leave the header's remaining arguments empty; the same 54
                    // and 28 flag values are passed in every header case.
                    ComposeSections.drawHeaderWithAction("This Album Isn't Here Anymore", "Its songs are no longer on this phone.", null, null, null, composerImpl, 54, 28);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                break;
            // Same skip check as case 0, with DelayUtils.render given a null first argument and 0
            // flags.
            case 1:
                BoxScope boxScope2 = (BoxScope) obj;
                Composer composer2 = (Composer) obj2;
                int intValue2 = (Integer) obj3;
                boxScope2.getClass();
                ComposerImpl composerImpl2 = (ComposerImpl) composer2;
                if (composerImpl2.shouldExecute(intValue2 & 1, (intValue2 & 17) != 16)) {
                    DelayUtils.render(null, composerImpl2, 0);
                } else {
                    composerImpl2.skipToGroupEnd();
                }
                break;
            // Shows the Button body with 0 flags; variants 5 and 6 render the same thing.
            case 2:
                BoxScope boxScope3 = (BoxScope) obj;
                Composer composer3 = (Composer) obj2;
                int intValue3 = (Integer) obj3;
                boxScope3.getClass();
                ComposerImpl composerImpl3 = (ComposerImpl) composer3;
                if (composerImpl3.shouldExecute(intValue3 & 1, (intValue3 & 17) != 16)) {
                    Button.showButton(0, composerImpl3);
                } else {
                    composerImpl3.skipToGroupEnd();
                }
                break;
            // Same body as variants 8 and 16.
            case 3:
                BoxScope boxScope4 = (BoxScope) obj;
                Composer composer4 = (Composer) obj2;
                int intValue4 = (Integer) obj3;
                boxScope4.getClass();
                ComposerImpl composerImpl4 = (ComposerImpl) composer4;
                if (composerImpl4.shouldExecute(intValue4 & 1, (intValue4 & 17) != 16)) {
                    Flows.render(0, composerImpl4);
                } else {
                    composerImpl4.skipToGroupEnd();
                }
                break;
            // Header for an empty library, built like case 0 with its own text.
            case 4:
                BoxScope boxScope5 = (BoxScope) obj;
                Composer composer5 = (Composer) obj2;
                int intValue5 = (Integer) obj3;
                boxScope5.getClass();
                ComposerImpl composerImpl5 = (ComposerImpl) composer5;
                if (composerImpl5.shouldExecute(intValue5 & 1, (intValue5 & 17) != 16)) {
                    ComposeSections.drawHeaderWithAction("No Music Here", "Songs you keep and songs in the folders you've chosen show here.", null, null, null, composerImpl5, 54, 28);
                } else {
                    composerImpl5.skipToGroupEnd();
                }
                break;
            // Duplicates variant 2's body.
            case 5:
                BoxScope boxScope6 = (BoxScope) obj;
                Composer composer6 = (Composer) obj2;
                int intValue6 = (Integer) obj3;
                boxScope6.getClass();
                ComposerImpl composerImpl6 = (ComposerImpl) composer6;
                if (composerImpl6.shouldExecute(intValue6 & 1, (intValue6 & 17) != 16)) {
                    Button.showButton(0, composerImpl6);
                } else {
                    composerImpl6.skipToGroupEnd();
                }
                break;
            // Duplicates variant 2's body as well.
            case 6:
                BoxScope boxScope7 = (BoxScope) obj;
                Composer composer7 = (Composer) obj2;
                int intValue7 = (Integer) obj3;
                boxScope7.getClass();
                ComposerImpl composerImpl7 = (ComposerImpl) composer7;
                if (composerImpl7.shouldExecute(intValue7 & 1, (intValue7 & 17) != 16)) {
                    Button.showButton(0, composerImpl7);
                } else {
                    composerImpl7.skipToGroupEnd();
                }
                break;
            // Duplicates variant 1's body.
            case 7:
                BoxScope boxScope8 = (BoxScope) obj;
                Composer composer8 = (Composer) obj2;
                int intValue8 = (Integer) obj3;
                boxScope8.getClass();
                ComposerImpl composerImpl8 = (ComposerImpl) composer8;
                if (composerImpl8.shouldExecute(intValue8 & 1, (intValue8 & 17) != 16)) {
                    DelayUtils.render(null, composerImpl8, 0);
                } else {
                    composerImpl8.skipToGroupEnd();
                }
                break;
            // Duplicates variant 3's body.
            case 8:
                BoxScope boxScope9 = (BoxScope) obj;
                Composer composer9 = (Composer) obj2;
                int intValue9 = (Integer) obj3;
                boxScope9.getClass();
                ComposerImpl composerImpl9 = (ComposerImpl) composer9;
                if (composerImpl9.shouldExecute(intValue9 & 1, (intValue9 & 17) != 16)) {
                    Flows.render(0, composerImpl9);
                } else {
                    composerImpl9.skipToGroupEnd();
                }
                break;
            // Header for no kept songs, using the shared header flags.
            case 9:
                BoxScope boxScope10 = (BoxScope) obj;
                Composer composer10 = (Composer) obj2;
                int intValue10 = (Integer) obj3;
                boxScope10.getClass();
                ComposerImpl composerImpl10 = (ComposerImpl) composer10;
                if (composerImpl10.shouldExecute(intValue10 & 1, (intValue10 & 17) != 16)) {
                    ComposeSections.drawHeaderWithAction("Nothing Kept Yet", "Hold a song and choose Keep on this phone. Kept songs play without a connection.", null, null, null, composerImpl10, 54, 28);
                } else {
                    composerImpl10.skipToGroupEnd();
                }
                break;
            // Duplicates variant 1's body.
            case 10:
                BoxScope boxScope11 = (BoxScope) obj;
                Composer composer11 = (Composer) obj2;
                int intValue11 = (Integer) obj3;
                boxScope11.getClass();
                ComposerImpl composerImpl11 = (ComposerImpl) composer11;
                if (composerImpl11.shouldExecute(intValue11 & 1, (intValue11 & 17) != 16)) {
                    DelayUtils.render(null, composerImpl11, 0);
                } else {
                    composerImpl11.skipToGroupEnd();
                }
                break;
            // Header for an empty listening history, using the shared header flags.
            case 11:
                BoxScope boxScope12 = (BoxScope) obj;
                Composer composer12 = (Composer) obj2;
                int intValue12 = (Integer) obj3;
                boxScope12.getClass();
                ComposerImpl composerImpl12 = (ComposerImpl) composer12;
                if (composerImpl12.shouldExecute(intValue12 & 1, (intValue12 & 17) != 16)) {
                    ComposeSections.drawHeaderWithAction("It Starts With One Song", "Everything you play shows up here: who you come back to, when you listen, and what it adds up to. It stays on this phone.", null, null, null, composerImpl12, 54, 28);
                } else {
                    composerImpl12.skipToGroupEnd();
                }
                break;
            // Duplicates variant 1's body.
            case 12:
                BoxScope boxScope13 = (BoxScope) obj;
                Composer composer13 = (Composer) obj2;
                int intValue13 = (Integer) obj3;
                boxScope13.getClass();
                ComposerImpl composerImpl13 = (ComposerImpl) composer13;
                if (composerImpl13.shouldExecute(intValue13 & 1, (intValue13 & 17) != 16)) {
                    DelayUtils.render(null, composerImpl13, 0);
                } else {
                    composerImpl13.skipToGroupEnd();
                }
                break;
            // The only case whose first argument is a ModifierTransform rather than a BoxScope;
            // the same null check and skip rule still apply.
            case 13:
                ModifierTransform modifierTransform = (ModifierTransform) obj;
                Composer composer14 = (Composer) obj2;
                int intValue14 = (Integer) obj3;
                modifierTransform.getClass();
                ComposerImpl composerImpl14 = (ComposerImpl) composer14;
                if (composerImpl14.shouldExecute(intValue14 & 1, (intValue14 & 17) != 16)) {
                    // First a static 120 by 44 surface styled by buttonStyle, drawn beneath the
                    // animated one built below.
                    Surfaces.drawSurface(ButtonDefaults.buttonStyle(Padding.size(modifierCompanion, 120.0f, 44.0f), Backgrounds.DEFAULT, null, null, 0L, null, null, composerImpl14, 6, 62), composerImpl14, 0);
                    Object rememberedValue = composerImpl14.rememberedValue();
                    // On first composition the slot holds EMPTY, so an AnimationOwner is created,
                    // marked active and stored; on recomposition the stored instance is returned
                    // and its state carries over instead of restarting.
                    if (rememberedValue == ComposerConstants.EMPTY) {
                        AnimationOwner newOwner = new AnimationOwner();
                        rememberedValue = newOwner;
                        newOwner.active = true;
                        composerImpl14.updateRememberedValue(rememberedValue);
                    }
                    AnimationOwner animationOwner = (AnimationOwner) rememberedValue;
                    Modifier2 sizeBox = Padding.size(modifierCompanion, 120.0f, 44.0f);
                    // The animated background is built inside this replaceable group; the endGroup
                    // below must stay paired with it or the composer's group nesting breaks.
                    composerImpl14.startReplaceableGroup(-542425697);
                    animationOwner.getClass();
                    // The animated modifier from AnimatedValues.animate is wrapped by
                    // DeferredFactory.background with a default color and animation spec.
                    Modifier2 defer = DeferredFactory.background(AnimatedValues.animate(modifierCompanion, animationOwner, composerImpl14, 54), ColorValue.DEFAULT, AnimationUtils.DEFAULT_SPEC);
                    composerImpl14.endGroup(false);
                    // The second surface uses the same 120 by 44 size chained with the animated
                    // background, so both surfaces cover the same area.
                    Surfaces.drawSurface(sizeBox.then(defer), composerImpl14, 0);
                } else {
                    composerImpl14.skipToGroupEnd();
                }
                break;
            case 14:
                BoxScope boxScope14 = (BoxScope) obj;
                Composer composer15 = (Composer) obj2;
                int intValue15 = (Integer) obj3;
                boxScope14.getClass();
                ComposerImpl composerImpl15 = (ComposerImpl) composer15;
                if (composerImpl15.shouldExecute(intValue15 & 1, (intValue15 & 17) != 16)) {
                    DelayUtils.render(null, composerImpl15, 0);
                } else {
                    composerImpl15.skipToGroupEnd();
                }
                break;
            // Emits only a 10-unit-high spacer.
            case 15:
                BoxScope boxScope15 = (BoxScope) obj;
                Composer composer16 = (Composer) obj2;
                int intValue16 = (Integer) obj3;
                boxScope15.getClass();
                ComposerImpl composerImpl16 = (ComposerImpl) composer16;
                if (composerImpl16.shouldExecute(intValue16 & 1, (intValue16 & 17) != 16)) {
                    MathUtils.spacer(composerImpl16, Padding.height(modifierCompanion, 10.0f));
                } else {
                    composerImpl16.skipToGroupEnd();
                }
                break;
            // Duplicates variant 3's body.
            case 16:
                BoxScope boxScope16 = (BoxScope) obj;
                Composer composer17 = (Composer) obj2;
                int intValue17 = (Integer) obj3;
                boxScope16.getClass();
                ComposerImpl composerImpl17 = (ComposerImpl) composer17;
                if (composerImpl17.shouldExecute(intValue17 & 1, (intValue17 & 17) != 16)) {
                    Flows.render(0, composerImpl17);
                } else {
                    composerImpl17.skipToGroupEnd();
                }
                break;
            // Builds a column node by hand: measure policy, node creation or reuse, property
            // updates, then its children, closed by endGroup(true).
            case 17:
                BoxScope boxScope17 = (BoxScope) obj;
                Composer composer18 = (Composer) obj2;
                int intValue18 = (Integer) obj3;
                boxScope17.getClass();
                ComposerImpl composerImpl18 = (ComposerImpl) composer18;
                if (composerImpl18.shouldExecute(intValue18 & 1, (intValue18 & 17) != 16)) {
                    // The column modifier is built from full-width fill, minimum-size and
                    // edge-padding helpers.
                    padding = Padding.edges(BaseState.sizeWithMinimum(Padding.fillWidth(modifierCompanion, 1.0f), 32.0f, 0.0f, 2), 0.0f, 8.0f, 0.0f, 0.0f, 13);
                    Arrangement pageSpacing = StateFactory.DEFAULT;
                    Alignment2 alignment2 = Alignments.CENTER_START;
                    ColumnMeasurePolicy columnPolicy = ColumnHelper.columnMeasurePolicy(pageSpacing, alignment2, composerImpl18, 48);
                    // Long.hashCode folds the 64-bit key into an int as high half XOR low half, so
                    // 0x100000002 becomes 1 XOR 2, which is 3.
                    int i = Long.hashCode(composerImpl18.compositeKeyHash);
                    ComposeSlot currentSlot = composerImpl18.currentCompositionLocalMap();
                    Modifier2 resolve = ComposedModifier.materialize(composerImpl18, padding);
                    ComposeViewNode.factory.getClass();
                    composerImpl18.startReusableNode();
                    // While inserting, a new node is created from the constructor; otherwise the
                    // existing node at this position is reused.
                    if (composerImpl18.inserting) {
                        composerImpl18.createNode(ComposeViewNode.CONSTRUCTOR);
                    } else {
                        composerImpl18.useNode();
                    }
                    // Each sendIfChanged pushes one property (measure policy, composition-local
                    // map, key hash, then the materialized modifier) onto the node.
                    SharedHelpers.sendIfChanged(composerImpl18, ImageUtils.TYPE_26, columnPolicy);
                    SharedHelpers.sendIfChanged(composerImpl18, ImageUtils.TYPE_25, currentSlot);
                    SharedHelpers.sendIfChanged(composerImpl18, ImageUtils.TYPE_27, Integer.valueOf(i));
                    SharedHelpers.sendUnit(composerImpl18);
                    SharedHelpers.sendIfChanged(composerImpl18, ImageUtils.TYPE_24, resolve);
                    TextStyle3 appTextStyle = TextStyles.DISPLAY_LARGE;
                    // The title's modifier comes from loadImage with the settings_monument image
                    // name, so the image decorates the heading text.
                    Modifier2 loadImage = ResourceImages.loadImage(modifierCompanion, "settings_monument", 10.0f, 4.5f, 8.0f, composerImpl18, 200118, 40);
                    Text.text("Settings", appTextStyle, loadImage, 0L, new TextAlignValue(3), 0, composerImpl18, 6, 104);
                    MathUtils.spacer(composerImpl18, Padding.height(modifierCompanion, 8.0f));
                    Text.text("How Aether sounds, how it moves, and what it keeps.", TextStyles.HEADLINE_LARGE, null, Color2.SECONDARY_TEXT, new TextAlignValue(3), 0, composerImpl18, 6, 100);
                    // Closes the node group opened by startReusableNode; the title, spacer and
                    // subtitle above become this column's children.
                    composerImpl18.endGroup(true);
                } else {
                    composerImpl18.skipToGroupEnd();
                }
                break;
            // Any variant above 17 or any negative byte lands here and renders like variant 1.
            default:
                BoxScope boxScope18 = (BoxScope) obj;
                Composer composer19 = (Composer) obj2;
                int intValue19 = (Integer) obj3;
                boxScope18.getClass();
                ComposerImpl composerImpl19 = (ComposerImpl) composer19;
                if (composerImpl19.shouldExecute(intValue19 & 1, (intValue19 & 17) != 16)) {
                    DelayUtils.render(null, composerImpl19, 0);
                } else {
                    composerImpl19.skipToGroupEnd();
                }
                break;
        }
        // Unit is returned for every variant, including skipped ones.
        return unit;
    }
}

/*
 * Selects one of 30 three-argument content branches by the kind byte fixed at construction: cases
 * 0 to 28 plus a default, many of which draw the same thing. Each branch casts its arguments to a
 * receiver, the composer object and an Integer flag word. It then derives a boolean from bits of
 * that word and passes it with bit 0 to the composer's R. Content is drawn only when R returns
 * true; otherwise U is called on the composer. Every branch returns the shared k87.a Unit value.
 */
package app.core;

import app.core.at0;
import app.core.k87;
import app.core.ma3;
import app.core.qf2;
import app.core.re2;
import app.core.te2;

/**
 * Implements te2 through a single three-Object invoke; because kind is final, one instance always
 * runs the same branch.
 */
public final class ContentLambda implements te2 {
    /**
     * Branch selector: 0 to 28 pick their own case, and every other byte value, including 29 and
     * negative values, runs the default branch.
     */
    public final byte kind;

    public ContentLambda(byte b) {
        this.kind = b;
    }

    /**
     * All casts are unchecked, so a wrong argument type throws ClassCastException, and a null
     * third argument throws NullPointerException at intValue().
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Read once so cases 4, 16, 18, 22, 23 and 26 can start modifier chains from it; case 22
        // also reads ModifierCompanion.instance directly for its column modifier.
        ModifierCompanion modifierCompanion = ModifierCompanion.instance;
        // Every branch returns this same value, so callers get no per-case result.
        kotlin.Unit unit = k87.a;
        switch (this.kind) {
            // Draws SettingsUi.ArtworkPreview filling the whole area. The flag test is false only
            // when bit 4 is set and bit 0 is clear: flags 16 give false, 17 and 0 give true, and
            // 48 gives false because 48 & 17 = 16.
            case 0:
                ModifierTransform modifierTransform = (ModifierTransform) obj;
                at0 composer = (at0) obj2;
                int intValue = ((Integer) obj3).intValue();
                // getClass() is called only for its NullPointerException on a null receiver; the
                // returned class is dropped.
                modifierTransform.getClass();
                boolean z = (intValue & 17) != 16;
                qf2 composerImpl = (qf2) composer;
                // R receives bit 0 of the flags and the derived boolean; when it returns false
                // nothing is drawn and U runs instead.
                if (composerImpl.R(intValue & 1, z)) {
                    SettingsUi.ArtworkPreview(Padding.fillMaxSize, composerImpl, 6);
                } else {
                    composerImpl.U();
                }
                return unit;
            // Uses the same flag handling and null check as case 0, but draws Boxes.box with
            // Padding.fillMaxSize instead of the artwork preview.
            case 1:
                ModifierTransform modifierTransform2 = (ModifierTransform) obj;
                at0 composer2 = (at0) obj2;
                int intValue2 = ((Integer) obj3).intValue();
                modifierTransform2.getClass();
                boolean z2 = (intValue2 & 17) != 16;
                qf2 composerImpl2 = (qf2) composer2;
                if (composerImpl2.R(intValue2 & 1, z2)) {
                    Boxes.box(Padding.fillMaxSize, composerImpl2, 6);
                } else {
                    composerImpl2.U();
                }
                return unit;
            // Here the first argument is a re2 function that is invoked with the composer, and it
            // gets no getClass() null check.
            case 2:
                re2 function22 = (re2) obj;
                at0 composer3 = (at0) obj2;
                int intValue3 = ((Integer) obj3).intValue();
                // When bits 1 and 2 are both clear, bit 2 (value 4) is set if h(function22) is
                // true, and bit 1 (value 2) otherwise; a word with either bit already set is kept.
                // For example, 0 becomes 4 or 2, while 18 already has bit 1 and stays 18.
                if ((intValue3 & 6) == 0) {
                    intValue3 |= ((qf2) composer3).h(function22) ? 4 : 2;
                }
                // Mask 19 keeps bits 0, 1 and 4, so the result is false only for the pattern 18.
                // Flags 18 give false, 4 gives true because 4 & 19 = 0, and 19 gives true.
                boolean z27 = (intValue3 & 19) != 18;
                qf2 composerImpl3 = (qf2) composer3;
                if (composerImpl3.R(intValue3 & 1, z27)) {
                    // Only bits 1 to 3 are forwarded to the function: 4 passes 4, while 18 and 19
                    // both pass 2.
                    function22.invoke(composerImpl3, Integer.valueOf(intValue3 & 14));
                } else {
                    composerImpl3.U();
                }
                return unit;
            // Matches case 2 step for step, so two kind values give the same behaviour.
            case 3:
                re2 function222 = (re2) obj;
                at0 composer4 = (at0) obj2;
                int intValue4 = ((Integer) obj3).intValue();
                if ((intValue4 & 6) == 0) {
                    intValue4 |= ((qf2) composer4).h(function222) ? 4 : 2;
                }
                boolean z28 = (intValue4 & 19) != 18;
                qf2 composerImpl4 = (qf2) composer4;
                if (composerImpl4.R(intValue4 & 1, z28)) {
                    function222.invoke(composerImpl4, Integer.valueOf(intValue4 & 14));
                } else {
                    composerImpl4.U();
                }
                return unit;
            // Derives the flags as case 2 does, except that the bit chosen at 4-or-2 comes from
            // f(swatch) rather than h, and the receiver is not null-checked.
            case 4:
                Swatch swatch = (Swatch) obj;
                at0 composer5 = (at0) obj2;
                int intValue5 = ((Integer) obj3).intValue();
                if ((intValue5 & 6) == 0) {
                    intValue5 |= ((qf2) composer5).f(swatch) ? 4 : 2;
                }
                boolean z29 = (intValue5 & 19) != 18;
                qf2 composerImpl5 = (qf2) composer5;
                if (composerImpl5.R(intValue5 & 1, z29)) {
                    // The modifier is built inside out: Padding.horizontal with Dimens.rowPadding
                    // on the companion, then full width, then height Dimens.rowHeight, then
                    // DeferredFactory.background with swatch.color and
                    // AnimationUtils.defaultShape.
                    Boxes.box(DeferredFactory.background(Padding.height(Padding.fillMaxWidth(Padding.horizontal(modifierCompanion, 0.0f, Dimens.rowPadding, 1), 1.0f), Dimens.rowHeight), swatch.color, AnimationUtils.defaultShape), composerImpl5, 0);
                } else {
                    composerImpl5.U();
                }
                return unit;
            // Cases 5 to 28 and the default all take an ma3 receiver, null-check it and apply case
            // 0's bit-17 test; only the drawn content differs. This case draws Flows.render(0,
            // ...), as do cases 7, 11, 12, 14, 17, 20, 21 and the default.
            case 5:
                ma3 boxScope = (ma3) obj;
                at0 composer6 = (at0) obj2;
                int intValue6 = ((Integer) obj3).intValue();
                boxScope.getClass();
                boolean z3 = (intValue6 & 17) != 16;
                qf2 composerImpl6 = (qf2) composer6;
                if (composerImpl6.R(intValue6 & 1, z3)) {
                    Flows.render(0, composerImpl6);
                } else {
                    composerImpl6.U();
                }
                return unit;
            // Draws DelayUtils.render with a null first argument; cases 8, 10, 13, 15, 19 and 27
            // do exactly the same.
            case 6:
                ma3 boxScope2 = (ma3) obj;
                at0 composer7 = (at0) obj2;
                int intValue7 = ((Integer) obj3).intValue();
                boxScope2.getClass();
                boolean z4 = (intValue7 & 17) != 16;
                qf2 composerImpl7 = (qf2) composer7;
                if (composerImpl7.R(intValue7 & 1, z4)) {
                    DelayUtils.render(null, composerImpl7, 0);
                } else {
                    composerImpl7.U();
                }
                return unit;
            // Same content as case 5.
            case 7:
                ma3 boxScope3 = (ma3) obj;
                at0 composer8 = (at0) obj2;
                int intValue8 = ((Integer) obj3).intValue();
                boxScope3.getClass();
                boolean z5 = (intValue8 & 17) != 16;
                qf2 composerImpl8 = (qf2) composer8;
                if (composerImpl8.R(intValue8 & 1, z5)) {
                    Flows.render(0, composerImpl8);
                } else {
                    composerImpl8.U();
                }
                return unit;
            // Same content as case 6.
            case 8:
                ma3 boxScope4 = (ma3) obj;
                at0 composer9 = (at0) obj2;
                int intValue9 = ((Integer) obj3).intValue();
                boxScope4.getClass();
                boolean z6 = (intValue9 & 17) != 16;
                qf2 composerImpl9 = (qf2) composer9;
                if (composerImpl9.R(intValue9 & 1, z6)) {
                    DelayUtils.render(null, composerImpl9, 0);
                } else {
                    composerImpl9.U();
                }
                return unit;
            // Shows ComposeSections.emptyState with the no-songs title and the add-to-playlist
            // hint, passing three nulls before the composer.
            case 9:
                ma3 boxScope5 = (ma3) obj;
                at0 composer10 = (at0) obj2;
                int intValue10 = ((Integer) obj3).intValue();
                boxScope5.getClass();
                boolean z7 = (intValue10 & 17) != 16;
                qf2 composerImpl10 = (qf2) composer10;
                if (composerImpl10.R(intValue10 & 1, z7)) {
                    ComposeSections.emptyState("No Songs Yet", "Hold any song or tap \u22ef and choose Add To Playlist.", null, null, null, composerImpl10, 54, 28);
                } else {
                    composerImpl10.U();
                }
                return unit;
            // Same content as case 6.
            case 10:
                ma3 boxScope6 = (ma3) obj;
                at0 composer11 = (at0) obj2;
                int intValue11 = ((Integer) obj3).intValue();
                boxScope6.getClass();
                boolean z8 = (intValue11 & 17) != 16;
                qf2 composerImpl11 = (qf2) composer11;
                if (composerImpl11.R(intValue11 & 1, z8)) {
                    DelayUtils.render(null, composerImpl11, 0);
                } else {
                    composerImpl11.U();
                }
                return unit;
            // Same content as case 5.
            case 11:
                ma3 boxScope7 = (ma3) obj;
                at0 composer12 = (at0) obj2;
                int intValue12 = ((Integer) obj3).intValue();
                boxScope7.getClass();
                boolean z9 = (intValue12 & 17) != 16;
                qf2 composerImpl12 = (qf2) composer12;
                if (composerImpl12.R(intValue12 & 1, z9)) {
                    Flows.render(0, composerImpl12);
                } else {
                    composerImpl12.U();
                }
                return unit;
            // Same content as case 5.
            case 12:
                ma3 boxScope8 = (ma3) obj;
                at0 composer13 = (at0) obj2;
                int intValue13 = ((Integer) obj3).intValue();
                boxScope8.getClass();
                boolean z10 = (intValue13 & 17) != 16;
                qf2 composerImpl13 = (qf2) composer13;
                if (composerImpl13.R(intValue13 & 1, z10)) {
                    Flows.render(0, composerImpl13);
                } else {
                    composerImpl13.U();
                }
                return unit;
            // Same content as case 6.
            case 13:
                ma3 boxScope9 = (ma3) obj;
                at0 composer14 = (at0) obj2;
                int intValue14 = ((Integer) obj3).intValue();
                boxScope9.getClass();
                boolean z11 = (intValue14 & 17) != 16;
                qf2 composerImpl14 = (qf2) composer14;
                if (composerImpl14.R(intValue14 & 1, z11)) {
                    DelayUtils.render(null, composerImpl14, 0);
                } else {
                    composerImpl14.U();
                }
                return unit;
            // Same content as case 5.
            case 14:
                ma3 boxScope10 = (ma3) obj;
                at0 composer15 = (at0) obj2;
                int intValue15 = ((Integer) obj3).intValue();
                boxScope10.getClass();
                boolean z12 = (intValue15 & 17) != 16;
                qf2 composerImpl15 = (qf2) composer15;
                if (composerImpl15.R(intValue15 & 1, z12)) {
                    Flows.render(0, composerImpl15);
                } else {
                    composerImpl15.U();
                }
                return unit;
            // Same content as case 6.
            case 15:
                ma3 boxScope11 = (ma3) obj;
                at0 composer16 = (at0) obj2;
                int intValue16 = ((Integer) obj3).intValue();
                boxScope11.getClass();
                boolean z13 = (intValue16 & 17) != 16;
                qf2 composerImpl16 = (qf2) composer16;
                if (composerImpl16.R(intValue16 & 1, z13)) {
                    DelayUtils.render(null, composerImpl16, 0);
                } else {
                    composerImpl16.U();
                }
                return unit;
            // Draws the Country heading in TextStyles.sectionTitle, with Padding.horizontal using
            // 16 on the companion modifier.
            case 16:
                ma3 boxScope12 = (ma3) obj;
                at0 composer17 = (at0) obj2;
                int intValue17 = ((Integer) obj3).intValue();
                boxScope12.getClass();
                boolean z14 = (intValue17 & 17) != 16;
                qf2 composerImpl17 = (qf2) composer17;
                if (composerImpl17.R(intValue17 & 1, z14)) {
                    Text.text("Country", TextStyles.sectionTitle, Padding.horizontal(modifierCompanion, 0.0f, 16.0f, 1), 0L, null, 0, composerImpl17, 390, 120);
                } else {
                    composerImpl17.U();
                }
                return unit;
            // Same content as case 5.
            case 17:
                ma3 boxScope13 = (ma3) obj;
                at0 composer18 = (at0) obj2;
                int intValue18 = ((Integer) obj3).intValue();
                boxScope13.getClass();
                boolean z15 = (intValue18 & 17) != 16;
                qf2 composerImpl18 = (qf2) composer18;
                if (composerImpl18.R(intValue18 & 1, z15)) {
                    Flows.render(0, composerImpl18);
                } else {
                    composerImpl18.U();
                }
                return unit;
            // Draws Moods & Genres in TextStyles.title across the full width, with
            // Padding.symmetric of 20 and 12 and a TextConfig(3).
            case 18:
                ma3 boxScope14 = (ma3) obj;
                at0 composer19 = (at0) obj2;
                int intValue19 = ((Integer) obj3).intValue();
                boxScope14.getClass();
                boolean z16 = (intValue19 & 17) != 16;
                qf2 composerImpl19 = (qf2) composer19;
                if (composerImpl19.R(intValue19 & 1, z16)) {
                    Text.text("Moods & Genres", TextStyles.title, Padding.symmetric(Padding.fillMaxWidth(modifierCompanion, 1.0f), 20.0f, 12.0f), 0L, new TextConfig(3), 0, composerImpl19, 390, 104);
                } else {
                    composerImpl19.U();
                }
                return unit;
            // Same content as case 6.
            case 19:
                ma3 boxScope15 = (ma3) obj;
                at0 composer20 = (at0) obj2;
                int intValue20 = ((Integer) obj3).intValue();
                boxScope15.getClass();
                boolean z17 = (intValue20 & 17) != 16;
                qf2 composerImpl20 = (qf2) composer20;
                if (composerImpl20.R(intValue20 & 1, z17)) {
                    DelayUtils.render(null, composerImpl20, 0);
                } else {
                    composerImpl20.U();
                }
                return unit;
            // Same content as case 5.
            case 20:
                ma3 boxScope16 = (ma3) obj;
                at0 composer21 = (at0) obj2;
                int intValue21 = ((Integer) obj3).intValue();
                boxScope16.getClass();
                boolean z18 = (intValue21 & 17) != 16;
                qf2 composerImpl21 = (qf2) composer21;
                if (composerImpl21.R(intValue21 & 1, z18)) {
                    Flows.render(0, composerImpl21);
                } else {
                    composerImpl21.U();
                }
                return unit;
            // Same content as case 5.
            case 21:
                ma3 boxScope17 = (ma3) obj;
                at0 composer22 = (at0) obj2;
                int intValue22 = ((Integer) obj3).intValue();
                boxScope17.getClass();
                boolean z19 = (intValue22 & 17) != 16;
                qf2 composerImpl22 = (qf2) composer22;
                if (composerImpl22.R(intValue22 & 1, z19)) {
                    Flows.render(0, composerImpl22);
                } else {
                    composerImpl22.U();
                }
                return unit;
            // Unlike every other branch, this case emits a layout node by hand. It then fills the
            // node with a heading, a spacer, an explanatory paragraph and a second spacer.
            case 22:
                ma3 boxScope18 = (ma3) obj;
                at0 composer23 = (at0) obj2;
                int intValue23 = ((Integer) obj3).intValue();
                boxScope18.getClass();
                boolean z30 = (intValue23 & 17) != 16;
                qf2 composerImpl24 = (qf2) composer23;
                if (composerImpl24.R(intValue23 & 1, z30)) {
                    Modifier2 modifier = Padding.symmetric(Padding.fillMaxWidth(ModifierCompanion.instance, 1.0f), 32.0f, 8.0f);
                    HorizontalAlign alignment2 = Alignments.START;
                    // The column policy is built from Arrangements.START and Alignments.START
                    // before the node is opened, because it is one of the values sent below.
                    ColumnMeasurePolicy measurePolicy = ColumnHelper.columnLayout(Arrangements.START, alignment2, composerImpl24, 48);
                    // Long.hashCode folds T into an int as (int)(T ^ (T >>> 32)), so a T of 5
                    // gives 5; this int is sent under TYPE_27.
                    int i = Long.hashCode(composerImpl24.T);
                    ComposeSlot slot = composerImpl24.l();
                    Modifier2 resolvedModifier = ComposedModifier.materialize(composerImpl24, modifier);
                    // The node sequence runs in a fixed order. First d0(), then k with
                    // ComposeViewNode.CONSTRUCTOR when S is true, or n0() when S is false. Then
                    // come the sends, then the children, and finally p(true).
                    composerImpl24.d0();
                    if (composerImpl24.S) {
                        composerImpl24.k(ComposeViewNode.CONSTRUCTOR);
                    } else {
                        composerImpl24.n0();
                    }
                    // Each sendIfChanged pairs an ImageUtils key with a value computed above: the
                    // measure policy, the slot, the hash and the materialized modifier. sendUnit
                    // sits between the hash and the modifier.
                    SharedHelpers.sendIfChanged(composerImpl24, ImageUtils.TYPE_26, measurePolicy);
                    SharedHelpers.sendIfChanged(composerImpl24, ImageUtils.TYPE_25, slot);
                    SharedHelpers.sendIfChanged(composerImpl24, ImageUtils.TYPE_27, Integer.valueOf(i));
                    SharedHelpers.sendUnit(composerImpl24);
                    SharedHelpers.sendIfChanged(composerImpl24, ImageUtils.TYPE_24, resolvedModifier);
                    TextStyle3 titleStyle = TextStyles.title;
                    // The heading's style comes from TextStyles.applyUppercaseStyle, given the
                    // same Equaliser text and TextStyles.title.
                    Text.text("Equaliser", TextStyles.applyUppercaseStyle("Equaliser", TextStyles.title), null, 0L, new TextConfig(3), 0, composerImpl24, 6, 108);
                    // Spacers of 14 and 22 separate the heading, the paragraph and the end of the
                    // column.
                    MathUtils.spacer(composerImpl24, Padding.height(modifierCompanion, 14.0f));
                    Text.text("Keep your headphones on their default sound, and turn off every other equaliser on this phone. Everything here assumes nothing else is shaping the music.", TextStyles.body, null, Color2.muted, new TextConfig(3), 0, composerImpl24, 6, 100);
                    MathUtils.spacer(composerImpl24, Padding.height(modifierCompanion, 22.0f));
                    composerImpl24.p(true);
                } else {
                    composerImpl24.U();
                }
                return unit;
            // Draws only a spacer of height 200 built on the companion modifier.
            case 23:
                ma3 boxScope19 = (ma3) obj;
                at0 composer24 = (at0) obj2;
                int intValue24 = ((Integer) obj3).intValue();
                boxScope19.getClass();
                boolean z20 = (intValue24 & 17) != 16;
                qf2 composerImpl25 = (qf2) composer24;
                if (composerImpl25.R(intValue24 & 1, z20)) {
                    SpringConfig springConfig = EqualizerKt.sliderSpring;
                    MathUtils.spacer(composerImpl25, Padding.height(modifierCompanion, 200.0f));
                } else {
                    composerImpl25.U();
                }
                return unit;
            // Header for Tunings, passing null where case 25 passes a description, and ending with
            // 6, 2 where case 25 ends with 54, 0.
            case 24:
                ma3 boxScope20 = (ma3) obj;
                at0 composer25 = (at0) obj2;
                int intValue25 = ((Integer) obj3).intValue();
                boxScope20.getClass();
                boolean z21 = (intValue25 & 17) != 16;
                qf2 composerImpl26 = (qf2) composer25;
                if (composerImpl26.R(intValue25 & 1, z21)) {
                    EqualizerKt.SectionHeader("Tunings", null, composerImpl26, 6, 2);
                } else {
                    composerImpl26.U();
                }
                return unit;
            // Header for Headphones, with a one-line description of the per-headphone correction.
            case 25:
                ma3 boxScope21 = (ma3) obj;
                at0 composer26 = (at0) obj2;
                int intValue26 = ((Integer) obj3).intValue();
                boxScope21.getClass();
                boolean z22 = (intValue26 & 17) != 16;
                qf2 composerImpl27 = (qf2) composer26;
                if (composerImpl27.R(intValue26 & 1, z22)) {
                    EqualizerKt.SectionHeader("Headphones", "Choose the pair you're wearing. Each is corrected, from its published measurements, to the same reference response.", composerImpl27, 54, 0);
                } else {
                    composerImpl27.U();
                }
                return unit;
            // Footnote in TextStyles.body and Color2.tertiaryText at full width. It applies
            // Padding.horizontal with 32, then Padding.edges with 40.
            case 26:
                ma3 boxScope22 = (ma3) obj;
                at0 composer27 = (at0) obj2;
                int intValue27 = ((Integer) obj3).intValue();
                boxScope22.getClass();
                boolean z23 = (intValue27 & 17) != 16;
                qf2 composerImpl28 = (qf2) composer27;
                if (composerImpl28.R(intValue27 & 1, z23)) {
                    Text.text("Off, or on Flat, the audio passes through untouched. With a tuning on it's no longer bit-perfect, and Now Playing stops saying so.", TextStyles.body, Padding.edges(Padding.horizontal(Padding.fillMaxWidth(modifierCompanion, 1.0f), 32.0f, 0.0f, 2), 0.0f, 40.0f, 0.0f, 0.0f, 13), Color2.tertiaryText, new TextConfig(3), 0, composerImpl28, 6, 96);
                } else {
                    composerImpl28.U();
                }
                return unit;
            // Same content as case 6.
            case 27:
                ma3 boxScope23 = (ma3) obj;
                at0 composer28 = (at0) obj2;
                int intValue28 = ((Integer) obj3).intValue();
                boxScope23.getClass();
                boolean z24 = (intValue28 & 17) != 16;
                qf2 composerImpl29 = (qf2) composer28;
                if (composerImpl29.R(intValue28 & 1, z24)) {
                    DelayUtils.render(null, composerImpl29, 0);
                } else {
                    composerImpl29.U();
                }
                return unit;
            // Built like case 9, but with the favourites empty-state title and hint.
            case 28:
                ma3 boxScope24 = (ma3) obj;
                at0 composer29 = (at0) obj2;
                int intValue29 = ((Integer) obj3).intValue();
                boxScope24.getClass();
                boolean z25 = (intValue29 & 17) != 16;
                qf2 composerImpl30 = (qf2) composer29;
                if (composerImpl30.R(intValue29 & 1, z25)) {
                    ComposeSections.emptyState("No favorites yet", "Tap the heart on any song or in Now Playing to keep a song here.", null, null, null, composerImpl30, 54, 28);
                } else {
                    composerImpl30.U();
                }
                return unit;
            // Any kind outside 0 to 28 lands here and draws Flows.render(0, ...), like case 5.
            default:
                ma3 boxScope25 = (ma3) obj;
                at0 composer30 = (at0) obj2;
                int intValue30 = ((Integer) obj3).intValue();
                boxScope25.getClass();
                boolean z26 = (intValue30 & 17) != 16;
                qf2 composerImpl31 = (qf2) composer30;
                if (composerImpl31.R(intValue30 & 1, z26)) {
                    Flows.render(0, composerImpl31);
                } else {
                    composerImpl31.U();
                }
                return unit;
        }
    }
}

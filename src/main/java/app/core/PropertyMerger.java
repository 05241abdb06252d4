/*
 * Packs many two-argument functions into one Function22, with the type byte chosen at construction
 * selecting the body on each invoke. Cases 0 to 9 act as save functions over a SaveScope, either
 * flattening objects into positional lists of saved values or unwrapping single-value boxes. Cases
 * 11 to 27 merge pairs of values: nine return the first argument, three concatenate lists, three
 * always throw, case 26 returns null or throws, and case 27 takes the first non-null value. Case
 * 28 compares two measurements by weight, while case 10 and the default render a composable.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

public final class PropertyMerger implements Function22 {
    public final byte type;

    public PropertyMerger(byte type) {

        this.type = type;
    }

    /**
     * The int argument is not read; only type is stored.
     */
    public PropertyMerger(int ignored, byte type) {

        this.type = type;
    }

    @Override
    public final Object invoke(Object obj, Object other) {
        byte type = this.type;

        Unit unit = Unit.INSTANCE;
        // The casts in each case fix the argument types, so values of other types throw
        // ClassCastException.
        switch (type) {
            case 0: {
                // Each of the nine values has a fixed position. Primitive fields are wrapped in
                // IntCell, IntValue, LongValue, IntOption or IntBox2 before going to their savers.
                Object[] savedFields = new Object[9];
                SaveScope scope = (SaveScope) obj;
                Params params = (Params) other;

                savedFields[0] = Savers.save(new IntCell(params.start), Savers.intCellSaver, scope);

                savedFields[1] = Savers.save(new IntValue(params.count), Savers.intValueSaver, scope);

                savedFields[2] = Savers.save(new LongValue(params.time), Savers.longValueSaver, scope);

                Mode defaultMode = Mode.DEFAULT;
                savedFields[3] = Savers.save(params.mode, Savers.modeSaver, scope);

                savedFields[4] = Savers.save(params.font, SaverTable.fontSaver, scope);

                Shape defaultShape = Shape.DEFAULT;
                savedFields[5] = Savers.save(params.shape, Savers.shapeSaver, scope);

                savedFields[6] = Savers.save(new IntOption(params.size), SaverTable.intOptionSaver, scope);

                savedFields[7] = Savers.save(new IntBox2(params.flag), Savers.intBox2Saver, scope);

                savedFields[8] = Savers.save(params.spacing, SaverTable.spacingSaver, scope);

                List saved = CollectionUtils.toList(savedFields);
                return saved;
            }
            case 1: {
                SaveScope scope = (SaveScope) obj;
                // Returns the wrapped value directly, without a saver.
                return ((Lookup) other).value;

            }
            case 2: {
                // Fourteen slots: colours are wrapped in ColorValue and longs in LongValue. Slot 5
                // is always -1, and slot 6 holds the locale as is, without a saver.
                Object[] savedFields2 = new Object[14];
                SaveScope scope2 = (SaveScope) obj;
                ParagraphStyle style = (ParagraphStyle) other;


                savedFields2[0] = Savers.save(new ColorValue(style.base.value()), Savers.colorSaver, scope2);

                savedFields2[1] = Savers.save(new LongValue(style.spacing), Savers.longValueSaver, scope2);

                FontWeight normalWeight = FontWeight.NORMAL;
                savedFields2[2] = Savers.save(style.fontWeight, Savers.fontWeightSaver, scope2);

                savedFields2[3] = Savers.save(style.fontStyle, Savers.fontStyleSaver, scope2);

                savedFields2[4] = Savers.save(style.fontFamily, Savers.fontFamilySaver, scope2);

                savedFields2[5] = -1;

                savedFields2[6] = style.locale;

                savedFields2[7] = Savers.save(new LongValue(style.letterSpacing), Savers.longValueSaver, scope2);

                savedFields2[8] = Savers.save(style.textDecoration, Savers.textDecorationSaver, scope2);

                savedFields2[9] = Savers.save(style.textDirection, Savers.textDirectionSaver, scope2);

                Spacing defaultLineBreak = Spacing.DEFAULT;
                savedFields2[10] = Savers.save(style.lineBreak, Savers.lineBreakSaver, scope2);

                savedFields2[11] = Savers.save(new ColorValue(style.background), Savers.colorSaver, scope2);

                savedFields2[12] = Savers.save(style.transform, Savers.transformSaver, scope2);

                ShadowSpec defaultShadow = ShadowSpec.DEFAULT;
                savedFields2[13] = Savers.save(style.shadow, Savers.shadowSaver, scope2);

                List saved2 = CollectionUtils.toList(savedFields2);
                return saved2;
            }
            case 3: {
                Object[] savedFields3 = new Object[4];
                SaveScope scope3 = (SaveScope) obj;
                FrameParams params2 = (FrameParams) other;

                // All four frame parts go through the same paragraphStyleSaver, one position each.
                savedFields3[0] = Savers.save(params2.style, Savers.paragraphStyleSaver, scope3);

                savedFields3[1] = Savers.save(params2.start, Savers.paragraphStyleSaver, scope3);

                savedFields3[2] = Savers.save(params2.end, Savers.paragraphStyleSaver, scope3);

                savedFields3[3] = Savers.save(params2.padding, Savers.paragraphStyleSaver, scope3);

                List saved3 = CollectionUtils.toList(savedFields3);
                return saved3;
            }
            case 4: {
                Object[] savedFields3 = new Object[2];

                SaveScope scope3 = (SaveScope) obj;
                KeyedCount params2 = (KeyedCount) other;

                // The key is stored unchanged; only the count is boxed in IntBox and passed to a
                // saver.
                savedFields3[0] = params2.key;

                Object baseSaver = Savers.baseSaver;
                savedFields3[1] = Savers.save(new IntBox(params2.count), SaverTable.intBoxSaver, scope3);

                List saved3 = CollectionUtils.toList(savedFields3);
                return saved3;
            }
            case 5: {
                SaveScope scope4 = (SaveScope) obj;
                // Cases 5, 6 and 8 each unwrap the single value of IntBox, IntOption and
                // Linearity.
                return ((IntBox) other).value;
            }
            case 6: {
                SaveScope scope5 = (SaveScope) obj;
                return ((IntOption) other).value;


            }
            case 7: {
                Object[] savedFields4 = new Object[2];
                SaveScope scope6 = (SaveScope) obj;
                TextMotion params3 = (TextMotion) other;

                // The first motion value is boxed in Linearity for its saver, while the second is
                // stored unchanged.
                savedFields4[0] = Savers.save(new Linearity(params3.first), SaverTable.linearitySaver, scope6);

                savedFields4[1] = params3.second;

                List saved4 = CollectionUtils.toList(savedFields4);
                return saved4;
            }
            case 8: {
                SaveScope scope7 = (SaveScope) obj;
                return ((Linearity) other).value;
            }
            case 9: {
                SaveScope scope8 = (SaveScope) obj;
                // Returns whatever the get call on value yields.
                return ((SavedRef) other).value.get();
            }
            case 10: {
                Composer composer = (Composer) obj;
                int param = ((Integer) other).intValue();
                // Calls HomeScreen with VoiceFilter.ofInt(1) and the composer, then returns Unit.
                HomeScreenKt.HomeScreen(VoiceFilter.ofInt(1), composer);
                return unit;
            }
            case 11: {
                List a = (List) obj;
                List b = (List) other;

                // A null first list is treated as EmptyList before ListUtils.concat joins it with
                // the second list.
                return ListUtils.concat(a == null ? EmptyList.INSTANCE : a, b);
            }
            case 12: {
                List a = (List) obj;
                List b = (List) other;
                // With no first list, the second is returned as is. Otherwise both go into a new
                // ArrayList, so neither input is modified; for example, [a] and [b] give [a, b].
                List result = b;

                if (a != null) {
                    List<Object> newList = new ArrayList<Object>(a);
                    newList.addAll(b);
                    result = newList;
                }

                return result;
            }
            case 13: {
                Float a = (Float) obj;
                Float b = (Float) other;
                // Cases 13, 16 to 18, 20 and 22 to 25 keep the first value and drop the second.
                return a;
            }
            case 14: {
                Unit a = (Unit) obj;
                Unit b = (Unit) other;
                // Popup, dialog and pane-title properties cannot be merged, so their cases always
                // throw IllegalStateException.
                throw new IllegalStateException("merge function called on unmergeable property IsPopup. A popup should not be a child of a clickable/focusable node.");

            }
            case 15: {
                Unit a = (Unit) obj;
                Unit b = (Unit) other;
                throw new IllegalStateException("merge function called on unmergeable property IsDialog. A dialog should not be a child of a clickable/focusable node.");

            }
            case 16: {
                ControlType a = (ControlType) obj;
                ControlType b = (ControlType) other;

                ControlType result = a;
                return result;
            }
            case 17: {
                String a = (String) obj;
                String b = (String) other;

                String result = a;
                return result;
            }

            case 18: {
                Unit a = (Unit) obj;
                Unit b = (Unit) other;

                Unit result = a;
                return result;

            }
            case 19: {
                List a = (List) obj;
                List b = (List) other;
                List result = b;

                if (a != null) {
                    List<Object> newList = new ArrayList<Object>(a);
                    newList.addAll(b);
                    result = newList;

                }

                return result;
            }
            case 20: {
                Role a = (Role) obj;
                Role b = (Role) other;

                Role result = a;

                return result;
            }
            case 21: {
                String a = (String) obj;
                String b = (String) other;
                throw new IllegalStateException("merge function called on unmergeable property PaneTitle.");

            }
            case 22: {
                Range a = (Range) obj;
                Range b = (Range) other;

                Range result = a;
                return result;

            }
            case 23: {
                Label a = (Label) obj;
                Label b = (Label) other;


                Label result = a;
                return result;


            }
            case 24: {
                Slot a = (Slot) obj;
                Slot b = (Slot) other;


                Slot result = a;
                return result;


            }
            case 25: {
                Boolean a = (Boolean) obj;
                Boolean b = (Boolean) other;


                Boolean result = a;
                return result;


            }
            case 26: {
                Object a = obj;
                Object b = other;

                // Returns null only when both values are null; otherwise it calls
                // ThrowHelpers.throwClassCast.
                if (a != null || b != null) {
                    ThrowHelpers.throwClassCast();
                }

                return null;


            }
            case 27: {
                Object a = obj;
                Object b = other;

                // The first value wins unless it is null, in which case the second is returned,
                // null included.
                Object result = a != null ? a : b;
                return result;


            }
            case 28: {

                Measurement a = (Measurement) obj;
                Measurement b = (Measurement) other;


                // A missing WEIGHT counts as 0.0, so a weightless measurement compared with one of
                // weight 2.0 gives -1 from Float.compare.
                Object aWeight = a.attributes.store.get(Props.WEIGHT);
                if (aWeight == null) {
                    aWeight = 0.0f;
                }

                Object bWeight = b.attributes.store.get(Props.WEIGHT);
                if (bWeight == null) {
                    bWeight = 0.0f;
                }


                return Float.compare(((Number) aWeight).floatValue(), ((Number) bWeight).floatValue());


            }

            default: {


                // Renders SectionDivider with VoiceFilter.ofInt(1) and the composer cast to at0.
                Composer composer = (Composer) obj;
                int param = ((Integer) other).intValue();
                AudioStatusScreensKt.SectionDivider(VoiceFilter.ofInt(1), (at0) composer);
                return unit;
            }

        }
    }
}

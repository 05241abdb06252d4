/*
 * Builds a Compose grid of percentage cards, each with an animated arc, a clickable label and a
 * rolling-digit number. arcColumns splits the list into rows of two and creates the rotation,
 * selection and inspection state that all cards share. It calls arcItemCard for each item.
 * arcItemCard drives the arc and press "flood" animations and shows the value through reelNumber.
 * reelNumber splits the clamped value into digits, and digitReel draws each digit as a column of
 * 0–9 moved by an animated graphics layer. Each composable builds a changed-bit mask, skips when
 * nothing changed, and stores a restart block that re-invokes it with the same arguments.
 */
package app.core;

import android.content.Context;
import android.graphics.Typeface;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import app.aethermusic.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

public abstract class ReelCounterUi {

    /**
     * Digit style for one- and two-digit values, at 40 sp with a 46 sp second size. The "lnum,
     * tnum" OpenType features ask for lining, tabular figures, so every digit is the same width
     * and lines up in the reel.
     */
    public static final TextStyle3 largeDigitStyle = new TextStyle3(
            0L, FontWeight2.sp(40), FontWeight.BOLD, null, FontFamilies.garamondFont, "lnum, tnum", 0L, 3, FontWeight2.sp(46), null, 16613273);

    /**
     * Smaller digit style, chosen by reelNumber only when the clamped value has three characters,
     * which after clamping means exactly 100.
     */
    public static final TextStyle3 compactDigitStyle = new TextStyle3(
            0L, FontWeight2.sp(33), FontWeight.BOLD, null, FontFamilies.garamondFont, "lnum, tnum", 0L, 3, FontWeight2.sp(40), null, 16613273);

    /**
     * Style for the trailing "%" sign; only "lnum" is requested, since the sign does not sit in a
     * fixed-width reel.
     */
    public static final TextStyle3 unitLabelStyle = new TextStyle3(
            0L, FontWeight2.sp(20), FontWeight.BOLD, null, FontFamilies.garamondFont, "lnum", 0L, 0, FontWeight2.sp(26), null, 16646041);

    /**
     * Draws a full-size box whose background is painted by a remembered lambda built from both
     * callbacks; arcItemCard uses it to paint the animated arc behind the card content.
     */
    public static final void reelItemButton(ClickAction onClick, ClickAction onLongClick, AppComposer at, int i) {
        ComposerImpl composer = (ComposerImpl) at;
        composer.startRestartGroup(188877844);
        int i1;
        // Each parameter owns a 3-bit slot in the mask: 4 (or 32) means changed and 2 (or 16)
        // means unchanged. A slot left at zero by the caller is filled by asking the composer.
        if ((i & 6) == 0) {
            i1 = (composer.changedInstance(onClick) ? 4 : 2) | i;
        } else {
            i1 = i;
        }
        if ((i & 48) == 0) {
            i1 |= composer.changedInstance(onLongClick) ? 32 : 16;
        }
        // 19 covers the force bit 0 and both "unchanged" bits. The body is skipped only when both
        // parameters report unchanged (mask 18) and bit 0 is clear.
        if (!composer.shouldExecute(i1 & 1, (i1 & 19) != 18)) {
            composer.skipToGroupEnd();
        } else {
            FillModifier c = Padding.fillMaxSize;
            // The draw lambda is rebuilt when either callback's slot says changed, so a stale
            // onClick or onLongClick is never captured.
            boolean changed = (i1 & 112) == 32 | (i1 & 14) == 4;
            Object rememberedValue = composer.rememberedValue();
            if (changed || rememberedValue == ComposerConstants.EMPTY) {
                rememberedValue = new DualActionLambda(onClick, onLongClick, (byte) 1);
                composer.updateRememberedValue(rememberedValue);
            }
            BoxLayouts.box(DrawModifiers.drawBehind(c, (Function1) rememberedValue), composer, 0);
        }
        RestartScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // Runs again later with the original caller mask i, not the computed i1, so change
            // detection restarts from the caller's bits.
            endRestartGroup.block = new TaggedDispatchFunction(onClick, onLongClick, i, (byte) 7);
        }
    }

    /**
     * Shows value clamped to 0..100 as one digitReel per digit followed by a "%" label, all in one
     * row node.
     */
    public static final void reelNumber(int value, boolean animate, long primaryColor, AppComposer at, int i) {
        ComposerImpl composer = (ComposerImpl) at;
        composer.startRestartGroup(128459392);
        // Slots for value, animate and primaryColor sit at 4/2, 32/16 and 256/128. 147 masks bit 0
        // plus the three low "unchanged" bits, and 146 means all three are unchanged.
        int i1 = i | (composer.changedInt(value) ? 4 : 2) | (composer.changedBoolean(animate) ? 32 : 16) | (composer.changedLong(primaryColor) ? 256 : 128);
        if (!composer.shouldExecute(i1 & 1, (i1 & 147) != 146)) {
            composer.skipToGroupEnd();
        } else {
            // Clamping keeps the string non-negative: 250 becomes "100", -5 becomes "0", and 42
            // stays "42". Every character is therefore a decimal digit.
            String str = String.valueOf(MathUtils.clampInt(value, 0, 100));
            // Only "100" reaches three characters. It switches to the compact style with a 40 dp
            // cell and 18 dp padding, instead of 46 dp and 22 dp.
            boolean z = str.length() >= 3;
            TextStyle3 textStyle3 = z ? compactDigitStyle : largeDigitStyle;
            float f = z ? 40.0f : 46.0f;
            float f2 = z ? 18.0f : 22.0f;
            Alignment3 o = Alignments.CENTER_VERTICALLY;
            Layout2 a2 = RememberHelper.rememberCached(StateFactory.START, o, composer, 48);
            int i2 = Long.hashCode(composer.compoundKeyHash);
            ComposeSlot v = composer.currentLocalMap();
            ModifierCompanion companion = ModifierCompanion.INSTANCE;
            Modifier2 a3 = BitmapDecoder.materialize(composer, companion);
            AppTheme.INSTANCE.getClass();
            // A new layout node is created the first time this spot is composed; on later passes
            // the existing node is reused and only its properties are reset below.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(ComposeViewNode.FACTORY);
            } else {
                composer.useNode();
            }
            SharedHelpers.set(composer, ImageUtils.SET_MEASURE_POLICY, a2);
            SharedHelpers.set(composer, ImageUtils.SET_LOCAL_MAP, v);
            SharedHelpers.set(composer, ImageUtils.SET_COMPOSITE_KEY_HASH, Integer.valueOf(i2));
            SharedHelpers.markKeyHash(composer);
            SharedHelpers.set(composer, ImageUtils.SET_MODIFIER, a3);
            composer.startReplaceGroup(-375014282);
            int i3 = 0;
            // For "42", the loop runs twice: i3=0 gives pos 2 for '4', and i3=1 gives pos 1 for
            // '2'.
            for (int i4 = 0; i4 < str.length(); i4++) {
                char charAt = str.charAt(i4);
                int i5 = i3 + 1;
                Integer integer1 = str.length();
                Integer integer2 = i3;
                // Each digit gets a movable group keyed by its position from the right
                SlotTableReader reader = composer.reader;
                int g = reader.currentGroup;
                // The key is built from (length, index), reusing the slot's existing key object
                // when it is equal. A change from "9" to "10" therefore gives the digits new keys
                // rather than reusing the old reels.
                Object key = KeyUtils.reuseKey(g < reader.currentEnd ? reader.groupObjectKey(reader.groups, g) : null, integer1, integer2);
                if (key == null) {
                    key = new CompositeKey(integer1, integer2);
                }
                composer.startMovableGroup(42104262, key);
                int digit = Character.digit((int) charAt, 10);
                // Guards the digit conversion; after the clamp above this branch is not reached.
                if (digit < 0) {
                    throw new IllegalArgumentException("Char " + charAt + " is not a decimal digit");
                }
                // Forwards animate's bits (16/32) unchanged. It shifts primaryColor's 128/256 bits
                // left by 12 into digitReel's seventh slot (524288/1048576), so digitReel can skip
                // its own color check.
                digitReel(digit, animate, str.length() - i3, textStyle3, f, f2, primaryColor, composer, (i1 & 112) | (i1 << 12 & 3670016));
                composer.end(false);
                i3 = i5;
            }
            composer.end(false);
            long g = FontWeight2.pack(0.0f, 8589934592L);
            // The unit style is copied with one packed value replaced and all else kept, then
            // drawn at 70% of primaryColor's alpha beside the digits.
            TextStyle3 textStyle32 = TextStyle3.copy(unitLabelStyle, 0L, 0L, null, null, null, null, g, null, 0, 0L, 0, 16777087);
            long c = ColorValue.withAlpha(0.7f, primaryColor);
            Text.label("%", textStyle32, Padding.padEdges(companion, 2.0f, 8.0f, 0.0f, 0.0f, 12), c, null, 0, composer, 390, 112);
            // Closes the row node opened above; the per-digit groups were already closed inside
            // the loop.
            composer.end(true);
        }
        RestartScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // Captures value, animate and primaryColor along with the caller mask so a restart
            // redraws the same number.
            endRestartGroup.block = new NumberRestartLambda(value, i, primaryColor, animate);
        }
    }

    /**
     * Lays out the items in rows of two and launches the shared selection and rotation effects.
     * Each card receives its flat index and per-index click and press callbacks.
     */
    public static final void arcColumns(List list, ClickAction be, Modifier2 gc, AppComposer at, int i) {
        Key2 e = ImageUtils.SET_MODIFIER;
        Key2 hi1 = ImageUtils.SET_COMPOSITE_KEY_HASH;
        Key2 hi2 = ImageUtils.SET_LOCAL_MAP;
        Key2 hi3 = ImageUtils.SET_MEASURE_POLICY;
        ComposerImpl composer = (ComposerImpl) at;
        composer.startRestartGroup(1715582540);
        Modifier2 z;
        // 0x180 marks the modifier slot as both changed and unchanged, so it never triggers or
        // blocks a skip on its own.
        int i1 = i | (composer.changed(list) ? 4 : 2) | (composer.changedInstance(be) ? 32 : 16) | 0x180;
        if (!composer.shouldExecute(i1 & 1, (i1 & 147) != 146)) {
            composer.skipToGroupEnd();
            z = gc;
        } else {
            // The inspection flag is read once into remembered state. Later changes to the local
            // do not update wi2, because the state is only created when the slot is empty.
            Boolean inspecting = (Boolean) composer.consume(ModeLocals.inspecting);
            boolean booleanValue = inspecting;
            Object rememberedValue = composer.rememberedValue();
            Object a = ComposerConstants.EMPTY;
            if (rememberedValue == a) {
                // Cards read this state on each pass through booleanValue2 below.
                rememberedValue = StateFactory.mutableState(inspecting);
                composer.updateRememberedValue(rememberedValue);
            }
            MutableValue wi2 = (MutableValue) rememberedValue;
            Object rememberedValue2 = composer.rememberedValue();
            // The effect (ItemSelectionEffect; the name GridEffect) is rebuilt when the click callback changes.
            if (((i1 & 112) == 32) | (rememberedValue2 == a)) {
                rememberedValue2 = new ItemSelectionEffect(be, wi2, null, (byte) 0);
                composer.updateRememberedValue(rememberedValue2);
            }
            MathUtils.launchedEffect(composer, (EffectFunction) rememberedValue2, UnitValue.INSTANCE);

            // Starting angle of each item, 47 degrees apart
            boolean sizeChanged = composer.changedInt(list.size());
            Object rememberedValue3 = composer.rememberedValue();
            if (sizeChanged || rememberedValue3 == a) {
                int size = list.size();
                float[] initial = new float[size];
                for (int j = 0; j < size; j++) {
                    initial[j] = j * 47.0F;
                }
                rememberedValue3 = initial;
                composer.updateRememberedValue(rememberedValue3);
            }
            float[] targetRotations = (float[]) rememberedValue3;
            // Second array of the same length, with every entry set to 7; it is rebuilt under the
            // same size check so both arrays always match the list length.
            boolean sizeChanged2 = composer.changedInt(list.size());
            Object rememberedValue3b = composer.rememberedValue();
            if (sizeChanged2 || rememberedValue3b == a) {
                int size = list.size();
                float[] initial = new float[size];
                for (int j = 0; j < size; j++) {
                    initial[j] = 7.0F;
                }
                rememberedValue3b = initial;
                composer.updateRememberedValue(rememberedValue3b);
            }
            float[] rotations = (float[]) rememberedValue3b;
            Object rememberedValue4 = composer.rememberedValue();
            if (rememberedValue4 == a) {
                // A single UpdatePlaybackState is shared by the rotation effect and every card's RotationClick.
                rememberedValue4 = new UpdatePlaybackState(0L);
                composer.updateRememberedValue(rememberedValue4);
            }
            UpdatePlaybackState qz = (UpdatePlaybackState) rememberedValue4;
            Object rememberedValue5 = composer.rememberedValue();
            if (rememberedValue5 == a) {
                // Selected index, where -1 means no card is pressed or selected.
                rememberedValue5 = new IntStateHolder(-1);
                composer.updateRememberedValue(rememberedValue5);
            }
            MutableIntState wh = (MutableIntState) rememberedValue5;
            Object rememberedValue6 = composer.rememberedValue();
            if (rememberedValue6 == a) {
                // Derived from the selected-index state so RotationEffect observes it only through
                // this read.
                rememberedValue6 = DerivedStateFactory.derivedStateOf(new IntStateReader(wh, (byte) 1));
                composer.updateRememberedValue(rememberedValue6);
            }
            ObservedState ek = (ObservedState) rememberedValue6;
            // The rotation effect runs only outside inspection mode. When inspecting, an empty
            // group keeps the slot structure the same for both branches.
            if (!booleanValue) {
                composer.startReplaceGroup(-592597091);
                Integer integer = list.size();
                // The effect is rebuilt when the callback, list, or either rotation array changes.
                // It is still relaunched only when the list size changes, because that is the
                // effect key.
                boolean changed = ((i1 & 112) == 32) | ((i1 & 14) == 4) | composer.changedInstance(rotations) | composer.changedInstance(targetRotations);
                Object rememberedValue7 = composer.rememberedValue();
                if (changed || rememberedValue7 == a) {
                    RotationEffect iv = new RotationEffect(be, list, rotations, targetRotations, qz, ek, null);
                    composer.updateRememberedValue(iv);
                    rememberedValue7 = iv;
                }
                MathUtils.launchedEffect(composer, (EffectFunction) rememberedValue7, integer);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-1190009258);
                composer.end(false);
            }
            ModifierCompanion companion = ModifierCompanion.INSTANCE;
            // Full width with 20 dp horizontal padding; rows are stacked with 30 dp between them.
            Modifier2 gc2 = Padding.horizontal(Padding.fillWidth(companion, 1.0f), 20.0f, 0.0f, 2);
            ColumnMeasurePolicy vo = ColumnHelper.columnPolicy(new Padding2(30.0f, new AlignLambda((byte) 7)), Alignments.START, composer, 6);
            int i2 = Long.hashCode(composer.compoundKeyHash);
            ComposeSlot v = composer.currentLocalMap();
            Modifier2 a2 = BitmapDecoder.materialize(composer, gc2);
            AppTheme.INSTANCE.getClass();
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(ComposeViewNode.FACTORY);
            } else {
                composer.useNode();
            }
            SharedHelpers.set(composer, hi3, vo);
            SharedHelpers.set(composer, hi2, v);
            SharedHelpers.set(composer, hi1, Integer.valueOf(i2));
            SharedHelpers.markKeyHash(composer);
            SharedHelpers.set(composer, e, a2);
            composer.startReplaceGroup(1936785059);
            // Items are laid out two per row
            ArrayList rows = ListUtils.chunked(list, 2, 2);
            int row = 0;
            for (Object item : rows) {
                int nextRow = row + 1;
                // Defends the row counter against int overflow on extremely long iterations before
                // it is used in an index.
                if (row < 0) {
                    CollectionUtils.throwIndexOverflow();
                    throw null;
                }
                List list2 = (List) item;
                Modifier2 gc3 = Padding.fillWidth(companion, 1.0f);
                // Each row is a horizontal layout with 14 dp between its two cards, aligned to the
                // top.
                Layout2 vo2 = RememberHelper.rememberCached(new Padding2(14.0f, new AlignLambda((byte) 7)), Alignments.TOP, composer, 6);
                int i5 = Long.hashCode(composer.compoundKeyHash);
                ComposeSlot v3 = composer.currentLocalMap();
                Modifier2 a3 = BitmapDecoder.materialize(composer, gc3);
                AppTheme.INSTANCE.getClass();
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(ComposeViewNode.FACTORY);
                } else {
                    composer.useNode();
                }
                SharedHelpers.set(composer, hi3, vo2);
                SharedHelpers.set(composer, hi2, v3);
                SharedHelpers.set(composer, hi1, Integer.valueOf(i5));
                SharedHelpers.markKeyHash(composer);
                SharedHelpers.set(composer, e, a3);
                composer.startReplaceGroup(-1711988357);
                int column = 0;
                for (Object item2 : list2) {
                    int nextColumn = column + 1;
                    if (column < 0) {
                        CollectionUtils.throwIndexOverflow();
                        throw null;
                    }
                    ArcItemData av = (ArcItemData) item2;
                    // Flat index of the card in the original list: row 1, column 1 gives 3.
                    int index = (row * 2) + column;
                    boolean booleanValue2 = (Boolean) wi2.getValue();
                    // The click is rebuilt when the index or target array changes, so it always
                    // writes into the current array at the right slot.
                    boolean changed2 = composer.changedInstance(targetRotations) | composer.changedInt(index);
                    Object rememberedValue8 = composer.rememberedValue();
                    if (changed2 || rememberedValue8 == a) {
                        RotationClick ev = new RotationClick(qz, targetRotations, index, (byte) 0);
                        composer.updateRememberedValue(ev);
                        rememberedValue8 = ev;
                    }
                    ClickAction be2 = (ClickAction) rememberedValue8;
                    boolean changed3 = composer.changedInt(index);
                    Object rememberedValue9 = composer.rememberedValue();
                    if (changed3 || rememberedValue9 == a) {
                        // Press callback that ties this card's index to the shared selected-index
                        // state.
                        IndexSelect select = new IndexSelect(index, wh, (byte) 3);
                        composer.updateRememberedValue(select);
                        rememberedValue9 = select;
                    }
                    // Every card gets a weighted modifier so the two cards in a row split the
                    // width evenly.
                    arcItemCard(av, booleanValue2, index, be2, (Function1) rememberedValue9, Layouts.weighted(), composer, 0);
                    column = nextColumn;
                }
                composer.end(false);
                // A lone last card is paired with a weighted spacer so it keeps half the row width
                // instead of stretching.
                if (list2.size() == 1) {
                    composer.startReplaceGroup(-1711973196);
                    MathUtils.spacer(composer, Layouts.weighted());
                } else {
                    composer.startReplaceGroup(-1531535575);
                }
                composer.end(false);
                // Closes this row's layout node before moving to the next row.
                composer.end(true);
                row = nextRow;
            }
            composer.end(false);
            composer.end(true);
            z = companion;
        }
        RestartScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart block captures the original modifier gc, not the companion assigned to
            // z.
            endRestartGroup.block = new DispatchAction(list, be, z, i, (byte) 0);
        }
    }

    /**
     * Draws str on a full-size canvas using a Montserrat typeface and the current density, with a
     * graphics layer derived from the click action.
     */
    public static final void labelText(String str, ClickAction clickAction, AppComposer at, int i) {
        ComposerImpl composer = (ComposerImpl) at;
        composer.startRestartGroup(1923889196);
        int i1 = i;
        if ((i1 & 6) == 0) {
            i1 |= composer.changed(str) ? 4 : 2;
        }
        if ((i1 & 48) == 0) {
            i1 |= composer.changedInstance(clickAction) ? 32 : 16;
        }
        if (!composer.shouldExecute(i1 & 1, (i1 & 19) != 18)) {
            composer.skipToGroupEnd();
        } else {
            Context context = (Context) composer.consume(AndroidLocals.localContext);
            float b = ((PixelConverter) composer.consume(DensityLocals.localDensity)).density();
            Object rememberedValue = composer.rememberedValue();
            Object a = ComposerConstants.EMPTY;
            if (rememberedValue == a) {
                // The font is loaded once and kept across recompositions. A changed context does
                // not reload it, because only an empty slot triggers the load.
                rememberedValue = FontLoader.load(R.font.montserrat, context);
                composer.updateRememberedValue(rememberedValue);
            }
            Typeface typeface = (Typeface) rememberedValue;
            FillModifier c = Padding.fillMaxSize;
            boolean changed = (i1 & 112) == 32;
            Object rememberedValue2 = composer.rememberedValue();
            if (changed || rememberedValue2 == a) {
                // Rebuilt only when clickAction's slot reports changed.
                rememberedValue2 = new ClickLambda(clickAction, (byte) 10);
                composer.updateRememberedValue(rememberedValue2);
            }
            Modifier2 gc = LayerHelpers.graphicsLayer(c, (Function1) rememberedValue2);
            // The draw lambda depends on the text, typeface and density, so a rotation between
            // screens of different density rebuilds it.
            boolean changed2 = (composer.changedInstance(typeface) | composer.changedFloat(b)) | (i1 & 14) == 4;
            Object rememberedValue3 = composer.rememberedValue();
            if (changed2 || rememberedValue3 == a) {
                TextDrawLambda drawLambda = new TextDrawLambda(str, typeface, b, (byte) 2);
                composer.updateRememberedValue(drawLambda);
                rememberedValue3 = drawLambda;
            }
            DrawModifiers.canvas(gc, (Function1) rememberedValue3, composer, 0);
        }
        RestartScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new TaggedDispatchFunction(str, clickAction, i, (byte) 6);
        }
    }

    /**
     * One rolling digit: a clipped cell of width digitWidth holding a vertical column of the
     * digits 0–9. A graphics layer moves that column using an animated value.
     */
    public static final void digitReel(int n, boolean safeAnimate, int pos, TextStyle3 style, float digitWidth, float verticalPad, long numColor, AppComposer at, int i) {
        Key2 e = ImageUtils.SET_MODIFIER;
        Key2 hi1 = ImageUtils.SET_COMPOSITE_KEY_HASH;
        Key2 hi2 = ImageUtils.SET_LOCAL_MAP;
        Key2 hi3 = ImageUtils.SET_MEASURE_POLICY;
        ComposerImpl composer = (ComposerImpl) at;
        composer.startRestartGroup(-1878157167);
        int i1 = i | (composer.changedInt(n) ? 4 : 2) | (composer.changedBoolean(safeAnimate) ? 32 : 16) | (composer.changedInt(pos) ? 256 : 128) | (composer.changed(style) ? 2048 : 1024) | (composer.changedFloat(digitWidth) ? 16384 : 8192) | (composer.changedFloat(verticalPad) ? 131072 : 65536);
        // Skips its own color comparison when the caller already supplied the numColor bits, as
        // reelNumber does.
        if ((i & 1572864) == 0) {
            i1 |= composer.changedLong(numColor) ? 1048576 : 524288;
        }
        // 599186 is the seven "unchanged" bits (2, 16, 128, 1024, 8192, 65536, 524288), which are
        // all set only when no parameter changed.
        if (!composer.shouldExecute(i1 & 1, (599187 & i1) != 599186)) {
            composer.skipToGroupEnd();
        } else {
            // Until animate is true the target is 0, so every reel rests on 0. Once it turns true,
            // each reel springs to its digit.
            float f = safeAnimate ? n : 0.0f;
            CoroutineContextHolder a = Easings.DEFAULT;
            // Digits further to the left spin with a softer spring
            ObservedState animateFloatAsState = AnimationHelpers.animateFloat(f, Easings.spring((pos * 0.16f) + 0.8f, 0.9f, 0.002f), "reel", composer, 3072);
            // The cell width is converted to pixels here, so the offset lambda works in pixels
            // while layout works in dp.
            float v0 = ((PixelConverter) composer.consume(DensityLocals.localDensity)).dpToPx(digitWidth);
            ModifierCompanion companion = ModifierCompanion.INSTANCE;
            // Clipping the outer cell hides the other nine digits of the column.
            Modifier2 height = SharedModifiers.clip(Padding.heightIn(Padding.width(companion, digitWidth), verticalPad, 0.0f, 2));
            BoxMeasurePolicy c = BoxLayouts.boxMeasurePolicy(Alignments.TOP_START, false);
            int i2 = Long.hashCode(composer.compoundKeyHash);
            ComposeSlot v = composer.currentLocalMap();
            Modifier2 a2 = BitmapDecoder.materialize(composer, height);
            AppTheme.INSTANCE.getClass();
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(ComposeViewNode.FACTORY);
            } else {
                composer.useNode();
            }
            SharedHelpers.set(composer, hi3, c);
            SharedHelpers.set(composer, hi2, v);
            NodeHelpers.setHash(i2, composer, hi1, composer);
            SharedHelpers.set(composer, e, a2);
            Alignment3 spot = Alignments.TOP;
            spot.equals(Alignments.CENTER_VERTICALLY);
            spot.equals(spot);
            AlignmentFunction align = new AlignmentFunction(spot, (byte) 6);
            WrapDirection orientation = WrapDirection.Vertical;
            WrapContentModifier wrapped = new WrapContentModifier(orientation, true, align, spot);
            // Rebuilt when the animated state object or the pixel width changes, such as after a
            // density change.
            boolean z2 = composer.changed(animateFloatAsState) | composer.changedFloat(v0);
            Object rememberedValue = composer.rememberedValue();
            if (z2 || rememberedValue == ComposerConstants.EMPTY) {
                OffsetLambda offset = new OffsetLambda(v0, animateFloatAsState, (byte) 5);
                composer.updateRememberedValue(offset);
                rememberedValue = offset;
            }
            // The column wraps its content vertically from the top without height constraints, so
            // all ten cells lay out even though the clip shows only one.
            Modifier2 update = LayerHelpers.graphicsLayer(wrapped, (Function1) rememberedValue);
            ColumnMeasurePolicy vo = ColumnHelper.columnPolicy(StateFactory.arrangeTop, Alignments.START, composer, 0);
            int i3 = Long.hashCode(composer.compoundKeyHash);
            ComposeSlot v2 = composer.currentLocalMap();
            Modifier2 a3 = BitmapDecoder.materialize(composer, update);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(ComposeViewNode.FACTORY);
            } else {
                composer.useNode();
            }
            SharedHelpers.set(composer, hi3, vo);
            SharedHelpers.set(composer, hi2, v2);
            NodeHelpers.setHash(i3, composer, hi1, composer);
            SharedHelpers.set(composer, e, a3);
            composer.startReplaceGroup(-1539895679);
            int i4 = 0;
            // Cells are stacked in digit order, so digit k sits k cells from the top of the
            // column.
            while (i4 < 10) {
                Modifier2 cell = Padding.heightIn(Padding.width(companion, digitWidth), verticalPad, 0.0f, 2);
                BoxMeasurePolicy c2 = BoxLayouts.boxMeasurePolicy(Alignments.CENTER, false);
                int i5 = Long.hashCode(composer.compoundKeyHash);
                ComposeSlot v3 = composer.currentLocalMap();
                Modifier2 a4 = BitmapDecoder.materialize(composer, cell);
                AppTheme.INSTANCE.getClass();
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(ComposeViewNode.FACTORY);
                } else {
                    composer.useNode();
                }
                SharedHelpers.set(composer, hi3, c2);
                SharedHelpers.set(composer, hi2, v3);
                NodeHelpers.setHash(i5, composer, hi1, composer);
                SharedHelpers.set(composer, e, a4);
                // Forwards style's changed bits (1024/2048 shifted to 16/32) and numColor's
                // (524288/1048576 shifted to 1024/2048) into the label's own mask.
                Text.label(String.valueOf(i4), style, null, numColor, null, 1, composer, 196608 | ((i1 >> 6) & 112) | ((i1 >> 9) & 7168), 84);
                composer.end(true);
                i4++;
            }
            // Closes the column node and then the outer clipped cell.
            Helpers.endNodes(composer, false, true, true);
        }
        RestartScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new DigitReelRestartLambda(n, safeAnimate, pos, style, digitWidth, verticalPad, numColor, i);
        }
    }

    /**
     * Card for one item. It has a square box holding the label, arc, number and optional flood
     * overlay, with the title and subtitle below it.
     */
    public static final void arcItemCard(ArcItemData arcItemData, boolean z, int i, ClickAction clickAction, Function1 onPress, Modifier2 modifier2, AppComposer at, int i2) {
        ComposerImpl composer = (ComposerImpl) at;
        composer.startRestartGroup(1239344255);
        // 74898 is the six "unchanged" bits. The body is skipped only when every parameter
        // compares unchanged and bit 0 is clear.
        int i3 = i2 | (composer.changed(arcItemData) ? 4 : 2) | (composer.changedBoolean(z) ? 32 : 16) | (composer.changedInt(i) ? 256 : 128) | (composer.changedInstance(clickAction) ? 2048 : 1024) | (composer.changedInstance(onPress) ? 16384 : 8192) | (composer.changed(modifier2) ? 131072 : 65536);
        if (!composer.shouldExecute(i3 & 1, (74899 & i3) != 74898)) {
            composer.skipToGroupEnd();
        } else {
            Object rememberedValue = composer.rememberedValue();
            Object a = ComposerConstants.EMPTY;
            if (rememberedValue == a) {
                // The appeared flag starts false. Both the arc target and reelNumber's animate
                // argument wait on it.
                rememberedValue = StateFactory.mutableState(Boolean.FALSE);
                composer.updateRememberedValue(rememberedValue);
            }
            MutableValue wi = (MutableValue) rememberedValue;
            Boolean valueOf = z;
            // AppearEffect is rebuilt when z or the index changes, and relaunched only when z
            // changes.
            boolean z2 = ((i3 & 112) == 32) | ((i3 & 896) == 256);
            Object rememberedValue2 = composer.rememberedValue();
            if (z2 || rememberedValue2 == a) {
                AppearEffect effect = new AppearEffect(z, i, wi, null);
                composer.updateRememberedValue(effect);
                rememberedValue2 = effect;
            }
            MathUtils.launchedEffect(composer, (EffectFunction) rememberedValue2, valueOf);

            // 45 gives 0.45. 150 clamps to 1.0 and -10 to 0.0.
            float progress = MathUtils.clampFloat(arcItemData.value / 100.0f, 0.0f, 1.0f);
            // Before the card has appeared the arc target is 0, so the arc grows from empty on
            // first show.
            float a2 = !((Boolean) wi.getValue()).booleanValue() ? 0.0f : progress;
            CoroutineContextHolder a3 = Easings.DEFAULT;
            ObservedState animateFloatAsState = AnimationHelpers.animateFloat(a2, Easings.spring(1.1f, 0.92f, 0.001f), "arc", composer, 3072);
            Object rememberedValue3 = composer.rememberedValue();
            if (rememberedValue3 == a) {
                rememberedValue3 = StateFactory.mutableState(Boolean.FALSE);
                composer.updateRememberedValue(rememberedValue3);
            }
            // Pressed flag, written by the pointer handler below and driving the flood animation
            // from 0 to 1.
            ObservedState rk = (MutableValue) rememberedValue3;
            float f = ((Boolean) rk.getValue()).booleanValue() ? 1.0f : 0.0f;
            ObservedState animateFloatAsState2 = AnimationHelpers.animateFloat(f, Easings.spring(0.55f, 1.0f, 0.002f), "flood", composer, 3072);
            Object rememberedValue4 = composer.rememberedValue();
            if (rememberedValue4 == a) {
                // Derived from the flood animation value, so the overlay group is added only while
                // that derived value is true.
                rememberedValue4 = DerivedStateFactory.derivedStateOf(new StateLambda(animateFloatAsState2, (byte) 6));
                composer.updateRememberedValue(rememberedValue4);
            }
            ObservedState floodVisible = (ObservedState) rememberedValue4;

            Alignment2 n = Alignments.CENTER_HORIZONTALLY;
            ColumnMeasurePolicy vo = ColumnHelper.columnPolicy(StateFactory.arrangeTop, n, composer, 48);
            int i4 = Long.hashCode(composer.compoundKeyHash);
            ComposeSlot v = composer.currentLocalMap();
            Modifier2 a5 = BitmapDecoder.materialize(composer, modifier2);
            AppTheme.INSTANCE.getClass();
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(ComposeViewNode.FACTORY);
            } else {
                composer.useNode();
            }
            SharedHelpers.set(composer, ImageUtils.SET_MEASURE_POLICY, vo);
            SharedHelpers.set(composer, ImageUtils.SET_LOCAL_MAP, v);
            SharedHelpers.set(composer, ImageUtils.SET_COMPOSITE_KEY_HASH, Integer.valueOf(i4));
            SharedHelpers.markKeyHash(composer);
            SharedHelpers.set(composer, ImageUtils.SET_MODIFIER, a5);
            ModifierCompanion companion = ModifierCompanion.INSTANCE;
            ObservedState appeared = wi;
            Modifier2 gc2 = AspectRatios.aspectRatio(Padding.fillWidth(companion, 1.0f), 1.0f);
            // The handler is rebuilt only when onPress changes. The pointerInput key is Unit, so
            // its block is not restarted for other changes.
            boolean h = (i3 & 57344) == 16384;
            Object rememberedValue5 = composer.rememberedValue();
            if (h || rememberedValue5 == a) {
                rememberedValue5 = new PressHandler(onPress, rk, (byte) 2);
                composer.updateRememberedValue(rememberedValue5);
            }
            PointerInputEventHandler handler = (PointerInputEventHandler) rememberedValue5;
            Modifier2 update = PointerModifiers.pointerInput(gc2, UnitValue.INSTANCE, handler);
            BoxAlignment e = Alignments.CENTER;
            BoxMeasurePolicy c = BoxLayouts.boxMeasurePolicy(e, false);
            int i6 = Long.hashCode(composer.compoundKeyHash);
            ComposeSlot v3 = composer.currentLocalMap();
            Modifier2 a7 = BitmapDecoder.materialize(composer, update);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(ComposeViewNode.FACTORY);
            } else {
                composer.useNode();
            }
            SharedHelpers.set(composer, ImageUtils.SET_MEASURE_POLICY, c);
            SharedHelpers.set(composer, ImageUtils.SET_LOCAL_MAP, v3);
            NodeHelpers.setHash(i6, composer, ImageUtils.SET_COMPOSITE_KEY_HASH, composer);
            SharedHelpers.set(composer, ImageUtils.SET_MODIFIER, a7);
            String d = arcItemData.label;
            // Moves clickAction's 1024/2048 bits down to 16/32, the second-parameter slot of both
            // labelText and reelItemButton.
            int i7 = 112 & (i3 >> 6);
            labelText(d, clickAction, composer, i7);
            // The arc painter reads the arc animation state. It is rebuilt only when that state
            // object changes, not on every animation frame.
            boolean f2 = composer.changed(animateFloatAsState);
            Object rememberedValue6 = composer.rememberedValue();
            if (f2 || rememberedValue6 == a) {
                StateLambda arcLambda = new StateLambda(animateFloatAsState, (byte) 7);
                composer.updateRememberedValue(arcLambda);
                rememberedValue6 = arcLambda;
            }
            // reelItemButton's first slot gets no bits here, so it compares the arc painter
            // itself.
            reelItemButton((ClickAction) rememberedValue6, clickAction, composer, i7);

            // The number uses the appeared flag as its animate switch, so the digits roll in
            // together with the arc.
            reelNumber(arcItemData.value, ((Boolean) appeared.getValue()).booleanValue(), Color2.PRIMARY_TEXT, composer, 0);
            // While the flood overlay is shown, a second copy of the number in the background
            // color is drawn inside a box whose content drawing is wrapped by FloodLambda.
            if (((Boolean) floodVisible.getValue()).booleanValue()) {
                composer.startReplaceGroup(1537810005);
                FillModifier c2 = Padding.fillMaxSize;
                boolean z3 = composer.changed(animateFloatAsState2);
                Object rememberedValue7 = composer.rememberedValue();
                if (z3 || rememberedValue7 == a) {
                    FloodLambda flood = new FloodLambda(animateFloatAsState2, (byte) 3);
                    composer.updateRememberedValue(flood);
                    rememberedValue7 = flood;
                }
                Modifier2 gc3 = DrawModifiers.drawWithContent(c2, (Function1) rememberedValue7);
                BoxMeasurePolicy c3 = BoxLayouts.boxMeasurePolicy(e, false);
                int i8 = Long.hashCode(composer.compoundKeyHash);
                ComposeSlot v4 = composer.currentLocalMap();
                Modifier2 a8 = BitmapDecoder.materialize(composer, gc3);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(ComposeViewNode.FACTORY);
                } else {
                    composer.useNode();
                }
                SharedHelpers.set(composer, ImageUtils.SET_MEASURE_POLICY, c3);
                SharedHelpers.set(composer, ImageUtils.SET_LOCAL_MAP, v4);
                NodeHelpers.setHash(i8, composer, ImageUtils.SET_COMPOSITE_KEY_HASH, composer);
                SharedHelpers.set(composer, ImageUtils.SET_MODIFIER, a8);
                // Same value and animate flag as the number underneath, so both copies roll in
                // step.
                reelNumber(arcItemData.value, ((Boolean) appeared.getValue()).booleanValue(), Color2.BACKGROUND, composer, 0);
                composer.end(true);
                composer.end(false);
            } else {
                composer.startReplaceGroup(427956167);
                composer.end(false);
            }
            // Closes the square box and adds 10 dp of space before the text lines.
            MathUtils.closeThenSpacer(composer, true, companion, 10.0f, composer);
            // The title is limited to one line and the subtitle to two.
            Text.label(arcItemData.title, TextStyles.title, null, 0L, new TextAlignValue(3), 1, composer, 196608, 76);
            composer.startReplaceGroup(-1908481208);
            Text.label(arcItemData.subtitle, TextStyles.BODY, null, Color2.SECONDARY_TEXT, new TextAlignValue(3), 2, composer, 196608, 68);
            composer.end(false);
            composer.end(true);
        }
        RestartScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // Captures the original caller mask i2 rather than i3, so a restart compares fresh.
            endRestartGroup.block = new ArcItemRestartLambda(arcItemData, z, i, clickAction, onPress, modifier2, i2);
        }
    }

    /** labelText as TaggedDispatchFunction's kind 6 restarts it, with the composer as a Composer. */
    public static void labelText(String str, ClickAction clickAction, Composer composer, int i) {
        labelText(str, clickAction, (AppComposer) composer, i);
    }

    /** reelItemButton under the name TaggedDispatchFunction's kind 7 restarts it by. */
    public static void clickableBox(ClickAction onClick, ClickAction onLongClick, Composer composer, int i) {
        reelItemButton(onClick, onLongClick, (AppComposer) composer, i);
    }
}

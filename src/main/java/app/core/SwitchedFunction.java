/*
 * Packs five unrelated four-argument callbacks into one class, picking the body by $kind and
 * reading its captured value from field. Kind 0 resolves a typeface, and queues still-pending
 * loads on the holder. Kind 1 builds an SQLiteCursor after binding typed arguments by index. Kinds
 * 2, 3 and the default are composable bodies that track their input's change bits before either
 * running or skipping to the group end. Kind 2 wraps box content, kind 3 draws a text label, and
 * the default draws a square artwork tile picked from a list.
 */
package app.core;

import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;
import android.graphics.Typeface;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class SwitchedFunction implements ComposeFunction {
    /**
     * Selects which body invoke runs. field must hold the type that body casts it to, or invoke
     * throws ClassCastException.
     */
    public final byte $kind;
    public final Object field;

    public SwitchedFunction(Object field, byte kind) {
        this.$kind = kind;
        this.field = field;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        Object result;
        switch ($kind) {
            case 0: {
                TypefaceHolder typefaceHolder = (TypefaceHolder) field;
                FontFamily fontFamily = (FontFamily) p1;
                FontWeight fontWeight = (FontWeight) p2;
                FontSlant fontStyle = (FontSlant) p3;
                FontFilter fontSynthesis = (FontFilter) p4;
                // A ResultSnapshot carries a ready typeface. Any other result is still pending, so
                // it is pushed onto the front of typefaceHolder.pending, linked to the previous
                // head, and the entry's typeface is returned in the meantime.
                result = ((FontLoaderImpl) typefaceHolder.loader).load(fontFamily, fontWeight, fontStyle.value, fontSynthesis.kind);
                if (!(result instanceof ResultSnapshot)) {
                    PendingEntry entry = new PendingEntry((FontLoadResult) result, typefaceHolder.pending);
                    typefaceHolder.pending = entry;
                    return (Typeface) entry.typeface;
                }
                return (Typeface) ((ResultSnapshot) result).getValue();
            }

            case 1: {
                // The four arguments arrive in the order of
                // SQLiteDatabase.CursorFactory.newCursor, with p3 as the edit table name.
                QueryBinder queryBinder = (QueryBinder) field;
                SQLiteDatabase sqLiteDatabase = (SQLiteDatabase) p1;
                SQLiteCursorDriver sqLiteCursorDriver = (SQLiteCursorDriver) p2;
                String s = (String) p3;
                SQLiteQuery sqLiteQuery = (SQLiteQuery) p4;
                sqLiteQuery.getClass();
                BindArgs bindArgs = (BindArgs) queryBinder.args;
                int count = bindArgs.types.length;
                // SQLite parameters are 1-based, so slot 0 of each array is unused and types has
                // one more slot than there are parameters. For example, types {0, 1, 3} binds
                // longs[1] to ?1 and strings[2] to ?2.
                for (int index = 1; index < count; index++) {
                    switch (bindArgs.types[index]) {
                        // Code 0 and unknown codes leave the parameter unbound, which SQLite
                        // treats as NULL, while code 5 binds NULL explicitly.
                        case 0:
                        default:
                            break;
                        case 1:
                            {
                                sqLiteQuery.bindLong(index, bindArgs.longs[index]);
                                break;
                            }
                        case 2:
                            {
                                sqLiteQuery.bindDouble(index, bindArgs.doubles[index]);
                                break;
                            }
                        case 3:
                            {
                                String value = bindArgs.strings[index];
                                value.getClass();
                                sqLiteQuery.bindString(index, value);
                                break;
                            }
                        case 4:
                            {
                                byte[] blob = bindArgs.blobs[index];
                                blob.getClass();
                                sqLiteQuery.bindBlob(index, blob);
                                break;
                            }
                        case 5:
                            {
                                sqLiteQuery.bindNull(index);
                                break;
                            }
                    }
                }

                result = new SQLiteCursor(sqLiteCursorDriver, s, sqLiteQuery);
                return result;
            }

            case 2: {
                Function3 content = (Function3) field;
                BoxScope boxScope = (BoxScope) p1;
                ((Integer) p2).intValue();
                Composer composer = (Composer) p3;
                int dirty = (Integer) p4;
                // The bits under mask 6 hold boxScope's change state. When unset, they become 4 if
                // the composer reports a change and 2 if not.
                if ((dirty & 6) == 0) {
                    dirty |= ((ComposerImpl) composer).changed(boxScope) ? 4 : 2;
                }
                if (((ComposerImpl) composer).shouldExecute(dirty & 1, (dirty & 0x83) != 130)) {
                    // dirty & 14 passes only boxScope's change bits on to content.
                    content.invoke(boxScope, (ComposerImpl) composer, dirty & 14);
                } else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }

            case 3: {
                CurrentTrackHolder currentTrackHolder = (CurrentTrackHolder) field;
                Receiver receiver = (Receiver) p1;
                String text = (String) p2;
                Composer composer = (Composer) p3;
                int $changed = (Integer) p4;
                receiver.getClass();
                text.getClass();
                // Bits under mask 48 hold text's change state, filled with 0x20 if it changed or
                // 0x10 if not. shouldExecute's second argument is false only when the bits under
                // 0x91 equal 0x90.
                if ((48 & $changed) == 0) {
                    $changed |= ((ComposerImpl) composer).changed(text) ? 0x20 : 0x10;
                }
                if (((ComposerImpl) composer).shouldExecute($changed & 1, (0x91 & $changed) != 0b10010000)) {
                    // Large body style resized to 9.5 sp with 0.08 em letter spacing and normal
                    // weight.
                    TextStyle3 style = TextStyle3.create(TextStyles.BODY_LARGE, 0L, FontWeight2.sp(9.5), FontWeight.NORMAL, null, null, null, FontWeight2.em(0.08), null, 0, 0L, 0, 16777081);
                    // $changed >> 3 & 0xe moves text's bits into the first-parameter slot, so 0x20
                    // becomes 4. The colour is at full alpha when currentTrackHolder.visible is
                    // set, and at 0.9 alpha otherwise.
                    Text.draw(text, style, null, currentTrackHolder.visible ? Color2.color : ColorValue.withAlpha(0.9f, Color2.color), null, 1, (ComposerImpl) composer, $changed >> 3 & 0xe | 0x30000, 84);
                } else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }

            default: {
                List items = (List) field;
                BoxScope boxScope = (BoxScope) p1;
                int i = (Integer) p2;
                Composer composer = (Composer) p3;
                int $changed = (Integer) p4;
                boxScope.getClass();
                if ((48 & $changed) == 0) {
                    // Same encoding as kind 3, with the index i as the tracked value.
                    $changed |= ((ComposerImpl) composer).changed(i) ? 0x20 : 0x10;
                }
                if (((ComposerImpl) composer).shouldExecute($changed & 1, (0x91 & $changed) != 0b10010000)) {
                    // The modulo wraps any index onto the list, so with 3 items i = 7 shows item
                    // 1. items must be non-empty, or the modulo throws ArithmeticException.
                    ArtworkSource item = (ArtworkSource) items.get(i % items.size());
                    PlaybackMode.Companion.getClass();
                    PlaybackModes playbackModeOption = PlaybackModes.instance;
                    // Height 150 with aspect ratio 1.0 gives a 150 by 150 tile, clipped to corners
                    // rounded by 3.
                    Modifier2 modifier = ClipModifiers.clip(AspectRatios.aspectRatio(SizeModifiers.height(ModifierCompanion.INSTANCE, 150.0F), 1.0F), Shapes.rounded(3.0F));
                    EffectPainter.drawEffectLayer(item, NoneStyle.INSTANCE, modifier, 300, null, false, null, null, (ComposerImpl) composer, 3072, 496);
                } else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}

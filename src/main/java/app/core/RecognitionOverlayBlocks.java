package app.core;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * The recognition overlay's blocks (AppUtils2). Kind 5 draws the history button's icon, a clock face in
 * the given colour. Kind 7 is the listening halo's layer, scaled by the animated level; kind 25 the ripple's layer,
 * which grows and fades as the ripple phase runs from 0 to 1, further the louder the sound. Kind 26 fills the
 * identified-history list with one row per entry (a found song's title and artist), a tap on a row handing the
 * entry to onItemClick.
 */
public final class RecognitionOverlayBlocks implements de2 {
    public final Object first;
    public final Object second;
    public final long color;
    public final byte kind;

    public RecognitionOverlayBlocks(long color, byte kind) {
        this(null, null, color, kind);
    }

    public RecognitionOverlayBlocks(Object first, byte kind) {
        this(first, null, 0L, kind);
    }

    public RecognitionOverlayBlocks(Object first, Object second, byte kind) {
        this(first, second, 0L, kind);
    }

    private RecognitionOverlayBlocks(Object first, Object second, long color, byte kind) {
        this.first = first;
        this.second = second;
        this.color = color;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        switch (kind) {
            case 5: {
                DrawScope draw = (DrawScope) value;
                long size = draw.getSize();
                float width = Float.intBitsToFloat((int) (size >> 32));
                float height = Float.intBitsToFloat((int) size);
                float stroke = Math.min(width, height) * 0.09F;
                float cx = width / 2.0F;
                float cy = height / 2.0F;
                float radius = Math.min(width, height) / 2.0F - stroke;
                draw.drawArcWithSweep(color, 0.0F, 360.0F, false, EffectHelper.pack(cx - radius, cy - radius),
                        EffectHelper.pack(2.0F * radius, 2.0F * radius), new StrokeStyle(stroke, 0.0F, 1, 0, 2));
                draw.drawLine(EffectHelper.pack(cx, cy), EffectHelper.pack(cx, cy - radius * 0.6F), color, stroke, 3);
                draw.drawLine(EffectHelper.pack(cx, cy), EffectHelper.pack(cx + radius * 0.45F, cy), color, stroke, 3);
                break;
            }
            case 7: {
                Animatable3 layer = (Animatable3) value;
                layer.setScale(((Number) ((ObservedState) first).getValue()).floatValue());
                break;
            }
            case 25: {
                Animatable3 layer = (Animatable3) value;
                float phase = ((Number) ((ObservedState) second).getValue()).floatValue();
                float level = ((RecognitionProgress) first).amplitude;
                layer.setScale(1.0F + phase * (0.25F + 0.35F * level));
                layer.setAlpha(1.0F - phase);
                break;
            }
            default: {
                ComponentScope list = (ComponentScope) value;
                for (Object entry : (List) first) {
                    ComponentScope.addChild(list, null, new HistoryRow(entry, (de2) second), 3);
                }
                break;
            }
        }
        return Unit.INSTANCE;
    }

    /** One history row: its song's title with the artist after it; a tap hands the entry to onItemClick. */
    static final class HistoryRow implements Function3 {
        final Object entry;
        final de2 onItemClick;

        HistoryRow(Object entry, de2 onItemClick) {
            this.entry = entry;
            this.onItemClick = onItemClick;
        }

        @Override
        public Object invoke(Object itemScope, Object composer, Object changed) {
            String title = entry instanceof Song ? ((Song) entry).title : String.valueOf(entry);
            String artist = entry instanceof Song ? ((Song) entry).artist : null;
            ComposeUtils.menuRow(null, title, artist, false, () -> onItemClick.invoke(entry), composer, 0, 0);
            return Unit.INSTANCE;
        }
    }
}

package app.core;

// Stand-in for Compose's IntSize.toSize under the name PillLayout uses: an int size packed in a long
// (width in the high 32 bits) as a float size packed the same way; also androidx.core's bundleOf, and the
// blank top item a list begins with (render), the library lists' colophon item (COLOPHON, DelayUtils.render);
// the library modes' empty states EMPTY_LIKED, EMPTY_KEPT and EMPTY_HISTORY are EmptyStateAction's).
public final class Flows {
    private Flows() {
    }

    /** Compose's snapshotFlow: the values the block reads, again each time a state it read changes. */
    public static kotlinx.coroutines.flow.Flow fromState(kotlin.jvm.functions.Function0 block) {
        return androidx.compose.runtime.SnapshotFlowKt.snapshotFlow(block);
    }

    /** Compose's boundsInWindow: the layout's box where it sits in the root (the root fills the window). */
    public static Point2 boundsInWindow(LayoutTable layout) {
        float x = Float.intBitsToFloat((int) (layout.positionInRoot >> 32));
        float y = Float.intBitsToFloat((int) layout.positionInRoot);
        return new Point2(x, y, x + (int) (layout.size >> 32), y + (int) layout.size);
    }

    public static long toRect(long intSize) {
        return EffectHelper.pack((float) (int) (intSize >> 32), (float) (int) intSize);
    }

    /** bundleOf over the same pairs under the Pair name other files use. */
    public static android.os.Bundle bundleOf(FreqGainPoint... pairs) {
        AccountTarget[] same = new AccountTarget[pairs.length];
        for (int i = 0; i < pairs.length; i++) {
            same[i] = new AccountTarget(pairs[i].first, pairs[i].second);
        }
        return bundleOf(same);
    }

    /** bundleOf over pairs under the ValuePair name. */
    public static android.os.Bundle bundleOf(ValuePair... pairs) {
        AccountTarget[] same = new AccountTarget[pairs.length];
        for (int i = 0; i < pairs.length; i++) {
            same[i] = new AccountTarget(pairs[i].first, pairs[i].second);
        }
        return bundleOf(same);
    }

    /** A Bundle holding each pair's second under its first (a String key), as androidx.core's bundleOf builds it. */
    public static android.os.Bundle bundleOf(AccountTarget... pairs) {
        android.os.Bundle bundle = new android.os.Bundle(pairs.length);
        for (AccountTarget pair : pairs) {
            String key = (String) pair.first;
            Object value = pair.second;
            if (value == null) {
                bundle.putString(key, null);
            } else if (value instanceof String) {
                bundle.putString(key, (String) value);
            } else if (value instanceof Integer) {
                bundle.putInt(key, (Integer) value);
            } else if (value instanceof Long) {
                bundle.putLong(key, (Long) value);
            } else if (value instanceof Boolean) {
                bundle.putBoolean(key, (Boolean) value);
            } else if (value instanceof java.io.Serializable) {
                bundle.putSerializable(key, (java.io.Serializable) value);
            } else {
                throw new IllegalArgumentException("Illegal value type " + value.getClass().getCanonicalName() + " for key \"" + key + '"');
            }
        }
        return bundle;
    }

    /** The library's list items: the colophon and the empty liked, kept and history modes (EmptyStateAction). */
    public static final kotlin.jvm.functions.Function3 COLOPHON = (scope, composer, changed) -> {
        DelayUtils.render(null, (Composer) composer, 0);
        return kotlin.Unit.INSTANCE;
    };
    public static final kotlin.jvm.functions.Function3 EMPTY_LIKED = new EmptyStateAction((byte) 10)::invoke;
    public static final kotlin.jvm.functions.Function3 EMPTY_KEPT = new EmptyStateAction((byte) 0)::invoke;
    public static final kotlin.jvm.functions.Function3 EMPTY_HISTORY = new EmptyStateAction((byte) 6)::invoke;
    /**
     * SectionRenderer's lists' items: the blank room that heads them (ReaderSection's), the downloaded (dm: no music or
     * videos kept), songs (none found) and history lists' empty states and their colophons.
     */
    public static final kotlin.jvm.functions.Function3 dmLeading = ComposableSingletons$PlaylistsScreenKt.f136lambda1,
            songsLeading = dmLeading, historyLeading = dmLeading;
    public static final kotlin.jvm.functions.Function3 dmEmpty = new EmptyStateAction((byte) 15)::invoke,
            songsEmpty = new EmptyStateAction((byte) 13)::invoke, historyEmpty = EMPTY_HISTORY;
    public static final kotlin.jvm.functions.Function3 dmColophon = COLOPHON, songsColophon = COLOPHON, historyColophon = COLOPHON;

    /** A list's keyless top item (ContentLambda's): blank room above its first row. */
    public static void render(int changed, Composer composer) {
        MathUtils.spacer(composer, Padding.height(ModifierCompanion.INSTANCE, 16.0F));
    }

    /** Kotlin's TypeIntrinsics.isFunctionOfArity: whether the value is a function taking arity arguments. */
    public static boolean isFunctionOfArity(int arity, Object value) {
        return kotlin.jvm.internal.TypeIntrinsics.isFunctionOfArity(value, arity);
    }

    // MPEG audio frame headers' tables, as MpegFrameHeader reads them: the sample rates of MPEG-1 (halved
    // for MPEG-2, quartered for MPEG-2.5), the MIME type of each layer, and the bitrates (bits per
    // second) of bitrate indices 1 to 14.
    public static final String[] LAYER_NAMES = {"audio/mpeg-L1", "audio/mpeg-L2", "audio/mpeg"};
    public static final int[] SAMPLE_RATES = {44100, 48000, 32000};
    public static final int[] BITRATES_V1_L1 = {32000, 64000, 96000, 128000, 160000, 192000, 224000, 256000, 288000, 320000, 352000, 384000, 416000, 448000};
    public static final int[] BITRATES_V2_L1 = {32000, 48000, 56000, 64000, 80000, 96000, 112000, 128000, 144000, 160000, 176000, 192000, 224000, 256000};
    public static final int[] BITRATES_V1_L2 = {32000, 48000, 56000, 64000, 80000, 96000, 112000, 128000, 160000, 192000, 224000, 256000, 320000, 384000};
    public static final int[] BITRATES_V1_L3 = {32000, 40000, 48000, 56000, 64000, 80000, 96000, 112000, 128000, 160000, 192000, 224000, 256000, 320000};
    public static final int[] BITRATES_V2_L2_L3 = {8000, 16000, 24000, 32000, 40000, 48000, 56000, 64000, 80000, 96000, 112000, 128000, 144000, 160000};

    /** A Boolean state's value (ReportPage reads its compact flag so). */
    public static boolean isEnabled(SettableValue state) {
        return (Boolean) state.getValue();
    }

    /** Kotlin's TypeIntrinsics.asMutableMap: the map itself, for a caller that removes from it. */
    public static java.util.Map asMutableMap(Object map) {
        return (java.util.Map) map;
    }

    /** An int size (width in the high, height in the low 32 bits) as a float size packed the same way. */
    public static long toOffset(long intSize) {
        return EffectHelper.pack((float) (int) (intSize >> 32), (float) (int) intSize);
    }

    /** Size.toIntSize: a float size (two float bit patterns) as the int size, each side rounded. */
    public static long toIntSize(long size) {
        int width = Math.round(Float.intBitsToFloat((int) (size >> 32)));
        int height = Math.round(Float.intBitsToFloat((int) size));
        return ((long) width << 32) | (height & 0xFFFFFFFFL);
    }

    /** IntSize.toSize: an int size as the float size packed the same way. */
    public static long toSize(long intSize) {
        return toOffset(intSize);
    }

    /** Kotlin's Throwable.addSuppressed: exception is kept on target as suppressed, unless it is target itself. */
    public static void addSuppressed(Throwable target, Throwable exception) {
        if (target != exception) {
            target.addSuppressed(exception);
        }
    }
}

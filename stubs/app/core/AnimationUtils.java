package app.core;

// Stand-in for Compose's row/column parent-data helpers under the name the files call them by, and for the player
// files' data source factory of a stream, and for the text toolbar's start of a classified text's action.
public final class AnimationUtils {
    private AnimationUtils() {
    }

    /** Whether the scope's job is still active (kotlinx's CoroutineScope.isActive). */
    public static boolean isActive(kotlinx.coroutines.CoroutineScope scope) {
        return kotlinx.coroutines.CoroutineScopeKt.isActive(scope);
    }

    /** Sends a text classification's action intent; one that was cancelled meanwhile does nothing. */
    public static void launchPendingIntent(android.app.PendingIntent intent) {
        try {
            intent.send();
        } catch (android.app.PendingIntent.CanceledException ignored) {
        }
    }

    /** The data source factory of a stream (PlayerScreenKt's video): the app's HTTP client, sending the stream's headers. */
    public static androidx.media3.datasource.DataSource.Factory createDataSourceFactory(android.content.Context context, java.util.Map<String, String> headers) {
        AetherEnv env = (AetherEnv) context.getApplicationContext();
        androidx.media3.datasource.okhttp.OkHttpDataSource.Factory http =
                new androidx.media3.datasource.okhttp.OkHttpDataSource.Factory(request -> env.getHttp().newCall(request));
        http.setDefaultRequestProperties(headers);
        return new androidx.media3.datasource.DefaultDataSource.Factory(context, http);
    }

    /**
     * The artwork composable ItemDecorator restarts (artwork, modifier, a scale kind, colour filter): shown as
     * ArtworkImage.show shows it (the stand-in runtime draws neither scale nor filter); defaults bit 1 leaves the modifier out.
     */
    public static void render(ArtworkSource artwork, gc4 modifier, byte scale, go0 colorFilter, at0 composer, int changed, byte defaults) {
        ArtworkImage.show(artwork, (defaults & 2) != 0 ? null : (Modifier2) modifier, composer, changed);
    }

    public static Object getParentData(Measurable measurable) {
        return measurable.getParentData();
    }

    /** The child's weight; 0 for a child without one. */
    public static float getWeight(Object parentData) {
        return parentData instanceof RowColumnData ? ((RowColumnData) parentData).weight : 0.0f;
    }

    /** The default shape (Compose's RectangleShape) a layer takes when none is given. */
    public static final RectShape DEFAULT = RectShape.INSTANCE;

    /** RectangleShape under the names the settings preview and the colour rows read. */
    public static final RectShape LINEAR = RectShape.INSTANCE;
    public static final RectShape defaultShape = RectShape.INSTANCE;

    /** RectangleShape under the name some files read. */
    public static final RectShape RECTANGLE = RectShape.INSTANCE;

    /** The continuation wrapped by its context's dispatcher (kotlin's Continuation.intercepted()). */
    public static kotlin.coroutines.Continuation intercepted(kotlin.coroutines.Continuation continuation) {
        return kotlin.coroutines.intrinsics.IntrinsicsKt.intercepted(continuation);
    }

    /**
     * kotlin's createCoroutineUnintercepted for a suspend block with a receiver: the coroutine of block on receiver,
     * not yet started, that completes into completion.
     */
    public static kotlin.coroutines.Continuation createCoroutine(Object receiver, kotlin.coroutines.Continuation completion, EffectFunction block) {
        kotlin.jvm.functions.Function2 body = block instanceof kotlin.jvm.functions.Function2
                ? (kotlin.jvm.functions.Function2) block : (first, second) -> block.invoke(first, second);
        return kotlin.coroutines.intrinsics.IntrinsicsKt.createCoroutineUnintercepted(body, receiver, completion);
    }

    /** The rectangle the empty states' shimmer is drawn in. */
    public static final RectShape DEFAULT_SPEC = RectShape.INSTANCE;

    /** media3's NalUnitUtil.clearPrefixFlags: forgets the start code prefix bytes seen at a chunk's end. */
    public static void clearPrefixFlags(boolean[] prefixFlags) {
        prefixFlags[0] = false;
        prefixFlags[1] = false;
        prefixFlags[2] = false;
    }

    /**
     * media3's NalUnitUtil.findNalUnit: the offset of the next 00 00 01 start code in data from startOffset
     * to endOffset, or endOffset. A start code may begin in an earlier chunk: prefixFlags remember whether
     * that chunk ended with 00 00 01's first one, two or three bytes; the offset returned is then negative.
     */
    public static int findNalUnit(byte[] data, int startOffset, int endOffset, boolean[] prefixFlags) {
        int length = endOffset - startOffset;
        if (length == 0) {
            return endOffset;
        }
        if (prefixFlags[0]) {
            clearPrefixFlags(prefixFlags);
            return startOffset - 3;
        } else if (length > 1 && prefixFlags[1] && data[startOffset] == 1) {
            clearPrefixFlags(prefixFlags);
            return startOffset - 2;
        } else if (length > 2 && prefixFlags[2] && data[startOffset] == 0 && data[startOffset + 1] == 1) {
            clearPrefixFlags(prefixFlags);
            return startOffset - 1;
        }
        int limit = endOffset - 1;
        for (int i = startOffset + 2; i < limit; i += 3) {
            if ((data[i] & 0xFE) != 0) {
                continue;
            }
            if (data[i - 2] == 0 && data[i - 1] == 0 && data[i] == 1) {
                clearPrefixFlags(prefixFlags);
                return i - 2;
            }
            i -= 2;
        }
        prefixFlags[0] = length > 2
                ? (data[endOffset - 3] == 0 && data[endOffset - 2] == 0 && data[endOffset - 1] == 1)
                : length == 2 ? (prefixFlags[2] && data[endOffset - 2] == 0 && data[endOffset - 1] == 1)
                : (prefixFlags[1] && data[endOffset - 1] == 1);
        prefixFlags[1] = length > 1
                ? data[endOffset - 2] == 0 && data[endOffset - 1] == 0
                : prefixFlags[2] && data[endOffset - 1] == 0;
        prefixFlags[2] = data[endOffset - 1] == 0;
        return endOffset;
    }

    /** media3's NalUnitUtil.unescapeStream: drops each emulation prevention byte (the 3 of 00 00 03) in place; the new length. */
    public static int unescapeStream(int limit, byte[] data) {
        int written = 0;
        int zeros = 0;
        for (int read = 0; read < limit; read++) {
            byte b = data[read];
            if (zeros >= 2 && b == 3) {
                zeros = 0;
                continue;
            }
            zeros = b == 0 ? zeros + 1 : 0;
            data[written++] = b;
        }
        return written;
    }

    /** RectangleShape under the name the playlist page reads. */
    public static final RectShape DEFAULT_SHAPE = DEFAULT;

    /** mutableFloatStateOf(initial), remembered in the slot the caller just read empty (HomeScreenKt2's offsets). */
    public static AnimatedFloat animatedFloat(float initial, Object composer) {
        AnimatedFloat state = new AnimatedFloat(initial);
        ((ComposerImpl) composer).updateRememberedValue(state);
        return state;
    }

    /** The cubic a * t^2 - b * t^3 form of smoothstep, as HomeScreenKt2's smoothStep writes it: squared * (b - a * t). */
    public static float cubicBlend(float t, float a, float b, float squared) {
        return squared * (b - a * t);
    }

    /** The background's default shape, the rectangle spanning the size (ShapeKind's other kinds: Compose's RectangleShape). */
    public static final ShapeKind ROUNDED = new ShapeKind((byte) 5);

    /** An artwork image under the name Header's artwork choice calls: ArtworkImage.show over the modifier. */
    public static void drawArtwork(ArtworkSource artwork, Modifier2 modifier, int scale, Object colorFilter, Object composer, int changed, int defaults) {
        ArtworkImage.show(artwork, modifier, composer, changed);
    }
}

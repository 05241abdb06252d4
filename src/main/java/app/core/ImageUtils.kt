/*
 * Bundles unrelated small behaviours behind one class: a percent-encoding codec, window-bounds
 * calculation, bitmap rendering, metadata-decoder selection, process lookup and Coil-based image
 * loading. The image path builds a key with buildCacheKey, looks it up in the singleton loader's
 * memory cache, and on a miss builds a request with buildRequest that stores its result under that
 * same key, so later lookups hit. Keys ending in "#sw" belong to software-bitmap loads and never
 * match prefetch keys. The companion holds one shared instance per kind plus alias fields that
 * point at the same objects.
 */
package app.core

import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Point
import android.graphics.Rect
import android.os.Build
import android.util.Log
import android.view.DisplayCutout
import androidx.media3.common.Format
import coil3.SingletonImageLoader
import coil3.memory.MemoryCache
import coil3.request.ImageRequest
import coil3.request.SuccessResult
import coil3.request.allowHardware
import coil3.toBitmap
import coil3.transform.Transformation
import com.google.common.util.concurrent.MoreExecutors
import java.io.File
import java.lang.reflect.InvocationTargetException
import java.net.URI
import java.nio.ByteBuffer
import java.nio.charset.StandardCharsets
import java.util.ArrayList
import java.util.Arrays
import java.util.LinkedHashMap
import java.util.concurrent.Executor

/**
 * No interface method reads kind; only toString does, so every instance behaves the same apart
 * from its printed name.
 */
class ImageUtils(@JvmField val kind: Byte) :
    WindowBoundsCalculator, Transformer, EquivalencePolicy, BlockMeasurer, ComponentFactory, BitmapRenderer, Codec, SpanStyle {

    /**
     * Together with brush returning null and alpha returning NaN, this style reports no colour, no
     * brush and no alpha of its own.
     */
    override fun colorValue(): Long {
        return ColorValue.unspecified
    }

    // Percent-encodes every byte outside printable ASCII, and '%' itself.
    override fun encode(arg: Any?): ByteArray {
        // The cast throws ClassCastException for any non-String argument. The scan works on UTF-8
        // bytes, so every non-ASCII character is escaped byte by byte.
        val s = arg as String
        val rawBytes = s.toByteArray(StandardCharsets.UTF_8)
        var i = 0
        while (i < rawBytes.size) {
            val c = rawBytes[i]
            // Kotlin bytes are signed, so bytes of 0x80 and above are negative, fail c >= 32, and
            // are escaped.
            if (c >= 32 && c < 126 && c != '%'.code.toByte()) {
                i++
            } else {
                // The first byte needing an escape switches to a worst-case buffer: the i bytes
                // already seen stay as they are, and each remaining byte takes at most three. For
                // "a%" this is 1 + 1 * 3 = 4 bytes.
                val bytes = ByteArray((rawBytes.size - i) * 3 + i)
                System.arraycopy(rawBytes, 0, bytes, 0, i)
                var position = i
                while (i < rawBytes.size) {
                    val b = rawBytes[i]
                    if (b >= 32 && b < 126 && b != '%'.code.toByte()) {
                        bytes[position] = b
                        position++
                    } else {
                        bytes[position] = '%'.code.toByte()
                        // The high nibble comes from the signed int and is masked to 0..15. For é
                        // (UTF-8 C3 A9), 0xC3 gives -61, shr 4 keeps the sign, and and 15 leaves
                        // 12, which is 'C', so the output is "%C3%A9".
                        bytes[position + 1] = HEX_DIGITS[(b.toInt() shr 4) and 15]
                        bytes[position + 2] = HEX_DIGITS[b.toInt() and 15]
                        position += 3
                    }
                    i++
                }
                // Trims the worst-case buffer to the bytes actually written.
                return Arrays.copyOf(bytes, position)
            }
        }
        // Reached only when no byte needed escaping, so the UTF-8 bytes are returned without a
        // copy.
        return rawBytes
    }

    override fun measure(receiver: BlockContext, blockSize: Int): Long {
        // Throws ClassCastException when the receiver's source is not a BlockSizeSource; otherwise
        // the size comes entirely from that source.
        val sizeSource = receiver.source as BlockSizeSource
        return sizeSource.sizeAt(blockSize)
    }

    override fun render(picture: NavigateAction): Bitmap {
        // packedSize holds the width in its high 32 bits and the height in its low 32 bits, so
        // 0x0000006400000032 gives a 100 by 50 bitmap.
        val rawSize = picture.packedSize
        val width = (rawSize shr 32).toInt()
        val height = (rawSize and 0xFFFFFFFFL).toInt()
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // The picture draws through a TrackWriter that wraps the bitmap's canvas, so everything it
        // renders lands in the returned ARGB_8888 bitmap.
        val wrapper = TrackWriter()
        wrapper.canvas = canvas
        picture.render(wrapper, null)
        return bitmap
    }

    /**
     * Starts from the window configuration's bounds, then widens them over a navigation bar or
     * display cutout when the gap exactly matches that bar or inset. In multi-window mode only the
     * first step applies.
     */
    override fun computeBounds(activity: Activity): Rect {
        val rect = Rect()
        val config = activity.resources.configuration
        try {
            // Reads the hidden windowConfiguration field by reflection. In multi-window mode the
            // whole task bounds are used; otherwise the app bounds are used.
            val windowConfigField = Configuration::class.java.getDeclaredField("windowConfiguration")
            windowConfigField.isAccessible = true
            val windowConfig = windowConfigField.get(config)
            val isMultiWindow = activity.isInMultiWindowMode
            if (isMultiWindow) {
                val boundsField = windowConfig!!.javaClass.getDeclaredMethod("getBounds")
                val bounds = boundsField.invoke(windowConfig) as Rect
                rect.set(bounds)
            } else {
                val boundsField = windowConfig!!.javaClass.getDeclaredMethod("getAppBounds")
                val bounds = boundsField.invoke(windowConfig) as Rect
                rect.set(bounds)
            }
        } catch (e: Exception) {
            // Only reflection failures fall back to the display's rect size; any other exception,
            // including a null windowConfiguration, propagates.
            if (e is NoSuchFieldException || e is NoSuchMethodException ||
                e is IllegalAccessException || e is InvocationTargetException
            ) {
                Log.w(TagHolder.TAG, e)
                activity.windowManager.defaultDisplay.getRectSize(rect)
            } else {
                throw e
            }
        }
        val display = activity.windowManager.defaultDisplay
        val size = Point()
        // The real size includes system decorations, so it is the target the adjustments below
        // grow the rect towards.
        display.getRealSize(size)
        if (!activity.isInMultiWindowMode) {
            val resources = activity.resources
            val resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android")
            val navBarHeight = if (resourceId > 0) resources.getDimensionPixelSize(resourceId) else 0
            val fullHeightPlusNav = rect.bottom + navBarHeight
            // Tries the bottom, then the right, then the left. With a 1080 by 2400 display, a
            // 126-pixel bar and a bottom of 2274, the sum is 2400, so the bottom extends.
            // Otherwise the right edge is tried the same way, and a left edge exactly one bar wide
            // is moved to 0.
            if (fullHeightPlusNav == size.y) {
                rect.bottom = fullHeightPlusNav
            } else {
                val fullWidthPlusNav = rect.right + navBarHeight
                if (fullWidthPlusNav == size.x) {
                    rect.right = fullWidthPlusNav
                } else if (rect.left == navBarHeight) {
                    rect.left = 0
                }
            }
        }
        var cutout: DisplayCutout? = null
        // The cutout is looked up only when the rect is still smaller than the display in some
        // direction.
        if ((rect.width() < size.x || rect.height() < size.y) && !activity.isInMultiWindowMode) {
            try {
                // The hidden DisplayInfo is filled by the display's getDisplayInfo so its
                // displayCutout field can be read. Reflection failures are logged and leave cutout
                // null; other exceptions propagate.
                val displayInfoClass = Class.forName("android.view.DisplayInfo")
                val constructor = displayInfoClass.getConstructor()
                constructor.isAccessible = true
                val displayInfoInstance = constructor.newInstance()
                val getDisplayInfoMethod = display.javaClass.getDeclaredMethod("getDisplayInfo", displayInfoInstance.javaClass)
                getDisplayInfoMethod.isAccessible = true
                getDisplayInfoMethod.invoke(display, displayInfoInstance)
                val cutoutField = displayInfoInstance.javaClass.getDeclaredField("displayCutout")
                cutoutField.isAccessible = true
                val cutoutValue = cutoutField.get(displayInfoInstance)
                if (cutoutValue is DisplayCutout) {
                    cutout = cutoutValue
                }
            } catch (e: Exception) {
                if (e is ClassNotFoundException || e is NoSuchMethodException ||
                    e is NoSuchFieldException || e is IllegalAccessException ||
                    e is InvocationTargetException || e is InstantiationException
                ) {
                    Log.w(TagHolder.TAG, e)
                } else {
                    throw e
                }
            }
            if (cutout != null) {
                // Each edge moves only when its gap to the display edge equals that side's safe
                // inset. A left of 80 with safeInsetLeft 80 becomes 0, while a gap of 40 is left
                // alone.
                if (rect.left == cutout.safeInsetLeft) {
                    rect.left = 0
                }
                if (size.x - rect.right == cutout.safeInsetRight) {
                    rect.right += cutout.safeInsetRight
                }
                if (rect.top == cutout.safeInsetTop) {
                    rect.top = 0
                }
                if (size.y - rect.bottom == cutout.safeInsetBottom) {
                    rect.bottom += cutout.safeInsetBottom
                }
            }
        }
        return rect
    }

    override fun equivalent(arg1: Any?, arg2: Any?): Boolean {
        // Returns false for every pair, even one object compared with itself. This matches the
        // "NeverEqualPolicy" name toString gives kind 10.
        return false
    }

    override fun brush(): BrushType? {
        return null
    }

    override fun alpha(): Float {
        return Float.NaN
    }

    suspend fun loadBitmap(context: Context, url: String?, size: Int): Bitmap? {
        if (url == null) return null
        // The key carries "#sw" because this path always loads software bitmaps, so it never picks
        // up an entry stored by prefetch or preload under the plain key.
        val cacheKey = buildCacheKey(size, url, null, true)
        val cache = SingletonImageLoader.get(context).memoryCache
        if (cache != null) {
            val outer = MemoryCache.Key(cacheKey)
            val entry = cache[outer]
            if (entry != null) {
                val drawable = entry.image
                if (drawable != null) {
                    val b = drawable.toBitmap()
                    // Hardware bitmaps keep their pixels out of CPU reach, so a hardware entry is
                    // copied to an immutable ARGB_8888 bitmap before it is returned.
                    return if (b.config == Bitmap.Config.HARDWARE) b.copy(Bitmap.Config.ARGB_8888, false) else b
                }
            }
        }
        val loader = SingletonImageLoader.get(context)
        val request = buildRequest(context, url, size, true, null, cacheKey)
        // execute suspends until the load finishes. Any non-success result, such as an error,
        // gives null instead of throwing.
        val result = loader.execute(request)
        return if (result is SuccessResult) {
            val b = result.image.toBitmap()
            if (b.config == Bitmap.Config.HARDWARE) b.copy(Bitmap.Config.ARGB_8888, false) else b
        } else {
            null
        }
    }

    fun createDecoder(tb: Format): MetadataDecoder? {
        // Two MIME types share SectionDecoder and differ only in its argument: 1 for emsg and 0
        // for DVB AIT. The list must stay in step with supportsFormat.
        return when (tb.sampleMimeType) {
            "application/x-emsg" -> SectionDecoder(1)
            "application/id3" -> Id3Decoder(null)
            "application/x-scte35" -> SpliceInfoDecoder()
            "application/vnd.dvb.ait" -> SectionDecoder(0)
            "application/x-icy" -> IcyDecoder()
            else -> {
                val mimeType = tb.sampleMimeType
                // Unsupported types are reported through Preconditions.failWith; null is returned
                // if that call comes back.
                Preconditions.failWith(StringFormat.concat("Attempted to create decoder for unsupported MIME type: ", mimeType))
                null
            }
        }
    }

    /** prefetch under the name the hero's delayed fade calls (DelayedHintTask). */
    suspend fun preloadBitmap(context: Context, url: String?, size: Int) = prefetch(context, url, size)

    /**
     * Unlike the companion's preload, this suspends until the request completes, so a caller can
     * wait for the image to be cached. A null url does nothing.
     */
    suspend fun prefetch(context: Context, url: String?, size: Int) {
        if (url != null) {
            val cacheKey = buildCacheKey(size, url, null, false)
            val cache = SingletonImageLoader.get(context).memoryCache
            val entry = if (cache != null) {
                val outer = MemoryCache.Key(cacheKey)
                cache[outer]
            } else null
            if (entry == null) {
                val loader = SingletonImageLoader.get(context)
                val request = buildRequest(context, url, size, false, null, cacheKey)
                loader.execute(request)
            }
        }
    }

    override fun transform(mc: ComponentContext): Any {
        // Looks up the Executor registered under the LightweightQualifier key in the given
        // container. The cast throws if that lookup returns something other than an Executor.
        val executor = mc.get(ComponentKey(LightweightQualifier::class.java, Executor::class.java))
        // Guava's sequential executor runs the submitted tasks one at a time, in submission order,
        // on the underlying executor.
        return MoreExecutors.newSequentialExecutor(executor as Executor)
    }

    // As a component factory handed around as a Transformer, it builds from the container it is given.
    override fun apply(input: Any?): Any? {
        return transform(input as ComponentContext)
    }

    fun getCurrentProcess(context: Context): ProcessInfo {
        // Prefers the ActivityManager entry matching this pid. The !! throws when getAppProcesses
        // returns null, which happens when any process of this uid has no name.
        val pid = android.os.Process.myPid()
        val appProcesses = getAppProcesses(context)
        val existing = appProcesses!!.firstOrNull { (it as ProcessInfoImpl).pid == pid }
        if (existing != null) return existing
        // When no entry matches, the name comes from the platform. SDK levels above 33 use
        // Process.myProcessName; older ones use Application.getProcessName, with "" when that
        // gives null.
        val processName: String = if (Build.VERSION.SDK_INT > 33) {
            android.os.Process.myProcessName()
        } else {
            Application.getProcessName() ?: ""
        }
        val builder = ProcessInfoBuilder()
        builder.processName = processName
        builder.pid = pid
        builder.importance = 0
        builder.isDefaultProcess = false
        // Sets the same three bits that getAppProcesses sets one by one after pid, importance and
        // isDefaultProcess. The fallback fixes importance at 0 and isDefaultProcess at false.
        builder.setFlags = (builder.setFlags.toInt() or 1 or 2 or 4).toByte()
        return builder.build()
    }

    fun supportsFormat(tb: Format): Boolean {
        // Accepts exactly the five MIME types createDecoder maps, so a format passing this check
        // never reaches createDecoder's failure branch.
        return "application/id3" == tb.sampleMimeType ||
                "application/x-emsg" == tb.sampleMimeType ||
                "application/x-scte35" == tb.sampleMimeType ||
                "application/x-icy" == tb.sampleMimeType ||
                "application/vnd.dvb.ait" == tb.sampleMimeType
    }

    override fun toString(): String {
        return when (kind) {
            10.toByte() -> "NeverEqualPolicy"
            else -> super.toString()
        }
    }

    // Decodes "%XX" escapes; a '%' without two following bytes is kept as is.
    override fun decode(arg: ByteArray): Any? {
        var i = 0
        while (true) {
            if (i >= arg.size) {
                return String(arg, 0, arg.size, StandardCharsets.UTF_8)
            }
            val b = arg[i]
            // A byte stops the fast scan if it lies outside 32..125 or is a '%' with at least two
            // bytes after it. If nothing stops the scan, the bytes are decoded as UTF-8 unchanged.
            if (!(b >= 32 && b < 126 && (b != '%'.code.toByte() || i + 2 >= arg.size))) break
            i++
        }
        // The output can only shrink, since each escape turns three bytes into one, so a buffer of
        // the input size is enough.
        val buffer = ByteBuffer.allocate(arg.size)
        var i2 = 0
        while (i2 < arg.size) {
            if (arg[i2] == '%'.code.toByte() && i2 + 2 < arg.size) {
                try {
                    val radix = 16
                    val str = String(arg, i2 + 1, 2, StandardCharsets.US_ASCII)
                    // When the two bytes after '%' are not hex, as in "%zz", the exception is
                    // swallowed and the '%' is copied as a literal below.
                    buffer.put(Integer.parseInt(str, radix).toByte())
                    i2 += 3
                    continue
                } catch (e: NumberFormatException) {
                }
            }
            buffer.put(arg[i2])
            i2++
        }
        // Only the bytes written so far, up to position, are decoded.
        return String(buffer.array(), 0, buffer.position(), StandardCharsets.UTF_8)
    }

    companion object {
        /**
         * Volatile, so a value written from one thread is seen by reads on others.
         */
        @Volatile
        var sharedInstance: ArgumentHolder? = null
        val TYPE_1 = ImageUtils(1)
        /** The instance image preloads go through (prefetch is the same for every kind). */
        val DEFAULT = TYPE_1
        @JvmField
        val TYPE_10 = ImageUtils(10)
        /**
         * Kinds 11 and 24 to 28 each have two objects: a variant class and a plain ImageUtils
         * stored in the _ALT field. The two are distinct objects.
         */
        val TYPE_11 = PolicyVariant(11)
        @JvmField
        val TYPE_11_ALT = ImageUtils(11)
        val TYPE_12 = ImageUtils(12)
        val TYPE_13 = ImageUtils(13)
        /**
         * Uppercase hex digits indexed by nibble value, read by encode.
         */
        val HEX_DIGITS = byteArrayOf(
            '0'.code.toByte(), '1'.code.toByte(),
            '2'.code.toByte(), '3'.code.toByte(),
            '4'.code.toByte(), '5'.code.toByte(),
            '6'.code.toByte(), '7'.code.toByte(),
            '8'.code.toByte(), '9'.code.toByte(),
            'A'.code.toByte(), 'B'.code.toByte(),
            'C'.code.toByte(), 'D'.code.toByte(),
            'E'.code.toByte(), 'F'.code.toByte()
        )
        val TYPE_15 = ImageUtils(15)
        val TYPE_16 = ImageUtils(16)
        val TYPE_17 = ImageUtils(17)
        val helper = SharedHelper()
        val TYPE_19 = ImageUtils(19)
        val TYPE_2 = ImageUtils(2)
        val TYPE_20 = ImageUtils(20)
        val TYPE_21 = ImageUtils(21)
        @JvmField
        val TYPE_22 = ImageUtils(22)
        val TYPE_23 = ImageUtils(23)
        @JvmField
        val TYPE_24 = HandlerVariant(24)
        val TYPE_24_ALT = ImageUtils(24)
        @JvmField
        val TYPE_25 = HandlerVariant(25)
        val TYPE_25_ALT = ImageUtils(25)
        @JvmField
        val TYPE_26 = HandlerVariant(26)
        @JvmField
        val TYPE_26_ALT = ImageUtils(26)
        @JvmField
        val TYPE_27 = HandlerVariant(27)
        val TYPE_27_ALT = ImageUtils(27)
        val TYPE_28 = ActionVariant(28)
        val TYPE_28_ALT = ImageUtils(28)
        val TYPE_29 = ImageUtils(29)
        val TYPE_3 = ImageUtils(3)
        val TYPE_4 = ImageUtils(4)
        val TYPE_5 = ImageUtils(5)
        val TYPE_6 = ImageUtils(6)
        val TYPE_7 = ImageUtils(7)
        val TYPE_8 = ImageUtils(8)
        val TYPE_9 = ImageUtils(9)

        // The node updaters 24 to 27 under the names the layout code reads them by: modifier,
        // composition locals, measure policy, composite key hash.
        @JvmField
        val SET_MODIFIER: ImageUtils2 = TYPE_24
        @JvmField
        val setModifier: Key2 = TYPE_24
        @JvmField
        val modifierSetter: Key2 = TYPE_24
        @JvmField
        val MODIFIER: Key2 = TYPE_24
        @JvmField
        val TYPE_MODIFIER: Key2 = TYPE_24
        @JvmField
        val SET_LOCALS: ImageUtils2 = TYPE_25
        @JvmField
        val setLocals: Key2 = TYPE_25
        @JvmField
        val setLocalMap: Key2 = TYPE_25
        @JvmField
        val SET_LOCAL_MAP: Key2 = TYPE_25
        @JvmField
        val SET_COMPOSITION_LOCAL_MAP: Key2 = TYPE_25
        @JvmField
        val localsSetter: Key2 = TYPE_25
        @JvmField
        val LOCAL_MAP: Key2 = TYPE_25
        @JvmField
        val SET_MEASURE_POLICY: ImageUtils2 = TYPE_26
        @JvmField
        val setMeasurePolicy: Key2 = TYPE_26
        @JvmField
        val SET_POLICY: Key2 = TYPE_26
        @JvmField
        val policySetter: Key2 = TYPE_26
        @JvmField
        val MEASURE_POLICY: Key2 = TYPE_26
        @JvmField
        val SET_KEY_HASH: ImageUtils2 = TYPE_27
        @JvmField
        val setKeyHash: Key2 = TYPE_27
        @JvmField
        val SET_HASH: Key2 = TYPE_27
        @JvmField
        val SET_COMPOSITE_KEY_HASH: Key2 = TYPE_27
        @JvmField
        val SET_COMPOSITE_HASH: Key2 = TYPE_27
        @JvmField
        val hashSetter: Key2 = TYPE_27
        @JvmField
        val COMPOSITE_HASH: Key2 = TYPE_27

        fun getAppProcesses(context: Context): ArrayList<ProcessInfo>? {
            // Keeps only processes with this app's uid. A process whose name equals the
            // application's processName is marked as the default process.
            val myUid = context.applicationInfo.uid
            val myProcessName = context.applicationInfo.processName
            val activityManager = context.getSystemService("activity") as? ActivityManager
            // A missing ActivityManager or a null process list gives an empty result rather than
            // null.
            val runningProcesses = activityManager?.runningAppProcesses ?: emptyList()
            val runningApps = ArrayUtils.toArrayList(runningProcesses) as List<ActivityManager.RunningAppProcessInfo>
            val appProcesses = ArrayList<ActivityManager.RunningAppProcessInfo>()
            for (item in runningApps) {
                if (item.uid == myUid) {
                    appProcesses.add(item)
                }
            }
            val result = ArrayList<ProcessInfo>(CollectionUtils.collectionSizeOrDefault(appProcesses, 10))
            for (info in appProcesses) {
                val builder = ProcessInfoBuilder()
                val name = info.processName
                if (name == null) {
                    // One unnamed process aborts the whole list: the null is reported and null is
                    // returned, discarding entries already built.
                    Crash.reportNull("Null processName")
                    return null
                }
                builder.processName = name
                builder.pid = info.pid
                builder.setFlags = (builder.setFlags.toInt() or 1).toByte()
                builder.importance = info.importance
                builder.setFlags = (builder.setFlags.toInt() or 2).toByte()
                builder.isDefaultProcess = Equality.areEqual(name, myProcessName)
                builder.setFlags = (builder.setFlags.toInt() or 4).toByte()
                result.add(builder.build())
            }
            return result
        }

        /**
         * Parts are always joined in the same order: url, size, "#sw" for software loads, then the
         * emoji. So (128, "u", null, true) gives "u#128#sw", and adding emoji "e" gives
         * "u#128#sw#e". Lookups hit only when built with identical arguments.
         */
        fun buildCacheKey(size: Int, url: String, emoji: String?, useSoftwareLayer: Boolean): String {
            val builder = StringBuilder(url)
            builder.append('#').append(size)
            if (useSoftwareLayer) {
                builder.append("#sw")
            }
            if (emoji != null) {
                builder.append('#').append(emoji)
            }
            return builder.toString()
        }

        fun getCachedBitmap(context: Context, cacheKey: String): BitmapHolder? {
            // Returns whatever bitmap the entry holds, including a hardware one, since unlike
            // loadBitmap it makes no software copy.
            val cache = SingletonImageLoader.get(context).memoryCache
            if (cache != null) {
                val outer = MemoryCache.Key(cacheKey)
                val entry = cache[outer]
                if (entry != null) {
                    val drawable = entry.image
                    if (drawable != null) {
                        val bitmap = drawable.toBitmap()
                        if (bitmap != null) {
                            return BitmapHolder(bitmap)
                        }
                    }
                }
            }
            return null
        }

        /** preload under the name a page's prefetch calls (SuspendStepLambda kind 14). */
        fun prefetch(size: Int, context: Context, url: String?) = preload(size, context, url)

        /**
         * Fire-and-forget: enqueue starts the load and returns at once. The cache check only skips
         * a request when an entry already exists under the plain key.
         */
        fun preload(size: Int, context: Context, url: String?) {
            if (url != null) {
                val cacheKey = buildCacheKey(size, url, null, false)
                val cache = SingletonImageLoader.get(context).memoryCache
                val entry = if (cache != null) {
                    val outer = MemoryCache.Key(cacheKey)
                    cache[outer]
                } else null
                if (entry == null) {
                    val loader = SingletonImageLoader.get(context)
                    val request = buildRequest(context, url, size, false, null, cacheKey)
                    loader.enqueue(request)
                }
            }
        }

        fun buildRequest(context: Context, url: String, size: Int, useSoftwareLayer: Boolean, transformer: Transformation?, cacheKey: String?): ImageRequest {
            var data: Any = url
            // A file: url is turned into a File when URI parsing succeeds. A malformed or
            // non-hierarchical URI throws, is caught as a Failure, and leaves the url string as
            // the data.
            if (StringUtils.startsWith(url, "file:", true)) {
                val parsed = try {
                    File(URI(url))
                } catch (t: Throwable) {
                    Failure(t)
                }
                if (parsed !is Failure) {
                    data = parsed
                }
            }
            val builder = ImageRequest.Builder(context)
            builder.data(data)
            // A single size sets both width and height to the same value.
            builder.size(size)
            // Storing under the caller's key is what lets buildCacheKey-based lookups find this
            // result later; a null key leaves the key to the loader.
            builder.memoryCacheKey(cacheKey)
            // Software-layer requests turn hardware bitmaps off, so their results can be read and
            // drawn on a software canvas.
            builder.allowHardware(!useSoftwareLayer)
            if (transformer != null) {
                // The image loader stand-in applies no transformations, so a request for one fails
                // here rather than loading the untransformed image.
                throw IllegalArgumentException("Transformation " + transformer.cacheKey + " is not supported by the image loader")
            }
            // Reached only when no transformation was asked for.
            return builder.build()
        }
    }
}

/*
 * Gathers several small interface implementations in one class, and the byte kind chosen at
 * construction switches the behaviour of toString, get and score. The companion holds preset
 * instances for kinds 25 to 29. Font support builds a FontFamily from each list of font sources,
 * then a Typeface in which the first family is primary and the later ones are custom fallbacks.
 * The Typeface style comes from the family font nearest to regular weight and upright slant. Other
 * members do a guarded one-time write of the startup clock, send a parcelled request through a
 * service proxy, create and shut down an executor, log profile-install failures and trim long
 * stack traces.
 */
package app.core

import android.content.ContentResolver
import android.content.Context
import android.graphics.Typeface
import android.graphics.fonts.Font
import android.graphics.fonts.FontFamily
import android.graphics.fonts.FontStyle
import android.net.Uri
import android.os.Parcel
import android.os.ParcelFileDescriptor
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import java.io.IOException
import java.security.KeyPairGenerator
import java.security.NoSuchAlgorithmException
import java.security.Provider
import java.util.Objects
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/** Shared implementation for several small callbacks; [kind] selects the behaviour where it differs. */
open class CompatUtils : StartupTask, ServiceCall, ValueResolver, ProviderEngine, SharedResource, StartPolicy,
    Resettable, InstallResultCallback, StackTraceTrimmer, ExtrasKey, ItemScorer, FlagSupplier {

    /**
     * Fixed at construction. toString checks for 13 and 16, get checks for 27 and 28 and sends
     * every other value to a third flag, and score checks for 3.
     */
    @JvmField
    val kind: Byte

    /**
     * The no-argument form uses kind 20, which matches none of the special cases in toString, get
     * or score.
     */
    constructor() {
        kind = 20
        ConcurrentHashMap<Any, Any>()
    }

    constructor(kind: Byte) {
        this.kind = kind
    }

    /**
     * The outer lock keeps two callers of this method from both passing the initialized check. The
     * inner lock guards the reads and writes of the flag and startTime, so this method sets
     * startTime once and later calls return early.
     */
    override fun initialize() {
        synchronized(StartupClock.OUTER_LOCK) {
            val lock = StartupClock.LOCK
            synchronized(lock) {
                if (StartupClock.initialized) {
                    return
                }
            }
            // The time is read between the two inner-lock sections, so currentTime does not run
            // while that lock is held.
            val now = StartupClock.currentTime()
            synchronized(lock) {
                SystemClock.elapsedRealtime()
                StartupClock.startTime = now
                StartupClock.initialized = true
            }
        }
    }

    /**
     * Casts the untyped arguments to the client and the completion source, writes a freshly built
     * request into a parcel from the service proxy, and passes it to transact with 1.
     */
    @Suppress("UNCHECKED_CAST")
    override fun accept(target: Any?, completion: Any?) {
        val source = completion as TaskCompletionSource<Any?>
        val client: ServiceClient = target as ApiClient
        val feature: ApiFeature = ApiFeatures.CURRENT
        val proxy: ServiceProxy = client.getService() as ServiceProxy
        val request: ServiceRequest = ServiceRequests.build()
        val parcel: Parcel = proxy.obtainParcel()
        ParcelCodecs.writeParcelable(parcel, request)
        proxy.transact(parcel, 1)
        // The task is completed with null as soon as transact returns, so callers never receive a
        // reply value through it.
        source.setResult(null)
    }

    /**
     * Ignores both the key and the fallback and always returns null.
     */
    override fun resolve(key: String?, fallback: String?): String? {
        return null
    }

    /**
     * With no provider the default lookup is used. In either case an unknown algorithm throws
     * NoSuchAlgorithmException.
     */
    @Throws(NoSuchAlgorithmException::class)
    override fun getInstance(algorithm: String, provider: Provider?): Any {
        if (provider == null) {
            return KeyPairGenerator.getInstance(algorithm)
        }
        return KeyPairGenerator.getInstance(algorithm, provider)
    }

    /**
     * Threads are named from the pattern, with %d filled by the factory. The pool is released
     * through close, which shuts it down.
     */
    override fun create(): Any {
        return Executors.newCachedThreadPool(ThreadNaming.factory("grpc-okhttp-%d"))
    }

    /**
     * Returns a new StartCollector whatever the subscription counter holds.
     */
    override fun command(subscriptionCount: SubscriptionCounter): ValueStream {
        @Suppress("UNCHECKED_CAST")
        return StartCollector() as ValueStream
    }

    override fun reset() {}

    /** Reads the auth token and the installation id, falling back to empty strings on failure. */
    suspend fun fetchInstallationId(installations: InstallationsApi): InstallationId {
        // The two lookups are caught separately, so a failed token fetch still lets the id be
        // fetched. A failure logs a warning and leaves that part as an empty string.
        var id = ""
        val authToken: String = try {
            val client = installations as InstallationsClient
            val tokenTask: Task<*> = client.getToken()
            (TaskAwaits.await(tokenTask) as AuthTokenResult).token
        } catch (e: Exception) {
            Log.w("FirebaseSessions", "Error getting authentication token.", e)
            ""
        }
        try {
            val idTask: Task<*> = (installations as InstallationsClient).getId()
            // A null id is handled like a failure and leaves id empty.
            val fid = TaskAwaits.await(idTask) as String?
            if (fid != null) {
                id = fid
            }
        } catch (e: Exception) {
            Log.w("FirebaseSessions", "Error getting Firebase installation id .", e)
        }
        return InstallationId(id, authToken)
    }

    /**
     * fonts[0] must yield a family, or the result is null. Later entries that yield no family are
     * skipped. Any exception, including one from an empty list or a wrong element type, is logged
     * and gives null.
     */
    @Suppress("UNCHECKED_CAST")
    fun createFromFontInfoWithFallback(context: Context, fonts: List<*>): Typeface? {
        val contentResolver = context.contentResolver
        try {
            val family = getFontFamily(fonts[0] as Array<FontSource>, contentResolver) ?: return null
            val builder = Typeface.CustomFallbackBuilder(family)
            for (i in 1 until fonts.size) {
                val fallback = getFontFamily(fonts[i] as Array<FontSource>, contentResolver)
                if (fallback != null) {
                    builder.addCustomFallback(fallback)
                }
            }
            // The style is taken from the primary family's font with the lowest getMatchScore
            // against weight 400 upright.
            return builder.setStyle(findBaseFont(family).style).build()
        } catch (e: Exception) {
            Log.w("TypefaceCompatApi29Impl", "Font load failed", e)
            return null
        }
    }

    /**
     * The first font that loads starts the builder, and later fonts are added to it. Sources that
     * fail to load are skipped, so null means no source loaded.
     */
    fun getFontFamily(fonts: Array<FontSource>, resolver: ContentResolver): FontFamily? {
        var builder: FontFamily.Builder? = null
        for (source in fonts) {
            val font: Font?
            if (Objects.equals(source.uri.scheme, "systemfont")) {
                font = getFontFromSystemFont(source)
            } else {
                font = try {
                    val uri: Uri = source.uri
                    val settings = source.variationSettings
                    // A null descriptor counts as a failed load. use closes the descriptor once
                    // the font is built.
                    val descriptor: ParcelFileDescriptor? = resolver.openFileDescriptor(uri, "r", null)
                    if (descriptor != null) {
                        descriptor.use {
                            // Slant is 1 for italic and 0 for upright. Variation settings are
                            // applied only when they are non-empty.
                            val fontBuilder = Font.Builder(it).setWeight(source.weight)
                                .setSlant(if (source.italic) 1 else 0)
                                .setTtcIndex(source.ttcIndex)
                            if (!TextUtils.isEmpty(settings)) {
                                fontBuilder.setFontVariationSettings(settings)
                            }
                            fontBuilder.build()
                        }
                    } else {
                        null
                    }
                } catch (e: IOException) {
                    Log.w("TypefaceCompatApi29Impl", "Font load failed", e)
                    null
                }
            }
            if (font != null) {
                if (builder == null) {
                    builder = FontFamily.Builder(font)
                } else {
                    builder.addFont(font)
                }
            }
        }
        if (builder == null) {
            return null
        }
        return builder.build()
    }

    /**
     * Expects the executor made by create. Any instance that is not an ExecutorService throws
     * ClassCastException.
     */
    override fun close(instance: Any) {
        ((instance as Executor) as ExecutorService).shutdown()
    }

    /**
     * Maps the code to its name, and unknown codes such as 9 map to an empty message. For example,
     * code 1 returns without logging, while code 7 logs RESULT_IO_EXCEPTION as an error.
     */
    override fun onResultReceived(code: Int, data: Any?) {
        val message = when (code) {
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }
        // Only failures are logged
        if (code != 6 && code != 7 && code != 8) {
            return
        }
        // data must be a Throwable or null, or the cast throws.
        Log.e("ProfileInstaller", message, data as Throwable?)
    }

    /** Keeps the first and last 512 frames of traces longer than 1024 frames. */
    override fun trimStackTrace(elements: Array<StackTraceElement?>): Array<StackTraceElement?> {
        if (elements.size <= 1024) {
            return elements
        }
        // With 3000 frames, frames 0 to 511 fill slots 0 to 511, and frames 2488 to 2999 fill
        // slots 512 to 1023. A trace of exactly 1024 frames is returned as the same array.
        val trimmed = arrayOfNulls<StackTraceElement>(1024)
        System.arraycopy(elements, 0, trimmed, 0, 512)
        System.arraycopy(elements, elements.size - 512, trimmed, 512, 512)
        return trimmed
    }

    /**
     * Always throws here. Because the method is open, an overriding subclass decides what
     * getFontFamily gets for systemfont URIs.
     */
    open fun getFontFromSystemFont(source: FontSource): Font? {
        throw UnsupportedOperationException("Getting font from Typeface is not supported before API31")
    }

    /** An item's priority, as CompositeComparator's kind 9 orders them: its score. */
    fun getPriority(item: Any?): Int = score(item)

    /**
     * The cast checks the item's type, ScoredEntry for kind 3 and ScoredItem otherwise, and throws
     * ClassCastException on a mismatch. Every item that passes scores 5.
     */
    fun score(item: Any?): Int {
        when (kind.toInt()) {
            3 -> item as ScoredEntry
            else -> item as ScoredItem
        }
        return 5
    }

    /**
     * Kind 13 gives CreationExtras.Key@, then the hash code in hex (255 becomes ff), then the
     * qualified value class name in angle brackets. Kind 16 gives a fixed name.
     */
    override fun toString(): String {
        return when (kind.toInt()) {
            13 -> {
                val hashCode = hashCode()
                RadixChecks.checkRadix(16)
                val hex = Integer.toString(hashCode, 16)
                StringConcat.concat(
                    "CreationExtras.Key@", hex, "<", ClassRefs.of(ExtrasValue::class.java).qualifiedName(), ">"
                )
            }
            16 -> "SharingStarted.Eagerly"
            else -> super.toString()
        }
    }

    /**
     * Kind 27 returns the ENABLED flag from FlagValues. Kind 28 and every other kind first call
     * the registry loader, then build a boolean flag through the factory with differing arguments
     * (default true for 28, false otherwise) and return its current value.
     */
    override fun get(): Any {
        return when (kind.toInt()) {
            27 -> {
                val values = FlagHolders.INSTANCE.delegate.value as FlagValues
                val enabled = FlagValues.ENABLED.get() as Boolean
                enabled
            }
            28 -> {
                FlagRegistry.LOADER.get()
                val enabled = BooleanFlags.FACTORY.create("45770418", true, 15).get() as Boolean
                enabled
            }
            else -> {
                FlagRegistry.LOADER.get()
                val enabled = BooleanFlags.FACTORY.create("45817994", false, 3).get() as Boolean
                enabled
            }
        }
    }

    /**
     * instance starts null and is not assigned in this class. The TAG_ presets are shared objects
     * whose kind picks their behaviour; for example, TAG_27 and TAG_28 select the matching
     * branches of get.
     */
    companion object {
        @JvmField
        var instance: CompatUtils? = null

        @JvmField
        val TAG_25 = CompatUtils(25.toByte())

        @JvmField
        val TAG_26 = CompatUtils(26.toByte())

        @JvmField
        val TAG_27 = CompatUtils(27.toByte())

        @JvmField
        val TAG_28 = CompatUtils(28.toByte())

        @JvmField
        val TAG_29 = CompatUtils(29.toByte())

        /** Picks the font closest to regular weight and upright slant. */
        @JvmStatic
        fun findBaseFont(family: FontFamily): Font {
            // The target is weight 400 upright. Only a strictly lower score replaces the current
            // pick, so ties keep the earlier font. Example: 700 upright scores 3 and 400 italic
            // scores 2, so the italic font wins.
            val style = FontStyle(400, 0)
            var font = family.getFont(0)
            var score = getMatchScore(style, font.style)
            for (i in 1 until family.size) {
                val candidate = family.getFont(i)
                val candidateScore = getMatchScore(style, candidate.style)
                if (candidateScore < score) {
                    font = candidate
                    score = candidateScore
                }
            }
            return font
        }

        @JvmStatic
        fun getMatchScore(style: FontStyle, other: FontStyle): Int {
            // Each full 100 of weight difference costs 1, using integer division, so 450 against
            // 400 costs 0. Any slant difference adds 2.
            return Math.abs(style.weight - other.weight) / 100 + (if (style.slant == other.slant) 0 else 2)
        }
    }
}

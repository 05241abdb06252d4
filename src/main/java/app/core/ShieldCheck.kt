/*
 * Bundles suspending effect bodies. run invokes whichever lambda a constructor captured, so the
 * two PlayerState3 constructors bind animateSpring or syncControls, and the no-argument one does
 * nothing. checkEnvironment combines debugger, hooking, cloned-runtime and vault-probe checks into
 * the shared ShieldState, and raises the alert only while ShieldState.alerted is still false. The
 * other methods are standalone effects for player animation, sleep fade, connectivity, release
 * prompts and toolbar hiding, each reading or writing values the caller passes in.
 */
package app.core

import app.core.tc3
import android.content.Context
import android.net.ConnectivityManager
import android.os.Debug
import android.util.Log
import app.aether.player.PlaybackService
import app.aether.player.security.NativeShield
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation
import java.io.BufferedReader
import java.io.File
import java.io.FileReader
import java.net.InetSocketAddress
import java.net.Socket

class ShieldCheck private constructor(private val effect: (suspend ShieldCheck.() -> Unit)?) : EffectBody() {
    constructor() : this(null)

    /** PlayerScreenKt.VideoPlayer's spring effect: [animateSpring] of its video state, onBack its dismiss. */
    constructor(vm: PlayerState3, isPlaying: Boolean, dismiss: ClickAction, completion: Continuation<*>?) :
        this({ animateSpring(vm, isPlaying, dismiss) })

    /** PlayerScreenKt.VideoPlayer's controls effect: [syncControls], whose third value is whether it is full screen. */
    constructor(vm: PlayerState3, isPlaying: Boolean, isBuffering: Boolean, showControls: SettableValue, completion: Continuation<*>?) :
        this({ syncControls(vm, isPlaying, isBuffering, showControls) })

    /**
     * Calls the captured effect with this instance as its receiver; a null effect does nothing.
     */
    override suspend fun run(receiver: Any?) {
        effect?.invoke(this)
    }

    @Suppress("LongParameterList")
    suspend fun checkEnvironment(context: Context, forced: String?, hasStarted: Boolean, hasLoadedSnapshot: Boolean) {
        // Any one of the three signals counts as a debugger, the native TracerPid check included.
        val debugDetected = Debug.isDebuggerConnected() || Debug.waitingForDebugger() || NativeShield.checkTracerPid()
        val hookDetected = detectHookingFramework()
        val clonedDetected = detectClonedRuntime(context)
        // The probe passes only if it decrypts to the expected text; a null probe or any exception
        // counts as a failure.
        val integrityProbe = runCatching {
            VaultCrypto.createProbe()?.let { probe ->
                VaultCrypto.decryptBase64(probe) == "aether-vault-probe"
            } ?: false
        }.getOrDefault(false)

        // A forced message wins over detected ones, then hooking, cloning and debugging in that
        // order; for example, hooking plus a debugger reports only the hooking message.
        val detectedAlert = when {
            forced != null -> forced
            hookDetected -> "Runtime hooking or instrumentation framework detected."
            clonedDetected -> "Cloned runtime or preloaded injection environment detected."
            debugDetected -> "Active debugger attachment detected on release build."
            else -> null
        }

        val isAlert = detectedAlert != null
        if (isAlert) {
            // The warning log and the alertRaised update happen only on the first alert; later
            // alerts still update the status below.
            if (!ShieldState.alerted) {
                Log.w("AetherShield", LogFormatter.format("Shield Alert: $detectedAlert"))
                ShieldState.alerted = true
                ShieldState.alertRaised.updateValue(null, true)
            }
        }

        // The last argument is the mask of parameters that keep their current value.
        ShieldState.status.updateValue(
            null, ShieldStatus.copyWith(
                ShieldState.status.value, hasStarted, hasLoadedSnapshot,
                integrityProbe, false, isAlert, detectedAlert, 16
            )
        )
    }

    private fun detectClonedRuntime(context: Context): Boolean {
        val preloaded = System.getenv("LD_PRELOAD")?.lowercase().orEmpty()
        val environmentSuspicious = preloaded.isNotEmpty() && (
            preloaded.contains("frida") ||
                preloaded.contains("xposed") ||
                preloaded.contains("gadget") ||
                preloaded.contains("substrate")
            )
        val appPath = context.filesDir.absolutePath
        // An app files path that lacks the package name also counts as cloned, but an empty path
        // does not.
        return environmentSuspicious || (appPath.isNotEmpty() && !appPath.contains(context.packageName))
    }

    private fun detectHookingFramework(): Boolean {
        if (NativeShield.scanMaps() || NativeShield.checkFridaPort()) return true

        // Unreadable or failing maps fall through to the port probe.
        val details = try {
            val mapsFile = File("/proc/self/maps")
            // useLines closes the reader, and any stops at the first matching line.
            mapsFile.canRead() && BufferedReader(FileReader(mapsFile)).useLines { lines ->
                lines.any { line ->
                    val l = line.lowercase()
                    l.contains("frida") ||
                        l.contains("xposed") ||
                        l.contains("lsposed") ||
                        l.contains("substrate") ||
                        l.contains("gadget") ||
                        l.contains("sandhook") ||
                        l.contains("npmanager") ||
                        l.contains("mtmanager")
                }
            }
        } catch (ignored: Throwable) {
            false
        }
        if (details) return true

        val instrumentationPorts = intArrayOf(27042, 27043)
        // A successful loopback connect on either port within 120 ms counts as detection; refusals
        // and timeouts are swallowed and the next port is tried.
        for (port in instrumentationPorts) {
            try {
                Socket().use { socket ->
                    socket.connect(InetSocketAddress("127.0.0.1", port), 120)
                }
                return true
            } catch (ignored: Throwable) {
            }
        }

        return false
    }

    fun syncControls(vm: PlayerState3, isPlaying: Boolean, isBuffering: Boolean, showControls: SettableValue) {
        // Only ever shows the controls and never hides them, so a paused or buffering state leaves
        // visibility as it is.
        if (vm.isEnabled() && isPlaying && !isBuffering) {
            PlayerScreenKt.setControlsVisible(showControls, true)
        }
    }

    suspend fun animateSpring(vm: PlayerState3, isPlaying: Boolean, dismiss: Callback) {
        // The target is 1 only when enabled, playing and not collapsed, but the spring ignores
        // enabled; for example, disabled and playing animates to 0 with the bouncy spring.
        val targetProgress = if (vm.isEnabled() && isPlaying && !vm.isCollapsed()) 1f else 0f
        vm.progress.animateTo(
            targetValue = targetProgress,
            animationSpec = if (isPlaying && !vm.isCollapsed()) {
                PlayerScreenKt.bouncySpring
            } else {
                PlayerScreenKt.snappySpring
            },
        )
        // Dismiss is checked after animateTo returns, so it runs once the animation has finished.
        if (vm.dismissRequested.value) {
            dismiss()
        }
    }

    suspend fun fadeSleep(player: PlaybackService, owner: CoroutineScope, disableMotion: Boolean) {
        // With disableMotion true, steps the fade every 50 ms while the owner scope stays active;
        // otherwise the fade ends at once.
        if (disableMotion) {
            while (AnimationUtils.isActive(owner)) {
                player.sleepFadeStep()
                delay(50L)
            }
        } else {
            player.sleepFadeEnd()
        }
    }

    suspend fun animateVerse(vm: TextStyle3Owner, disableMotion: Boolean, progress: Animatable2) {
        val target = if (vm.isVisible()) 1f else 0f
        // Disabled motion uses the (0.3, 1.0) spec both ways; otherwise showing uses (0.52, 0.72)
        // and hiding uses (0.36, 1.0).
        progress.animateTo(
            targetValue = target,
            animationSpec = if (disableMotion) {
                Easings.spec(0.3f, 1.0f, null)
            } else if (target == 1f) {
                Easings.spec(0.52f, 0.72f, null)
            } else {
                Easings.spec(0.36f, 1.0f, null)
            },
        )
    }

    suspend fun updateConnectivity(context: Context, enabled: Boolean, isOnline: SettableValue) {
        if (!enabled) return
        // The cast requires isOnline to hold a Boolean; when it is already online, nothing is
        // rechecked.
        if (isOnline.value as Boolean) return
        delay(1200L)
        val connectivityManager = context.getSystemService(ConnectivityManager::class.java)
        val capabilities = connectivityManager?.getNetworkCapabilities(connectivityManager.activeNetwork)
        val hasTransport = capabilities != null
        val bandwidth = capabilities?.linkDownstreamBandwidthKbps ?: 0
        // Online needs active network capabilities with at least 3,000 kbps downstream, so 2,500
        // kbps sets false.
        isOnline.setValue(hasTransport && bandwidth >= 3_000)
    }

    @Suppress("CyclomaticComplexMethod")
    suspend fun checkRelease(owner: ReleaseOwner, force: Boolean) {
        val currentTimeMillis = owner.clock
        val preferences = owner.preferences
        val result = try {
            // A cached answer is reused for two minutes unless the check is forced.
            val lastAnswerCached = if (force) {
                null
            } else {
                preferences.prefs.getString("last-answer", null)?.takeIf {
                    // For example, with the last check at 0, a time of 119,999 ms reuses the
                    // cached answer, and 120,000 fetches again.
                    currentTimeMillis() - preferences.prefs.getLong("last-checked", 0L) < 120_000L
                }
            }
            val raw = lastAnswerCached ?: owner.fetchManifest()
            ReleaseParser.parseRelease(raw, false)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            null
        }
        // Prompts only for a newer version whose notes differ from the ignored ones, and, unless
        // forced, only once the remind-after time is reached.
        if (result != null &&
            result.version.compareTo(owner.currentVersion) > 0 &&
            result.notes != preferences.prefs.getString("ignored", null) &&
            (force || currentTimeMillis() >= preferences.prefs.getLong("remind-after", 0L))
        ) {
            owner.parseReleaseNotes(result)
        }
    }

    suspend fun toggleAfterDelay(scroll: tc3, enabled: Boolean, showToolbar: SettableValue) {
        // Hides the toolbar after five seconds only if the check is enabled, the toolbar is shown
        // and scroll.j.a() is false at the start; the condition is not rechecked after the delay.
        if (enabled && showToolbar.value as Boolean && !scroll.j.a()) {
            delay(5000L)
            showToolbar.setValue(false)
        }
    }
}

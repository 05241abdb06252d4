package app.core

import android.content.Context
import android.os.Debug
import android.util.Log
import app.aether.player.security.NativeShield
import java.io.BufferedReader
import java.io.File
import java.io.FileReader
import java.net.InetSocketAddress
import java.net.Socket

/**
 * The shield's runtime environment check, moved here from ShieldCheck.kt (left out while the player
 * screen it also serves is): AetherApp runs it at start with its own check's alert as the forced one.
 */
class EnvironmentCheck {

    @Suppress("LongParameterList")
    suspend fun checkEnvironment(context: Context, forced: String?, verified: Boolean, nativeLoaded: Boolean) {
        val debugDetected = Debug.isDebuggerConnected() || Debug.waitingForDebugger() || NativeShield.checkTracerPid()
        val hookDetected = detectHookingFramework()
        val clonedDetected = detectClonedRuntime(context)
        // A null probe, a mismatched decryption or any exception all count as a failed integrity
        // probe.
        val integrityProbe = runCatching {
            VaultCrypto.createProbe()?.let { probe ->
                VaultCrypto.decryptBase64(probe) == "aether-vault-probe"
            } ?: false
        }.getOrDefault(false)

        // Order decides which message wins: a forced message overrides all checks, and hooking is
        // reported ahead of cloning and debugging when several are detected.
        val detectedAlert = when {
            forced != null -> forced
            hookDetected -> "Runtime hooking or instrumentation framework detected."
            clonedDetected -> "Cloned runtime or preloaded injection environment detected."
            debugDetected -> "Active debugger attachment detected on release build."
            else -> null
        }

        val isAlert = detectedAlert != null
        if (isAlert) {
            // The warning and the alert flag (verifiedState) fire only the first time verificationFlag is false;
            // later alerts still update status below but log nothing.
            if (!ShieldState.verificationFlag) {
                Log.w("AetherShield", LogSanitizer.sanitize("Shield Alert: $detectedAlert"))
                ShieldState.verificationFlag = true
                ShieldState.verifiedState.value = true
            }
        }

        // The last argument is the mask of parameters that keep their current value.
        ShieldState.certConfigState.value = ShieldStatus.copyWith(
            ShieldState.certConfigState.value, verified, nativeLoaded,
            integrityProbe, false, isAlert, detectedAlert, 16
        )
    }

    private fun detectClonedRuntime(context: Context): Boolean {
        val preloaded = System.getenv("LD_PRELOAD")?.lowercase().orEmpty()
        // Only LD_PRELOAD values naming one of these frameworks count; lowercasing makes the match
        // case-insensitive.
        val environmentSuspicious = preloaded.isNotEmpty() && (
            preloaded.contains("frida") ||
                preloaded.contains("xposed") ||
                preloaded.contains("gadget") ||
                preloaded.contains("substrate")
            )
        val appPath = context.filesDir.absolutePath
        // A files directory whose path lacks the package name counts as a cloned runtime; an empty
        // path is never flagged.
        return environmentSuspicious || (appPath.isNotEmpty() && !appPath.contains(context.packageName))
    }

    private fun detectHookingFramework(): Boolean {
        // The native checks run first; the maps scan and port probe below only run when both
        // report nothing.
        if (NativeShield.scanMaps() || NativeShield.checkFridaPort()) return true

        // Unreadable or failing maps fall through to the port probe.
        val details = try {
            val mapsFile = File("/proc/self/maps")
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

        // A loopback connect to either port that succeeds within 120 ms counts as hooking; refused
        // or timed-out connects are skipped.
        val instrumentationPorts = intArrayOf(27042, 27043)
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
}

/*
 * Holds shared app-integrity state and the checks behind it. Alert and status values live in state
 * flows exposed read-only, and a process-wide supervisor scope runs work on the default
 * dispatcher. verifyCertChain parses a length-prefixed signing block and hashes each certificate.
 * A hash matching the expected digest succeeds, subject to the native check when that library is
 * loaded. The remaining helpers build the trusted-digest list and compare digests in constant
 * time.
 */
package app.core;

import app.aether.player.security.NativeShield;

import kotlin.text.CharsKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.MessageDigest;
import java.util.Collections;
import java.util.List;

public abstract class ShieldState {

    public static volatile boolean alerted = false;
    public static final CoroutineScope scope;
    private static final ShieldStatus UNCHECKED = new ShieldStatus(false, false, true, false, false, true, false, false, null);
    /** Whether an alert was raised, and the shield's status: verifiedState and certConfigState are these flows. */
    public static final TypedStateFlow<Boolean> alertRaised = new TypedStateFlow<>(Boolean.FALSE, StateFlowKt.MutableStateFlow(Boolean.FALSE));
    public static final TypedStateFlow<ShieldStatus> status = new TypedStateFlow<>(UNCHECKED, StateFlowKt.MutableStateFlow(UNCHECKED));
    public static final MutableStateFlow<Boolean> verifiedState;
    public static final ReadOnlyStateFlow verifiedFlow;
    public static final MutableStateFlow<ShieldStatus> certConfigState;
    public static final ReadOnlyStateFlow certConfigFlow;
    /** The alerts raised while the app runs (PermissionFlagCollector's kind 0 reports them). */
    public static final ShieldEvents events = new ShieldEvents();

    static {
        // A SupervisorJob keeps one failing child coroutine from cancelling the rest of the scope.
        scope = CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getDefault()));
        // verifiedState and certConfigState are the same objects as alertRaised and status, so
        // writing either name updates both views.
        verifiedState = alertRaised;
        ReadOnlyStateFlow flow = new ReadOnlyStateFlow(verifiedState);
        verifiedFlow = flow;
        certConfigState = status;
        certConfigFlow = new ReadOnlyStateFlow(certConfigState);
    }

    public static boolean verifyCertChain(byte[] apkContent, byte[] expectedHash, MessageDigest sha256) {
        try {
            // Little-endian reads match the byte order of the signing-block length fields.
            ByteBuffer buf = ByteBuffer.wrap(apkContent).order(ByteOrder.LITTLE_ENDIAN);
            // The leading int is skipped unread before the block loop starts.
            buf.getInt();

            // Walks the length-prefixed blocks; a malformed block is skipped, not fatal.
            while (buf.remaining() >= 4) {
                int sigSize = buf.getInt();
                // A non-positive or oversized block length ends the scan outright rather than
                // skipping.
                if (sigSize <= 0 || sigSize > buf.remaining()) break;
                int sigStart = buf.position();
                int sigEnd = sigStart + sigSize;
                int apkSigVersion = buf.getInt();
                // A nested field failing its range check leaves the block unmatched. The position
                // then jumps to sigEnd, the block's end.
                if (apkSigVersion > 0 && apkSigVersion <= buf.remaining()) {
                    int paddingSize = buf.getInt();
                    if (paddingSize >= 0 && paddingSize <= buf.remaining()) {
                        ((Buffer) buf).position(buf.position() + paddingSize);
                        int certChainSize = buf.getInt();
                        int certChainEnd = buf.position() + certChainSize;
                        // The chain must lie wholly inside the current block. For example, a block
                        // ending at 100 with the chain starting at 60 allows certChainSize up to
                        // 40.
                        if (certChainSize > 0 && certChainEnd <= sigEnd) {
                            while (buf.position() + 4 <= certChainEnd) {
                                int certSize = buf.getInt();
                                if (certSize <= 0 || certSize > certChainEnd - buf.position()) break;
                                byte[] certBytes = new byte[certSize];
                                buf.get(certBytes);
                                byte[] certHash = sha256.digest(certBytes);
                                // A matching hash succeeds on its own only when the native library
                                // is absent. When loaded, the native check must also agree,
                                // otherwise scanning goes on with the next certificate.
                                if (constantTimeEquals(certHash, expectedHash)) {
                                    NativeShield ns = app.aether.player.security.NativeShield.INSTANCE;
                                    if (!ns.isNativeLoaded() || ns.verifyCertDigest(certHash)) {
                                        return true;
                                    }
                                    continue;
                                }
                                continue;
                            }
                        }
                    }
                }
                ((Buffer) buf).position(sigEnd);
            }
            return false;
        } catch (Throwable e) {
            // Any parse failure, including reads past the buffer's end, counts as no match instead
            // of propagating.
            return false;
        }
    }

    /**
     * The signer digests this build trusts: the one hexToKeyBytes spells out, or none when its text
     * is empty.
     */
    public static List<byte[]> trustedDigests() {
        try {
            // A RuntimeException from hexToKeyBytes, such as a short or non-hex string, yields an
            // empty list. With no trusted digests, digestMatches and signingBlockMatches then
            // always return false.
            return Collections.singletonList(hexToKeyBytes());
        } catch (RuntimeException e) {
            return Collections.emptyList();
        }
    }

    public static boolean digestMatches(byte[] digest, List<byte[]> trusted) {
        for (byte[] t : trusted) {
            // Returns on the first trusted digest that matches. An empty list gives false.
            if (constantTimeEquals(digest, t)) return true;
        }
        return false;
    }

    /** Whether a signing block holds a certificate with one of the trusted digests. */
    public static boolean signingBlockMatches(byte[] block, List<byte[]> trusted, MessageDigest sha256) {
        // The whole block is re-parsed once per trusted digest.
        for (byte[] t : trusted) {
            if (verifyCertChain(block, t, sha256)) return true;
        }
        return false;
    }

    public static boolean constantTimeEquals(byte[] a, byte[] b) {
        // Only the length check exits early, so timing reveals the length but not where the
        // contents differ.
        if (a.length != b.length) return false;
        int result = 0;
        for (int i = 0; i < a.length; i++) {
            // Differences are OR-ed together instead of returning at the first mismatch. For
            // example, {1,2} vs {1,3} gives 0 | (2^3) = 1, so the result is false.
            result |= (a[i] & 0xFF) ^ (b[i] & 0xFF);
        }
        return result == 0;
    }

    public static byte[] hexToKeyBytes() {
        byte[] keyBytes = new byte[32];
        for (int i = 0; i < 32; i++) {
            // Takes two characters per output byte, so the text must hold 64 hex characters for 32
            // bytes. Anything shorter throws StringIndexOutOfBoundsException.
            String hexByte = "".substring(i * 2, i * 2 + 2);
            CharsKt.checkRadix(16);
            // parseInt yields 0 to 255 for two hex digits, and the cast keeps the low 8 bits. For
            // example, "ff" becomes (byte) -1.
            keyBytes[i] = (byte) Integer.parseInt(hexByte, 16);
        }
        return keyBytes;
    }
}

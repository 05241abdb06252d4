package app.core;

import app.aether.player.security.NativeShield;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.MessageDigest;

public abstract class ShieldState {

    public static volatile boolean verificationFlag = false;
    public static final DefaultsHolder scope;
    public static final StateHolder verifiedState;
    public static final ReadOnlyStateFlow verifiedFlow;
    public static final StateHolder certConfigState;
    public static final ReadOnlyStateFlow certConfigFlow;

    static {
        ContextElement element = ThresholdFactory.create();
        ExecutorContext executorContext = ExecutorHolder.instance;
        scope = AnimationUtils.wrap(Drawing.combine(element, ContextHolder.value));
        verifiedState = LayoutHelper.nullableOf(Boolean.FALSE);
        ReadOnlyStateFlow flow = CollectionUtils.readOnly(verifiedState);
        verifiedFlow = flow;
        certConfigState = LayoutHelper.nullableOf(new ShieldStatus(false, false, true, false, false, true, false, false, null));
        certConfigFlow = CollectionUtils.readOnly(certConfigState);
    }

    public static boolean verifyCertChain(byte[] apkContent, byte[] expectedHash, MessageDigest sha256) {
        try {
            ByteBuffer buf = ByteBuffer.wrap(apkContent).order(ByteOrder.LITTLE_ENDIAN);
            buf.getInt();

            // Walks the length-prefixed blocks; a malformed block is skipped, not fatal.
            while (buf.remaining() >= 4) {
                int sigSize = buf.getInt();
                if (sigSize <= 0 || sigSize > buf.remaining()) break;
                int sigStart = buf.position();
                int sigEnd = sigStart + sigSize;
                int apkSigVersion = buf.getInt();
                if (apkSigVersion > 0 && apkSigVersion <= buf.remaining()) {
                    int paddingSize = buf.getInt();
                    if (paddingSize >= 0 && paddingSize <= buf.remaining()) {
                        ((Buffer) buf).position(buf.position() + paddingSize);
                        int certChainSize = buf.getInt();
                        int certChainEnd = buf.position() + certChainSize;
                        if (certChainSize > 0 && certChainEnd <= sigEnd) {
                            while (buf.position() + 4 <= certChainEnd) {
                                int certSize = buf.getInt();
                                if (certSize <= 0 || certSize > certChainEnd - buf.position()) break;
                                byte[] certBytes = new byte[certSize];
                                buf.get(certBytes);
                                byte[] certHash = sha256.digest(certBytes);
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
            return false;
        }
    }

    public static boolean constantTimeEquals(byte[] a, byte[] b) {
        if (a.length != b.length) return false;
        int result = 0;
        for (int i = 0; i < a.length; i++) {
            result |= (a[i] & 0xFF) ^ (b[i] & 0xFF);
        }
        return result == 0;
    }

    public static byte[] hexToKeyBytes() {
        byte[] keyBytes = new byte[32];
        for (int i = 0; i < 32; i++) {
            String hexByte = "".substring(i * 2, i * 2 + 2);
            ComposedModifier.validateRadix(16);
            keyBytes[i] = (byte) Integer.parseInt(hexByte, 16);
        }
        return keyBytes;
    }
}

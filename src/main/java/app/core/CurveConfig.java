/*
 * Holds one message with a curve number, a hash algorithm number and key bytes, in the
 * generated-protobuf style. Static setters change an instance passed in, and getters turn the
 * stored numbers back into enum constants. A single default instance is built in the static block
 * and registered with GeneratedMessageBase, and newBuilder and dynamicMethod hand out it or fresh
 * instances. Setters refuse UNRECOGNIZED, and getters report numbers they don't map as
 * UNRECOGNIZED.
 */
package app.core;

import com.google.protobuf.ByteString;

import java.util.Objects;

public final class CurveConfig extends GeneratedMessageBase {
    private static final CurveConfig DEFAULT_INSTANCE;
    private int algorithmNumber;
    private int curveNumber;
    /**
     * Starts as ByteString.EMPTY, so getKeyBytes returns a non-null value before any setter runs;
     * setKeyBytes rejects null.
     */
    private ByteString keyBytes_ = ByteString.EMPTY;

    static {
        CurveConfig curveConfig = new CurveConfig();
        DEFAULT_INSTANCE = curveConfig;
        GeneratedMessageBase.registerDefaultInstance(CurveConfig.class, curveConfig);
    }

    public static void setAlgorithm(CurveConfig curveConfig, HashAlgorithm algorithm) {
        // The getClass calls act as null checks, throwing NullPointerException for a null message
        // or enum before anything is written.
        curveConfig.getClass();
        algorithm.getClass();
        // UNRECOGNIZED has no number to store; if the error helper returns, throw null still ends
        // the call with a NullPointerException, so the field keeps its old value.
        if (algorithm == HashAlgorithm.UNRECOGNIZED) {
            ProtoEnumErrors.unrecognized();
            throw null;
        }
        curveConfig.algorithmNumber = algorithm.number;
    }

    public static void setKeyBytes(CurveConfig curveConfig, ByteString byteString) {
        curveConfig.getClass();
        Objects.requireNonNull(byteString);
        curveConfig.keyBytes_ = byteString;
    }

    public static MessageReference newBuilder() {
        return (MessageReference) DEFAULT_INSTANCE.createBuilder();
    }

    public CurveConfig() {
    }

    public static CurveConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setCurve(CurveConfig curveConfig, CurveType curve) {
        curveConfig.getClass();
        curve.getClass();
        if (curve == CurveType.UNRECOGNIZED) {
            ProtoEnumErrors.unrecognized();
            throw null;
        }
        curveConfig.curveNumber = curve.number;
    }

    /**
     * Dispatches on i - 1: 2 returns the field layout, 3 a new empty message, 4 a builder over the
     * default instance, 5 the default instance itself, and anything else null; for example i = 5
     * gives i2 = 4 and a new MessageReference.
     */
    @Override
    public final Object dynamicMethod(int i) {
        int i2 = i - 1;
        if (i2 != 2) {
            if (i2 == 3) {
                return new CurveConfig();
            }
            if (i2 == 4) {
                return new MessageReference(DEFAULT_INSTANCE);
            }
            if (i2 != 5) {
                return null;
            }
            return DEFAULT_INSTANCE;
        }
        return new FieldLayout(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
    }

    /**
     * Maps stored numbers 0, 2, 3, 4 and 5 to curve constants; any other number, 1 included,
     * yields UNRECOGNIZED rather than null.
     */
    public final CurveType getCurve() {
        int i = this.curveNumber;
        CurveType curve = null;
        if (i != 0) {
            if (i != 2) {
                if (i != 3) {
                    if (i != 4) {
                        if (i == 5) {
                            curve = CurveType.CURVE25519;
                        }
                    } else {
                        curve = CurveType.NIST_P521;
                    }
                } else {
                    curve = CurveType.NIST_P384;
                }
            } else {
                curve = CurveType.NIST_P256;
            }
        } else {
            curve = CurveType.UNKNOWN_CURVE;
        }
        return curve == null ? CurveType.UNRECOGNIZED : curve;
    }

    public final HashAlgorithm getAlgorithm() {
        // A null from forNumber is reported as UNRECOGNIZED, so this getter never returns null.
        HashAlgorithm algorithm = HashAlgorithm.forNumber(this.algorithmNumber);
        return algorithm == null ? HashAlgorithm.UNRECOGNIZED : algorithm;
    }

    public final ByteString getKeyBytes() {
        return this.keyBytes_;
    }
}

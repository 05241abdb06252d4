package app.core;

import com.google.crypto.tink.subtle.EllipticCurves;

import java.security.spec.ECParameterSpec;

// Stand-in for the curve parameters ProtoWireUtil generates a key pair on: NIST P-256, P-384 and P-521, the served
// Tink's.
public final class CurveSpecs {
    public static final ECParameterSpec specA = EllipticCurves.getNistP256Params();
    public static final ECParameterSpec specB = EllipticCurves.getNistP384Params();
    public static final ECParameterSpec specC = EllipticCurves.getNistP521Params();

    private CurveSpecs() {
    }
}

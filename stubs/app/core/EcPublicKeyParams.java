package app.core;

import java.security.spec.ECPoint;

// Stand-in for Tink's EC public key as ProtoWireUtil makes it: its parameters, its point and its id, if any.
public final class EcPublicKeyParams {
    public final EcParams params;
    public final ECPoint point;
    public final Integer keyId;

    private EcPublicKeyParams(EcParams params, ECPoint point, Integer keyId) {
        this.params = params;
        this.point = point;
        this.keyId = keyId;
    }

    public static EcPublicKeyParams of(EcParams params, ECPoint point, Integer keyId) {
        return new EcPublicKeyParams(params, point, keyId);
    }
}

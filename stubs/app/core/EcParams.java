package app.core;

// Stand-in for Tink's EC key parameters as ProtoWireUtil makes a key pair for them: the curve.
public final class EcParams {
    public final CurveType curve;

    public EcParams(CurveType curve) {
        this.curve = curve;
    }
}

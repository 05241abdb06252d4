/*
 * Function object whose kind byte selects one float test: kind 0 checks value > 0, kind 1 checks
 * value ≤ 0.005 and any other kind checks value ≤ 0.04. invoke copies its float argument into a
 * fresh instance via create and runs invokeSuspend on that copy, so invoke never reads the
 * receiving instance's own value.
 */
package app.core;

public final class ThresholdChecker extends nq6 implements re2 {
    public float value;
    public final byte kind;

    public ThresholdChecker(int arity, py0 continuation, byte kind) {
        super(arity, continuation);
        this.kind = kind;
    }

    @Override
    public final py0 create(Object obj, py0 continuation) {
        // Every branch builds an instance of the same kind with arity 2; the argument must be a
        // Number, or the cast throws.
        switch (this.kind) {
            case 0:
                ThresholdChecker checker = new ThresholdChecker(2, continuation, (byte) 0);
                checker.value = ((Number) obj).floatValue();
                return checker;
            case 1:
                ThresholdChecker checker2 = new ThresholdChecker(2, continuation, (byte) 1);
                checker2.value = ((Number) obj).floatValue();
                return checker2;
            default:
                ThresholdChecker checker3 = new ThresholdChecker(2, continuation, (byte) 2);
                checker3.value = ((Number) obj).floatValue();
                return checker3;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte kind = this.kind;
        Object unit = k87.a;
        float floatValue = ((Number) obj).floatValue();
        py0 continuation = (py0) obj2;
        switch (kind) {
            case 0:
                return ((ThresholdChecker) create(Float.valueOf(floatValue), continuation)).invokeSuspend(unit);
            case 1:
                return ((ThresholdChecker) create(Float.valueOf(floatValue), continuation)).invokeSuspend(unit);
            default:
                return ((ThresholdChecker) create(Float.valueOf(floatValue), continuation)).invokeSuspend(unit);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.kind) {
            case 0:
                nz4.Q(result);
                // Bounds are inclusive for kinds 1 and 2: 0.005 passes kind 1, and 0.01 fails kind
                // 1 but passes kind 2, while 0 fails kind 0 and NaN fails all three.
                return this.value > 0.0f;
            case 1:
                float value = this.value;
                nz4.Q(result);
                return value <= 0.005f;
            default:
                float value2 = this.value;
                nz4.Q(result);
                return value2 <= 0.04f;
        }
    }
}

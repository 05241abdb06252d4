package a.o;

import java.util.Objects;

// Stand-in for Play services' Preconditions.checkNotNull under the raw name the measurement tasks (MeasurementServiceTask) call it by: A(value) fails on null.
public final class u42 {
    private u42() {
    }

    public static Object A(Object value) {
        return Objects.requireNonNull(value);
    }
}

package a.o;

// Stand-in for the measurement SDK's activity info (the screen's activity) under the raw name MeasurementServiceTask passes it by; nothing reads it here.
public final class vf8 {
}

package app.core;

// Stand-in for Compose's calculateAlignmentAndPlaceChildAsNeeded: where an alignment line lies in a layout step, as
// its measure result reports it (Integer.MIN_VALUE when it has none).
public final class AlignmentCalculator {
    private AlignmentCalculator() {
    }

    public static int calculate(LayoutCoordinator coordinator, AlignmentLine line) {
        Object value = coordinator.getMeasureResult().getAlignmentLines().get(line);
        return value instanceof Integer ? (Integer) value : Integer.MIN_VALUE;
    }
}

package app.core;

// Stand-in for remember { mutableFloatStateOf(initial) } under the name EffectPainter calls: a new float state,
// stored in the composer's current slot.
public final class FloatStates {
    private FloatStates() {
    }

    public static FloatCell create(float initial, Object composer) {
        FloatCell cell = new FloatCell(initial);
        ((ComposerImpl) composer).updateRememberedValue(cell);
        return cell;
    }
}

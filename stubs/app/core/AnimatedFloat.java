package app.core;

// Stand-in for androidx.compose.runtime's MutableFloatState (mutableFloatStateOf): an observable float; reads
// subscribe the running composition, a changed write recomposes the compositions that read it. The files
// read and write it under several names (floatValue, value, float, current, get/set).
public class AnimatedFloat implements androidx.compose.runtime.MutableFloatState, BrightnessProvider {
    private float value;

    public AnimatedFloat(float initial) {
        this.value = initial;
    }

    @Override
    public float getFloatValue() {
        StateFactory.recordRead(this);
        return value;
    }

    @Override
    public void setFloatValue(float newValue) {
        if (Float.compare(value, newValue) != 0) {
            value = newValue;
            StateFactory.recordWrite(this);
        }
    }

    @Override
    public Float getValue() {
        return getFloatValue();
    }

    @Override
    public void setValue(Float newValue) {
        setFloatValue(newValue);
    }

    /** The value under the name the text cursor's blink is read by. */
    public float h() {
        return getFloatValue();
    }

    public float floatValue() {
        return getFloatValue();
    }

    public float value() {
        return getFloatValue();
    }

    public float getFloat() {
        return getFloatValue();
    }

    public void setFloat(float newValue) {
        setFloatValue(newValue);
    }

    public float get() {
        return getFloatValue();
    }

    public void set(float newValue) {
        setFloatValue(newValue);
    }

    public float getCurrent() {
        return getFloatValue();
    }

    public float current() {
        return getFloatValue();
    }

    public void setCurrent(float newValue) {
        setFloatValue(newValue);
    }

    /** Sets the value at once, as an animatable's snapTo does. */
    public void snapTo(float newValue) {
        setFloatValue(newValue);
    }

    public void update(float newValue) {
        setFloatValue(newValue);
    }

    /** The value, read so that the reader re-runs when it changes (DispatchThunk kind 0). */
    public float read() {
        return getFloatValue();
    }

    /** The value as the video player's brightness (PlaybackLambda keeps it in one). */
    @Override
    public float brightness() {
        return getFloatValue();
    }

    /** animateFloatAsState(target, spec, label) (AnimationHelpers') under the name HomeScreenKt calls. */
    public static ObservableValue animateTo(float target, AnimSpec spec, String label, Object composer, int changed) {
        return (ObservableValue) AnimationHelpers.animateFloat(target, spec, label, composer, changed);
    }
}

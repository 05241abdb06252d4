package app.core;

// Stand-in for FontVariation.weight(...): the 'wght' axis of a variable font set to a weight.
public final class VariationSetting {
    public final String axis = "wght";
    public final float value;

    public VariationSetting(int weight) {
        this.value = weight;
    }
}

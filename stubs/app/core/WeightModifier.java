package app.core;

// Stand-in for Compose's LayoutWeightElement (Modifier.weight(weight, fill) in a row or column) under the name
// the player files build it with; kept in the chain.
public class WeightModifier implements Modifier2 {
    public final float weight;
    public final boolean fill;

    public WeightModifier(float weight, boolean fill) {
        this.weight = weight;
        this.fill = fill;
    }
}

package app.core;

// Stand-in for androidx.compose.ui.text.font.FontWeight: a font weight from 1 to 1000.
public class FontWeight implements Comparable<FontWeight> {
    public static final FontWeight NORMAL = new FontWeight(400);
    public static final FontWeight Regular = NORMAL;
    public static final FontWeight b = NORMAL;
    public static final FontWeight c = new FontWeight(500);
    public static final FontWeight MEDIUM = c;
    public static final FontWeight SEMI_BOLD = new FontWeight(600);
    public static final FontWeight d = SEMI_BOLD;
    public static final FontWeight BOLD = new FontWeight(700);

    public final int weight;
    /** The weight, under the name the typeface request key reads. */
    public final int value;

    public FontWeight(int weight) {
        if (weight < 1 || weight > 1000) {
            throw new IllegalArgumentException("Font weight can be in range [1, 1000]. Current value: " + weight);
        }
        this.weight = weight;
        this.value = weight;
    }

    @Override
    public int compareTo(FontWeight other) {
        return Integer.compare(weight, other.weight);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof FontWeight && ((FontWeight) other).weight == weight;
    }

    @Override
    public int hashCode() {
        return weight;
    }

    @Override
    public String toString() {
        return "FontWeight(weight=" + weight + ")";
    }
}

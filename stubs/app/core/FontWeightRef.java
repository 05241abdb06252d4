package app.core;

// Stand-in for Compose's FontWeight under the name a span style (SpanStyleData) holds it by.
public class FontWeightRef extends FontWeight {
    public static final FontWeightRef NORMAL = new FontWeightRef(400);

    public FontWeightRef(int weight) {
        super(weight);
    }
}

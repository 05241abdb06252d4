package app.core;

// Stand-in for Compose's Modifier.layout { } element under its raw name: it keeps its measure block (measurable,
// constraints) in the chain; the UI runtime stand-in measures nothing.
public final class e93 implements Modifier2 {
    public final te2 measure;

    public e93(te2 measure) {
        this.measure = measure;
    }
}

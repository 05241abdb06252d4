package app.core;

// Stand-in for Compose's ProvidableCompositionLocal under an obfuscated name: a(value) is `provides`.
public class qp1 extends CompositionLocalKey {
    public qp1(Callback defaultValue) {
        super(defaultValue);
    }

    public ProvidedEntry a(Object value) {
        return provides(value);
    }
}

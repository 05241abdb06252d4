package app.core;

// Stand-in for Compose's autoSaver() under an obfuscated name (a_3): a value saved as itself.
public final class wc3 {
    public static final hc3 a_3 = new hc3() {
        @Override
        public Object save(Object scope, Object value) {
            return value;
        }

        @Override
        public Object restore(Object saved) {
            return saved;
        }
    };

    private wc3() {
    }
}

package app.core;

// Stand-in for the AES-CMAC PRF key as MacKeySupport.create reads it: its parameters' FIPS level and its material.
public final class KeyCreationContext {
    public final Fips fips;
    public final KeyHolder keyHolder;

    public KeyCreationContext(Fips fips, KeyMaterial material) {
        this.fips = fips;
        this.keyHolder = new KeyHolder(material);
    }

    /** The key's secret part (a KeyMaterial). */
    public static final class KeyHolder {
        public final Object material;

        public KeyHolder(Object material) {
            this.material = material;
        }
    }
}

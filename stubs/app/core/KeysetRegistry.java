package app.core;

// Stand-in for Tink's primitive constructor entry as the AES-GCM registration names it: the function that makes a
// primitive, the key class it takes and the primitive class it makes.
public final class KeysetRegistry {
    public final ParametersBuilder function;
    public final Class keyClass;
    public final Class primitiveClass;

    /** The key entries by key type name, as FlagProvider asks for one (Tink's key manager registry). */
    public static final KeysetRegistry INSTANCE = new KeysetRegistry(null, null, null);
    private final java.util.Map<String, Object> entries = new java.util.concurrent.ConcurrentHashMap<>();

    public void register(String typeName, Object entry) {
        entries.put(typeName, entry);
    }

    public <T> T getEntry(Class<T> cls, String typeName) throws java.security.GeneralSecurityException {
        Object entry = entries.get(typeName);
        if (!cls.isInstance(entry)) {
            throw new java.security.GeneralSecurityException("No key manager found for key type " + typeName);
        }
        return cls.cast(entry);
    }

    public KeysetRegistry(ParametersBuilder function, Class keyClass, Class primitiveClass) {
        this.function = function;
        this.keyClass = keyClass;
        this.primitiveClass = primitiveClass;
    }
}

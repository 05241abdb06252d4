package app.core;

// Stand-in for Compose's Saver under an obfuscated name: how a remembered value is saved and restored.
public interface hc3 {
    Object save(Object scope, Object value);

    Object restore(Object saved);
}

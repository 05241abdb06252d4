package app.core;

// Stand-in for Compose's SaveableHolder (rememberSaveable's holder) as TaggedFunction3 kind 10 reads it: the registry it
// saves its value into, or null when there is none (then every value can be saved).
public final class Holder2 {
    public SaveableRegistry handler;
}

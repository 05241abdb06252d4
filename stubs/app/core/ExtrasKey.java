package app.core;

// Stand-in for lifecycle's CreationExtras.Key: a key into the extras a ViewModel is created with.
public interface ExtrasKey {
}

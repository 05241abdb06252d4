package app.core;

/** Gives the file a preferences store keeps its data in (StoreLambda checks its extension). */
public interface FileSupplier {
    Object invoke();
}

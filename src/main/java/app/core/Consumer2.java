package app.core;

/** Takes one value (FlagSetter). */
public interface Consumer2 {
    void accept(Object target);
}

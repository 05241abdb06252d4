package app.core;

// Stand-in for Compose's ComposerImpl under the name PlaylistRowContent casts its composer to (ComposerImpl is one).
public interface ComposeHostImpl {
    boolean shouldRun(int forced, boolean changed);

    void skipGroup();

    boolean changedFlag(boolean value);

    Object readRemembered();

    void writeRemembered(Object value);

    boolean changedIdentity(Object value);

    boolean changedValue(Object value);
}

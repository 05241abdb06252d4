package app.core;

/** A list editor's change callback (SectionItems kind 2, the EQ bands): the edited list, and whether the edit is final. */
public interface Callback2 {
    void onChanged(Object list, boolean commit);

    /** A host's event (DrawerHost's): the host itself, handed on as a final change. */
    default void onEvent(Object host) {
        onChanged(host, true);
    }
}

package app.core;

/**
 * A named key; SelectionHandles creates one under the name "SelectionHandleInfo".
 */
public class Tag {
    public final String name;

    public Tag(String name) {
        this.name = name;
    }
}

package app.core;

// Stand-in for Compose's SemanticsProperties keys under the name some files read: politeTag is the LiveRegion key.
public final class ActionTags {
    private ActionTags() {
    }

    public static final Tag politeTag = new Tag("liveRegion");
}

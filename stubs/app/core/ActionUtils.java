package app.core;

// Stand-in for Compose's semantics property setters (contentDescription, role) as the files call them.
public final class ActionUtils {
    private ActionUtils() {
    }

    /** The semantics keys in the order the semantics setters' delegated properties list them (3: liveRegion). */
    public static final Tag[] properties = {new Tag("contentDescription"), new Tag("stateDescription"), new Tag("role"), ActionTags.politeTag};

    /** contentDescription = label. */
    public static void setLabel(ActionSink receiver, String label) {
        receiver.set("contentDescription", label);
    }

    /** role = Role(value): 0 Button, 1 Checkbox, 2 Switch, 3 RadioButton, 4 Tab, 5 Image, 6 DropdownList. */
    public static void setRole(ActionSink receiver, int value) {
        receiver.set("role", value);
    }

    /** onClick(label, action): the node's click action and its label (null: none). */
    public static void setAction(ActionSink receiver, String label, Callback action) {
        receiver.set("onClickLabel", label);
        receiver.set("onClick", action);
    }

    /** role = Role(value), 0 Button: a ControlsRing button's (LambdaInvoker kind 24), under the name it calls. */
    public static void setOrder(ActionSink receiver, int value) {
        receiver.set("role", value);
    }

    /** shape = shape: the shape the node's content is clipped to (BlockGraphicsLayerModifier). */
    public static void applyShape(ActionSink receiver, Object shape) {
        receiver.set("shape", shape);
    }

    /** contentDescription = text: a ControlsRing button's label (LambdaInvoker kind 24), under the name it calls. */
    public static void setTag(ActionSink receiver, String tag) {
        receiver.set("contentDescription", tag);
    }

    /** stateDescription = text (DownloadProgress). */
    public static void setStateText(ActionSink receiver, String text) {
        receiver.set("stateDescription", text);
    }
}

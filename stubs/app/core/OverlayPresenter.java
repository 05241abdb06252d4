package app.core;

// Stand-in for Compose's PopupLayout (the window a Popup keeps) under the name LambdaAction's kind 0 calls:
// updateParameters(onDismissRequest, properties, testTag, layoutDirection) keeps the popup's latest values.
public final class OverlayPresenter {
    public ClickAction onDismissRequest;
    public WindowFlags properties;
    public String testTag;
    public DrawState layoutDirection;

    public void show(ClickAction onDismissRequest, WindowFlags properties, String testTag, DrawState layoutDirection) {
        this.onDismissRequest = onDismissRequest;
        this.properties = properties;
        this.testTag = testTag;
        this.layoutDirection = layoutDirection;
    }
}

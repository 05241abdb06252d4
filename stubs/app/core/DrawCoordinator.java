package app.core;

// Stand-in for Compose's DialogWrapper (the window holder a Dialog keeps) under the name ActionInvoker's kind 0
// calls: updateParameters(onDismissRequest, properties, layoutDirection) keeps the dialog's latest values.
public final class DrawCoordinator {
    public ClickAction onDismissRequest;
    public DialogOptions properties;
    public DrawState layoutDirection;

    public void submit(ClickAction onDismissRequest, DialogOptions properties, DrawState layoutDirection) {
        this.onDismissRequest = onDismissRequest;
        this.properties = properties;
        this.layoutDirection = layoutDirection;
    }
}

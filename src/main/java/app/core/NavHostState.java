package app.core;

/** Whether a navigation overlay of the main screen is shown (MediaTask2 kind 11 hides it). */
public final class NavHostState {
    public final ParcelableState visible = StateFactory.mutableStateOf(Boolean.FALSE);

    public NavHostState() {
    }

    public final void setVisible(boolean shown) {
        this.visible.setValue(shown);
    }
}

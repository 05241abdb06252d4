package app.core;

// Stand-in for Compose's SelectionController (a selectable text's link to the selection registrar) as its effect
// (DispatchLambda2 kind 2) reads it: whether it is attached to a registrar, the selection handler, the callbacks
// for a selection's start and end, and the registration made (null before). Also Compose's text field state
// (LegacyTextFieldState) as DeferredAction kind 0 updates it once the field is placed: the field's coordinates
// and layout, which handles show, the floating toolbar, the input session and the focus (FeedRenderLambda kind 0
// sets it). As VolumeCollectJob reads it: the position of the selected item, and clear, which drops the selection
// (no position, -1).
public final class SelectionState {
    public int position = -1;

    public void clear() {
        position = -1;
    }

    public boolean attached;
    public SelectionHandler handler;
    public SelectionCallback onStart;
    public SelectionCallback onEnd;
    public SelectionRegistration registration;
    public LayoutTable layoutCoordinates;
    public LayoutInput layoutInput;
    public HandleMode handleMode = HandleMode.None;
    public InputSession inputSession;
    /** Whether the field has the focus: a state, FeedRenderLambda kind 0 sets it as the focus changes. */
    public final MutableValue playing = StateFactory.mutableStateOf(Boolean.FALSE);
    public final MutableValue showFloatingToolbar = StateFactory.mutableStateOf(Boolean.FALSE);
    public final MutableValue showStartHandle = StateFactory.mutableStateOf(Boolean.FALSE);
    public final MutableValue showEndHandle = StateFactory.mutableStateOf(Boolean.FALSE);
    public final MutableValue showCursorHandle = StateFactory.mutableStateOf(Boolean.FALSE);

    public boolean isAttached() {
        return attached;
    }

    public LayoutInput getLayoutInput() {
        return layoutInput;
    }

    public HandleMode getHandleMode() {
        return handleMode;
    }

    public boolean isPlaying() {
        return (Boolean) playing.getValue();
    }

    /** The field's keyboard (ActionInvoker2: a tap on the focused field shows it) and its keyboard action runner. */
    public Marker15 marker;
    public final PlaybackHost.ActionRunner renderState = new PlaybackHost.ActionRunner();

    /** hasFocus under the name ActionInvoker2's tap reads. */
    public boolean hasSelection() {
        return hasFocus();
    }

    public boolean hasFocus() {
        return isPlaying();
    }

    /** The field's text layout (FeedRenderLambda kind 0 brings the selection into view over it), null before it is placed. */
    public Page getCurrentPage() {
        return layoutInput == null ? null : layoutInput.layoutResult;
    }
}

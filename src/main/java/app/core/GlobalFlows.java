package app.core;

/** Whether an overlay (a sheet or dialog over the player) is shown; the player pauses its video under it. */
public final class GlobalFlows {
    public static final MutableStateFlowImpl overlayFlag = new MutableStateFlowImpl(Boolean.FALSE);

    private GlobalFlows() {
    }
}

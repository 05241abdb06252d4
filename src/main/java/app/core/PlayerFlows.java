package app.core;

/**
 * The player screen's shared flags: whether the full player is open (expanded), and the id of the track the
 * player is already preparing to follow the current one (null when none), which Up next leaves out.
 */
public final class PlayerFlows {
    public static final MutableStateFlowImpl expanded = new MutableStateFlowImpl(Boolean.FALSE);
    public static final MutableStateFlowImpl pendingTrackId = new MutableStateFlowImpl(null);

    private PlayerFlows() {
    }
}

package app.core;

// Stand-in for Compose's GlobalPositionAwareModifierNode under its raw name (AutomixPanel's; PositionAwareNode is
// the same under the name other nodes use): a node handed its layout coordinates once it is placed.
public interface di2 {
    void M0(LayoutTable coordinates);
}

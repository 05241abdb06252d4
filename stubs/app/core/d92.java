package app.core;

// Stand-in for Compose's FocusTargetNode under its raw name: w1() is the beyond-bounds layout its focus search
// extends (the one provided to it; null where none is).
public class d92 extends fc4 {
    public ta3 beyondBoundsLayout;

    public ta3 w1() {
        return beyondBoundsLayout;
    }
}

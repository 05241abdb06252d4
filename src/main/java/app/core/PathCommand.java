package app.core;

/** A path command: the path-segment base under the name some segment kinds use. */
public abstract class PathCommand extends BaseSegment {
    public PathCommand(int flags) {
        super(flags);
    }
}

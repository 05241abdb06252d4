package app.core;

import java.util.ArrayList;

/** Decides whether a path (with the trail that led to it) is accepted. */
public interface ChildPredicate {
    boolean accept(ArrayList path, ArrayList trail);
}

/*
 * The three answers a tree walk step can give: go on, skip the current subtree, or stop.
 */
package app.core;

public enum TreeWalkResult {
    ContinueTraversal,
    SkipSubtreeAndContinueTraversal,
    CancelTraversal
}

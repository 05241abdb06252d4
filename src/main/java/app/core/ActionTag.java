/*
 * Immutable holder for one byte tag, fixed when the object is built.
 */
package app.core;

public final class ActionTag {

    public final byte tag;

    public ActionTag(byte tag) {
        this.tag = tag;
    }
}

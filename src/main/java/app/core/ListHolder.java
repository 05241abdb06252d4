package app.core;

import java.util.List;

/** A list handed on with the kind of holder it is (MultiParser's default kind wraps a list as kind 10). */
public final class ListHolder {
    public final List list;
    public final byte kind;

    public ListHolder(List list, byte kind) {
        this.list = list;
        this.kind = kind;
    }
}

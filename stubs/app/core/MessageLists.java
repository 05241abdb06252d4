package app.core;

import java.util.List;

// Stand-in for protobuf-lite's AbstractMessageLite.addAll as a message's addAll<Field> calls it: appends
// every element of the values to the field's list, refusing a null element.
public final class MessageLists {
    private MessageLists() {
    }

    public static void addAll(Iterable values, List list) {
        for (Object value : values) {
            if (value == null) {
                throw new NullPointerException("Element at index " + list.size() + " is null.");
            }
            list.add(value);
        }
    }
}

/*
 * Keeps a linked history of TextFieldValue entries with the newest at head. append clears dirty
 * and ignores a value equal to the head's. When only non-text parts differ it overwrites the
 * head's value; otherwise it pushes a new head, clears tail and adds the text's length to
 * totalLength.
 */
package app.core;

public final class ChunkBuffer {
    public LinkedEntry head;
    public Long lastTimestamp;
    public LinkedEntry tail;
    public int totalLength;
    public boolean dirty;
    /** As the node a text field's state update reads (LambdaDispatcher kind 1): its density and layout direction. */
    public Object M;
    public Object N;

    public final void append(TextFieldValue value) {
        this.dirty = false;

        LinkedEntry head = this.head;
        TextFieldValue oldValue = head != null ? (TextFieldValue) head.value : null;

        if (LayoutHelper.equalsNullSafe(value, oldValue)) {
            return;
        }

        String newText = value.text.plainText;
        String oldText = head != null && oldValue != null ? oldValue.text.plainText : null;

        // True when the new and old plain texts are equal; with no head oldText is null, so a
        // non-null text is pushed as the first entry.
        boolean textChanged = LayoutHelper.equalsNullSafe(newText, oldText);

        if (textChanged) {
            if (head != null) {
                head.value = value;
            }
        } else {
            LinkedEntry newHead = new LinkedEntry(head, value, (byte) 0);
            this.head = newHead;
            this.tail = null;

            this.totalLength += value.text.plainText.length();

            if (this.totalLength > 100_000) {
                LinkedEntry node = this.head;
                if (node != null && node.next != null) {
                    // traverse to second-to-last node
                    while (node != null && ((LinkedEntry) node.next) != null && ((LinkedEntry) ((LinkedEntry) node.next).next) != null) {
                        node = (LinkedEntry) node.next;
                    }
                    if (node != null) {
                        node.next = null;
                    }
                }
            }
        }
    }
}

/*
 * Keeps a growable char array and a separate count of used chars. getItem copies out only the
 * first length chars, and setLevel grows capacity but never changes length.
 */
package app.core;

import java.util.Arrays;

public final class CharBuffer extends LevelCounter {
    public char[] chars;
    public int length;

    @Override
    public final Object getItem() {
        return Arrays.copyOf(this.chars, this.length);
    }

    @Override
    public final void setLevel(int i) {
        // Capacity doubles, or becomes i when i is at least double: capacity 4 with i 9 gives 9,
        // and with i 6 gives 8.
        if (this.chars.length < i) {
            char[] current = this.chars;
            int length = current.length * 2;
            if (i >= length) {
                length = i;
            }
            this.chars = Arrays.copyOf(current, length);
        }
    }

    @Override
    public final int getLevel() {
        return this.length;
    }
}

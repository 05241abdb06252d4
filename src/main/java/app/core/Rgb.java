/*
 * Holds three int colour channels, red, green and blue, and checks none of them against a range.
 */
package app.core;

public final class Rgb {

    public final int red;

    public final int green;

    public final int blue;

    public Rgb(int red, int green, int blue) {
        this.red = red;
        this.green = green;
        this.blue = blue;
    }
}

/*
 * Lists the aspect-ratio choices the code offers, each carrying a short label and a longer
 * description.
 */
package app.core;

public enum AspectRatio {
    AUTO("Auto", "Auto (Original)"),
    RATIO_16_9("16:9", "16:9 Widescreen"),
    RATIO_4_3("4:3", "4:3 Standard"),
    RATIO_9_16("9:16", "9:16 Vertical / Shorts"),
    RATIO_1_1("1:1", "1:1 Square"),
    FILL("Full", "Full Screen");

    public final String description;
    public final String label;

    /**
     * Takes the short label first and the description second, the opposite of the field
     * declaration order.
     */
    AspectRatio(String label, String description) {
        this.label = label;
        this.description = description;
    }
}

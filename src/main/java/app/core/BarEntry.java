package app.core;

/**
 * One figure of the listening story's bar chart (BarChart.drawBar): its heading, the value counted up to (shown with
 * precision decimals), an optional unit label, the title and detail lines under it, and the small chart drawn below
 * (highlight). ListeningStoryLambda makes the same record under the name StatItem, with precision 0 and an empty
 * label by default (its mask's bits 4 and 8).
 */
public final class BarEntry {
    public final String heading;
    public final double value;
    public final int precision;
    public final String label;
    public final String title;
    public final String artist;
    public final WaveformData highlight;

    public BarEntry(String heading, double value, int precision, String label, String title, String artist, WaveformData highlight) {
        this.heading = heading;
        this.value = value;
        this.precision = precision;
        this.label = label;
        this.title = title;
        this.artist = artist;
        this.highlight = highlight;
    }

    public BarEntry(String heading, double value, int precision, String label, String title, String artist, WaveformData highlight, int defaults) {
        this(heading, value, (defaults & 4) != 0 ? 0 : precision, (defaults & 8) != 0 ? "" : label, title, artist, highlight);
    }
}

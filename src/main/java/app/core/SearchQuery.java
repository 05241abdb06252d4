package app.core;

/** One item of a ScrollState's model: its type and its value. */
public final class SearchQuery {
    public final String type;
    public final double value;

    public SearchQuery(String type, double value) {
        this.type = type;
        this.value = value;
    }
}

package app.core;

/** The address of the next page of a catalogue listing being read, once a page has named one (null until then). */
public final class NextPageHolder {
    public String nextUrl;
}

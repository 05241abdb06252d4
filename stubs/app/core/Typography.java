package app.core;

// Stand-in for the app's type scale under the name some files read it by (the styles are TextStyles').
public final class Typography {
    public static final TextStyle HEADING = TextStyles.TITLE_MEDIUM;
    public static final TextStyle SMALL = TextStyles.BODY_LARGE;

    private Typography() {
    }
}

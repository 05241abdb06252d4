package app.core;

/** The app's name as a logo (the boot intro's "Lumen", UiBlock kind 15): the largest display style. */
public final class BrandStyles {
    public static final TextStyle3 LOGO = TextStyles.DISPLAY_LARGE;

    private BrandStyles() {
    }
}

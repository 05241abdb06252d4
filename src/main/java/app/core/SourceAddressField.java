package app.core;

/** The Settings footer's lines (UiBlock's kind 17, AboutFooterSection): small muted text, tapped when it has an action. */
public final class SourceAddressField {
    private SourceAddressField() {
    }

    public static void footerText(String text, Modifier2 modifier, Callback onClick, Object composer, int changed, int defaults) {
        Modifier2 base = Modifier2.orEmpty(modifier);
        Modifier2 clickable = onClick == null ? base : VoiceFilter.clickable(base, true, null, null, onClick, 6);
        StringType.text(text, TextStyle3.copy(TextStyles.TITLE_SMALL, 0L, TextUnits.sp(11), null, null, null, null, 0L, null, 0, 0L, 0, 16777213),
                clickable, Color2.muted, null, 0, (ComposerImpl) composer, 0, 112);
    }
}

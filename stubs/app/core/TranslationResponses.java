package app.core;

import android.view.translation.TranslationResponseValue;
import android.view.translation.ViewTranslationResponse;

// Stand-in for Compose's view-translation helper: the translated text value of a response (its "android:text").
public final class TranslationResponses {
    private TranslationResponses() {
    }

    public static TranslationResponseValue getTextValue(ViewTranslationResponse response) {
        return response.getValue("android:text");
    }
}

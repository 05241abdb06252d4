/*
 * Static helpers that each wrap one Android framework call: building an EdgeEffect and reading or
 * pulling it, with fallbacks when the newer call throws; reading a display cutout path; setting
 * notification builder options; and moving view translation data. For translation, e builds one
 * ViewTranslationRequest per node id whose data carries text lines and hands each to a consumer. b
 * takes responses keyed by the same node ids and feeds each translated text into that node's
 * set-text action.
 */
package app.core;

import android.app.Notification;
import android.content.Context;
import android.graphics.Path;
import android.util.LongSparseArray;
import android.view.DisplayCutout;
import android.view.translation.TranslationRequestValue;
import android.view.translation.TranslationResponseValue;
import android.view.translation.ViewTranslationRequest;
import android.view.translation.ViewTranslationResponse;
import android.widget.EdgeEffect;

import java.util.List;
import java.util.function.Consumer;

public abstract class CompatUtils2 {
    /**
     * Tries the constructor that takes an attribute set, passing null; if it throws, falls back to
     * the one-argument constructor.
     */
    public static EdgeEffect a(Context context) {
        try {
            return new EdgeEffect(context, null);
        } catch (Throwable th) {
            return new EdgeEffect(context);
        }
    }

    /**
     * Walks the responses by key, and the key doubles as the node id looked up in the host's nodes
     * after narrowing to int. A null response, text value, text, node, data, action entry or
     * callback skips to the next key.
     */
    public static void b(TranslationHost translationHost, LongSparseArray longSparseArray) {
        int size = longSparseArray.size();
        for (int index = 0; index < size; index++) {
            long key = longSparseArray.keyAt(index);
            ViewTranslationResponse viewTranslationResponse = (ViewTranslationResponse) longSparseArray.get(key);
            if (viewTranslationResponse != null) {
                TranslationResponseValue responseValue = TranslationResponses.getTextValue(viewTranslationResponse);
                if (responseValue != null) {
                    CharSequence text = responseValue.getText();
                    if (text != null) {
                        ViewEntry viewEntry = (ViewEntry) translationHost.getNodes().get((int) key);
                        if (viewEntry != null) {
                            TranslationData translationData = viewEntry.data;
                            if (translationData == null) {
                                continue;
                            } else {
                                // The action is looked up under SET_TEXT, and its action field
                                // must be an Invokable that accepts a TextValue.
                                Object action = translationData.config.entries.get(TranslationTags.SET_TEXT);
                                if (action == null) {
                                    action = null;
                                }
                                LabeledAction actionEntry = (LabeledAction) action;
                                if (actionEntry == null) {
                                    continue;
                                } else {
                                    Invokable callback = (Invokable) actionEntry.action;
                                    if (callback == null) {
                                        continue;
                                    } else {
                                        Boolean handled = (Boolean) callback.invoke(new TextValue(text.toString()));
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    public static Path c(DisplayCutout displayCutout) {
        return displayCutout.getCutoutPath();
    }

    /**
     * Returns the effect's distance, or 0 when getDistance throws.
     */
    public static float d(EdgeEffect edgeEffect) {
        try {
            return edgeEffect.getDistance();
        } catch (Throwable th) {
            return 0.0f;
        }
    }

    /**
     * Ids with no node, no data or no text list are skipped, so the consumer can receive fewer
     * requests than there are ids, or none for an empty array.
     */
    public static void e(TranslationHost translationHost, long[] ids, Consumer consumer) {
        for (long id : ids) {
            ViewEntry viewEntry = (ViewEntry) translationHost.getNodes().get((int) id);
            if (viewEntry != null) {
                TranslationData translationData = viewEntry.data;
                if (translationData != null) {
                    // The request is keyed by the host view's autofill id, with
                    // translationData.timestamp passed as the virtual child id.
                    ViewTranslationRequest.Builder builder = new ViewTranslationRequest.Builder(translationHost.view.getAutofillId(), translationData.timestamp);
                    Object textLines = translationData.config.entries.get(TranslationKeys.TEXT);
                    if (textLines == null) {
                        textLines = null;
                    }
                    List<String> lines = (List) textLines;
                    if (lines != null) {
                        // The text lines are joined with newline separators into one text value;
                        // for example, the lines a and b become a, newline, b.
                        String joined = TextJoinKt.joinToString(62, null, "\n", lines);
                        builder.setValue("android:text", TranslationRequestValue.forText(new TextValue(joined)));
                        consumer.accept(builder.build());
                    }
                }
            }
        }
    }

    /**
     * Returns the distance consumed by onPullDistance; if that throws, it applies onPull instead
     * and reports 0.
     */
    public static float f(EdgeEffect edgeEffect, float f, float f2) {
        try {
            return edgeEffect.onPullDistance(f, f2);
        } catch (Throwable th) {
            edgeEffect.onPull(f, f2);
            return 0.0f;
        }
    }

    /**
     * Marks the action as not requiring authentication.
     */
    public static void g(Notification.Action.Builder builder) {
        builder.setAuthenticationRequired(false);
    }

    /**
     * Passes behavior through unchanged to setForegroundServiceBehavior.
     */
    public static void h(Notification.Builder builder, int behavior) {
        builder.setForegroundServiceBehavior(behavior);
    }
}

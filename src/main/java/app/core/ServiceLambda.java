package app.core;

import android.content.Intent;

import app.aether.MainActivity;
import app.aether.recognition.RecognizeOverlayService;

import kotlin.Triple;
import kotlin.Unit;

/**
 * The overlay bubble panel's answer to a found song (kind 11): Play, Radio or Search ((query, play, radio)) opens the
 * app on it through MainActivity's play, radio and search extras, and the panel folds back into the round button.
 */
public final class ServiceLambda implements kotlin.jvm.functions.Function1<Object, Object> {
    public final RecognizeOverlayService service;
    public final byte kind;

    public ServiceLambda(RecognizeOverlayService service, byte kind) {
        this.service = service;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object action) {
        Triple query = (Triple) action;
        String extra = !(Boolean) query.getSecond() ? MainActivity.EXTRA_SEARCH_QUERY
                : (Boolean) query.getThird() ? MainActivity.EXTRA_PLAY_RADIO : MainActivity.EXTRA_PLAY_QUERY;
        service.startActivity(new Intent(service, MainActivity.class).putExtra(extra, (String) query.getFirst())
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP));
        service.minimized.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}

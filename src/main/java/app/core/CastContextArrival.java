package app.core;

import android.content.Context;

import com.google.android.gms.cast.framework.CastContext;

import kotlin.Unit;

/**
 * CastManager's ArgumentHolder kind 15: the shared CastContext has arrived (built from the
 * manifest's options provider) and becomes the one CastManager and the player read.
 */
public final class CastContextArrival extends ArgumentHolder {
    public CastContextArrival(Context context) {
        super(context, (byte) 15);
    }

    @Override
    public Object invoke(Object value) {
        CastManager.castContext = (CastContext) value;
        return Unit.INSTANCE;
    }
}

package app.core;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import kotlin.Unit;

/** The warning screen's "Official App" button: opens the site; a failure to start it is swallowed. */
public final class OpenSiteAction implements ClickAction {
    public final Context context;

    public OpenSiteAction(Context context) {
        this.context = context;
    }

    @Override
    public final Object invoke() {
        try {
            this.context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://site.example")));
        } catch (Throwable t) {
        }
        return Unit.INSTANCE;
    }
}

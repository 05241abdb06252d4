package app.core;

import android.content.Context;
import android.content.Intent;

import kotlin.Unit;

/**
 * DispatchThunk's default kind (29), copied here while DispatchThunk is left out (then the first-commit class wins):
 * the About footer's crash report "Share" hands the report's text to the system's share sheet.
 */
public final class CrashShareAction implements ClickAction {
    public final String text;
    public final Context context;

    public CrashShareAction(String text, Context context) {
        this.text = text;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        Intent intent = new Intent("android.intent.action.SEND").setType("text/plain")
                .putExtra("android.intent.extra.TEXT", text);
        intent.getClass();
        context.startActivity(Intent.createChooser(intent, "Share what went wrong"));
        return Unit.INSTANCE;
    }
}

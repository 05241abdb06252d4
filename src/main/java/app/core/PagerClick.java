package app.core;

import android.content.Context;

/** The Settings footer's press (UiBlock's kind 17): kind 4 opens the maker's site, as SupportActionHandler's kind 4. */
public final class PagerClick implements ClickAction {
    public final Context context;
    public final byte kind;

    public PagerClick(Context context, byte kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return new SupportActionHandler(context, kind).invoke();
    }
}

package app.core;

import android.app.Application;

/**
 * The application's image binding: the one-argument function that carries the application, set as
 * ImageUtils.sharedInstance when the application starts. Kind 3 is the only kind created; its body
 * is not shown anywhere, so invoking it does nothing.
 */
public final class AppBinding extends ArgumentHolder {
    public final Application app;

    public AppBinding(Application app, byte kind) {
        super(app, kind);
        this.app = app;
    }

    @Override
    public Object invoke(Object value) {
        return kotlin.Unit.INSTANCE;
    }
}

/*
 * Composes a single Allow pill button and picks its click action at click time: run onClick if
 * permission is granted, otherwise ask for the permissions.
 */
package app.core;

import android.content.Context;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * SettingsUi.PermissionGate's card body, in its plainest form: one "Allow" button. While the permissions are not
 * granted it asks for them through the launcher (DispatchLambda2 kind 15 takes the answer into granted); once they
 * are, it runs onClick. The card fades in with alpha.
 */
public final class PermissionGateContent implements Function2 {
    public final Animatable2 alpha;
    public final Palette2 palette;
    public final SettableValue permissionState;
    public final Context context;
    public final AppContainer container;
    public final SettableValue scanState;
    public final ResultLauncher launcher;
    public final List permissions;
    public final ClickAction onClick;
    public final SettableValue granted;

    public PermissionGateContent(Animatable2 alpha, Palette2 palette, SettableValue permissionState, Context context,
                                 AppContainer container, SettableValue scanState, ResultLauncher launcher, List permissions,
                                 ClickAction onClick, SettableValue granted) {
        this.alpha = alpha;
        this.palette = palette;
        this.permissionState = permissionState;
        this.context = context;
        this.container = container;
        this.scanState = scanState;
        this.launcher = launcher;
        this.permissions = permissions;
        this.onClick = onClick;
        this.granted = granted;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        int dirty = (Integer) changed;
        // The body runs unless the low two bits of changed are 2, which tells shouldExecute
        // nothing needs redrawing. When it is skipped, skipToGroupEnd leaves the button from the
        // last composition in place.
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            // granted is read inside the click, not during composition. A grant that arrives after
            // the button was drawn takes effect on the next press.
            Callback allow = () -> {
                // Boolean.TRUE.equals makes a null granted value count as not granted, so that
                // press launches the request.
                if (Boolean.TRUE.equals(granted.getValue())) {
                    onClick.invoke();
                } else {
                    launcher.launch(permissions);
                }
                return Unit.INSTANCE;
            };
            // alpha is read while composing, so the button's opacity follows the fade each time
            // this body runs again.
            Button.pillButton("Allow", AlphaModifiers.alpha(Padding.DEFAULT, alpha.getValue()), null, null, allow, true, true, composerImpl, 0, 0);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}

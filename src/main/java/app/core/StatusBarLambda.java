package app.core;

import android.view.View;
import android.view.WindowInsetsController;

/**
 * MainScreen's status-bar side effect: dark status-bar icons (light bars) while the theme is light,
 * except when the player panel is more than half open over the screen.
 */
public final class StatusBarLambda implements ClickAction {
    public final PillLayout pillLayout;
    public final View view;
    public final SwipeAnimationState playerSwipe;
    public final boolean lightStatusBar;

    public StatusBarLambda(PillLayout pillLayout, View view, SwipeAnimationState playerSwipe, boolean lightStatusBar) {
        this.pillLayout = pillLayout;
        this.view = view;
        this.playerSwipe = playerSwipe;
        this.lightStatusBar = lightStatusBar;
    }

    @Override
    public final Object invoke() {
        WindowInsetsController controller = this.view.getWindowInsetsController();
        if (controller != null) {
            boolean light = this.lightStatusBar && this.playerSwipe.getPosition() <= 0.5F;
            int mask = WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS;
            controller.setSystemBarsAppearance(light ? mask : 0, mask);
        }
        return UnitValue.INSTANCE;
    }
}

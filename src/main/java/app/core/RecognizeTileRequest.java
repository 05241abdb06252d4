package app.core;

import android.app.StatusBarManager;
import android.content.ComponentName;
import android.content.Context;
import android.graphics.drawable.Icon;

import app.aether.recognition.RecognizeTileService;
import app.aethermusic.R;

import kotlin.Unit;

/**
 * DispatchLambda4's kind 2, moved here while DispatchLambda4 is left out: the Privacy & Legal section's "Tile" asks
 * the system to add the Song Search tile (RecognizeTileService) to quick settings.
 */
public final class RecognizeTileRequest implements ClickAction {
    public final Context context;
    public final PlayerController playerController;

    public RecognizeTileRequest(Context context, PlayerController playerController) {
        this.context = context;
        this.playerController = playerController;
    }

    @Override
    public final Object invoke() {
        StatusBarManager statusBarManager = context.getSystemService(StatusBarManager.class);
        ComponentName componentName = new ComponentName(context, (Class<?>) RecognizeTileService.class);
        // getSystemService can return null; then no tile is requested and nothing reports
        // it.
        if (statusBarManager != null) {
            statusBarManager.requestAddTileService(componentName, context.getString(R.string.qs_recognize_label), Icon.createWithResource(context, R.drawable.ic_qs_recognize), context.getMainExecutor(), new ControllerCallback(playerController, (byte) 2));
        }
        return Unit.INSTANCE;
    }
}

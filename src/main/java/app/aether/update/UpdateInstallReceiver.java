/*
 * Turns the broadcast from an install session into an update outcome. When the installer needs
 * confirmation, it launches the confirmation activity carried in the broadcast; any other status
 * is mapped to an InstallStatus and passed to UpdateManager.handleInstallResult. The UpdateManager
 * is looked up from the application's container on each broadcast, and every report is skipped
 * when it cannot be found.
 */
package app.aether.update;

import app.core.InstallStatus;
import app.core.IntentExtras;
import app.core.UpdateManager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInstaller;
import android.os.Build;
import android.util.Log;

/** Receives the package installer result. STATUS_PENDING_USER_ACTION prompts the user
 *  via the confirmation intent; SUCCESS / FAILURE / ABORTED are reported to UpdateManager. */
public final class UpdateInstallReceiver extends BroadcastReceiver {

    @SuppressWarnings("deprecation")
    @Override
    public void onReceive(Context context, Intent intent) {
        if (!"app.aether.update.INSTALL_STATUS".equals(intent.getAction())) return;
        // A missing status extra defaults to STATUS_FAILURE, so it falls through to the default
        // branch and is reported as FAILED.
        int status = intent.getIntExtra(PackageInstaller.EXTRA_STATUS,
                PackageInstaller.STATUS_FAILURE);
        UpdateManager um = um(context);

        switch (status) {
            case PackageInstaller.STATUS_PENDING_USER_ACTION: {
                // From API 33 the intent is read through IntentExtras.getTargetIntent; older
                // releases use the deprecated untyped getParcelableExtra, which the deprecation
                // suppression on this method covers.
                Intent confirm = Build.VERSION.SDK_INT >= 33
                        ? (Intent) IntentExtras.getTargetIntent(intent)
                        : intent.getParcelableExtra(Intent.EXTRA_INTENT);
                if (confirm != null) {
                    // NEW_TASK is required because the activity is started from a receiver's
                    // context rather than from an activity.
                    confirm.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    try {
                        context.startActivity(confirm);
                    } catch (Throwable e) {
                        // A failed launch is reported as FAILED with no message; a missing
                        // confirmation intent reports nothing at all.
                        if (um != null) um.handleInstallResult(
                                InstallStatus.FAILED, null);
                    }
                }
                return;
            }
            case PackageInstaller.STATUS_SUCCESS:
                if (um != null) um.handleInstallResult(
                        InstallStatus.OK, null);
                return;
            // A user abort maps to PENDING (the install is offered again), not FAILED.
            case PackageInstaller.STATUS_FAILURE_ABORTED:
                if (um != null) um.handleInstallResult(
                        InstallStatus.PENDING, null);
                return;
            default:
                // STATUS_FAILURE and every other unlisted status are logged and reported as
                // FAILED, with the installer's status message, which may be null.
                Log.w("AetherUpdate", "install failed: status " + status);
                if (um != null) um.handleInstallResult(
                        InstallStatus.FAILED,
                        intent.getStringExtra(PackageInstaller.EXTRA_STATUS_MESSAGE));
        }
    }

    private static UpdateManager um(Context context) {
        // Yields null when the application object is not an AetherApp, and so does a null
        // container.
        app.core.AppContainer c = (context.getApplicationContext() instanceof app.aether.AetherApp)
                ? ((app.aether.AetherApp) context.getApplicationContext()).getContainer() : null;
        return c != null ? c.updateManager : null;
    }
}

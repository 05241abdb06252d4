/*
 * Writes an APK into a PackageInstaller full-install session for this app's own package, then
 * commits the session. The outcome is delivered as a broadcast that is limited to this package.
 */
package app.core;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInstaller;
import android.os.Build;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Installs a downloaded update through a PackageInstaller session; the result comes back to
 * UpdateInstallReceiver as the "app.aether.update.INSTALL_STATUS" broadcast.
 */
public final class Installer {
    public final Context context;

    public Installer(Context context) {
        this.context = context;
    }

    public final boolean isInstallAllowed() {
        // canRequestPackageInstalls exists only from API 26; below that, installs are treated as
        // allowed.
        return Build.VERSION.SDK_INT < 26 || context.getPackageManager().canRequestPackageInstalls();
    }

    public final void install(File apk) throws IOException {
        PackageInstaller installer = context.getPackageManager().getPackageInstaller();
        PackageInstaller.SessionParams params = new PackageInstaller.SessionParams(
                PackageInstaller.SessionParams.MODE_FULL_INSTALL);
        params.setAppPackageName(context.getPackageName());
        int sessionId = installer.createSession(params);
        try (PackageInstaller.Session session = installer.openSession(sessionId)) {
            try (InputStream in = new FileInputStream(apk);
                    OutputStream out = session.openWrite("update.apk", 0, apk.length())) {
                byte[] buffer = new byte[65536];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
                // fsync forces the written bytes to storage before the stream closes and the
                // session is committed.
                session.fsync(out);
            }
            Intent intent = new Intent("app.aether.update.INSTALL_STATUS").setPackage(context.getPackageName());
            // From API 31 a PendingIntent must state its mutability, and the installer adds status
            // extras to this one, so it must be mutable.
            int flags = PendingIntent.FLAG_UPDATE_CURRENT | (Build.VERSION.SDK_INT >= 31 ? PendingIntent.FLAG_MUTABLE : 0);
            // Using sessionId as the request code keeps one session's PendingIntent separate from
            // another's under FLAG_UPDATE_CURRENT.
            PendingIntent pending = PendingIntent.getBroadcast(context, sessionId, intent, flags);
            session.commit(pending.getIntentSender());
        } catch (IOException e) {
            // A failed copy abandons the session so it does not linger, and then the error is
            // rethrown.
            installer.abandonSession(sessionId);
            throw e;
        }
    }
}

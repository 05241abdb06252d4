package app.core;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

// Stand-in for Play services' package manager wrapper (Wrappers.packageManager): a context's package manager, asked
// with the flags first.
public final class PackageManagers {
    public final Context context;

    private PackageManagers(Context context) {
        this.context = context;
    }

    public static PackageManagers forContext(Context context) {
        return new PackageManagers(context);
    }

    public PackageInfo getPackageInfo(int flags, String packageName) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getPackageInfo(packageName, flags);
    }
}

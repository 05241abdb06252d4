package app.core;

// Stand-in for androidx.activity.result.ActivityResultLauncher<String[]>: asks the activity for the permissions.
public final class PermissionsLauncher implements RequestLauncher {
    private final BaseActivity activity;
    final int requestCode;

    PermissionsLauncher(BaseActivity activity, int requestCode) {
        this.activity = activity;
        this.requestCode = requestCode;
    }

    @Override
    public void launch(String[] permissions) {
        // Asks even when all are granted; androidx answers at once.
        activity.requestPermissions(permissions, requestCode);
    }
}

package app.core;

// Stand-in for androidx.activity.result.ActivityResultLauncher<String[]> under the name SwitchTask's kind 22 asks for permissions by; PermissionsLauncher is one.
public interface RequestLauncher {
    void launch(String[] permissions);
}

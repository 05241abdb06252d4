package app.core;

// Stand-in for androidx.activity.result.ActivityResultLauncher<String[]> under the name SwitchTask's kind 22 asks for permissions by; PermissionsLauncher is one.
public interface RequestLauncher {
    void launch(String[] permissions);

    /** The same from an untyped array (SwitchTask kind 22 turns a raw list into one). */
    default void launch(Object[] permissions) {
        launch(java.util.Arrays.copyOf(permissions, permissions.length, String[].class));
    }
}

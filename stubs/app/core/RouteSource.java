package app.core;

// Stand-in for androidx.activity.result.ActivityResultLauncher under the name the equaliser's list holds its EQ
// file picker by; ResultLauncher is one.
public interface RouteSource extends FolderPicker {
}

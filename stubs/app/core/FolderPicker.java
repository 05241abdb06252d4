package app.core;

// Stand-in for androidx.activity.result.ActivityResultLauncher<Uri?> (a folder picker) under the name some
// section lambdas hold it by; ResultLauncher is one.
public interface FolderPicker {
    void launch(Object input);
}

package app.core;

// Stand-in for androidx.activity.result.ActivityResultLauncher under the name the videos card holds its permission
// request by; ResultLauncher is one.
public interface AccessRequester extends FolderPicker {
}

package app.core;

// Stand-in for ProfileInstaller's DiagnosticsCallback result path: told the result code of a profile install and its data.
public interface InstallResultCallback {
    void onResultReceived(int code, Object data);
}

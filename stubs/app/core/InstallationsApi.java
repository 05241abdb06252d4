package app.core;

// Stand-in for Firebase Installations' API type that callers hold.
public interface InstallationsApi {
}

package app.core;

// Stand-in for androidx.activity's ActivityResultRegistry as rememberLauncherForActivityResult's effect
// (LambdaDispatcher kind 0) registers with it: c(key, contract, callback) gives the launcher (Config), whose
// start() unregisters it. No screen in the build hands one in.
public abstract class Repository2 {
    public abstract Config c(String key, DocumentContract contract, n6 callback);
}

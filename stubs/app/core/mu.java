package app.core;

// Stand-in for Firebase Auth's AuthCredential under the raw name some credentials extend: d() names the provider.
public abstract class mu extends BaseAuthCredential {
    public abstract String d();
}

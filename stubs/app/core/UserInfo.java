package app.core;

// Stand-in for Firebase Auth's user info from one sign-in provider: the provider's id (label) and the raw user
// info it sent (text), which may be empty.
public final class UserInfo {
    public final String label;
    public final String text;

    public UserInfo(String label, String text) {
        this.label = label;
        this.text = text;
    }
}

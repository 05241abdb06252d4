package app.core;

// Stand-in for a provider's entry of Firebase Auth's reCAPTCHA config under its raw name: a the provider's name
// (e.g. EMAIL_PASSWORD_PROVIDER), b its enforcement state (OFF, AUDIT or ENFORCE).
public final class n68 {
    public final String a;
    public final String b;

    public n68(String provider, String enforcementState) {
        this.a = provider;
        this.b = enforcementState;
    }
}

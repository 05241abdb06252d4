package app.core;

// Stand-in for Firebase Auth's reCAPTCHA config response under its raw name: b, each provider's enforcement state
// (an n68 each).
public final class k78 {
    public final b88 b = new b88();
}

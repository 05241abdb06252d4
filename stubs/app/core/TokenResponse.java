package app.core;

// Stand-in for Firebase Auth's record of the token that a sign-in call answers with; sign-in is not rebuilt and nothing reads its contents.
public final class TokenResponse {
}

package app.core;

// Stand-in for Firebase Auth's record of the result of a sign-in call; sign-in is not rebuilt and nothing reads its contents.
public final class SignInResult {
}

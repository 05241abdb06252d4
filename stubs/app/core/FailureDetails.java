package app.core;

// Stand-in for Firebase Auth's record of the details that come with a failed sign-in call; sign-in is not rebuilt and nothing reads its contents.
public final class FailureDetails {
}

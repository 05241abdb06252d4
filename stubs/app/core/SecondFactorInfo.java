package app.core;

// Stand-in for Firebase Auth's record of the pending second factor of a sign-in that needs one; sign-in is not rebuilt and nothing reads its contents.
public final class SecondFactorInfo {
}

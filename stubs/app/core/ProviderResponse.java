package app.core;

// Stand-in for Firebase Auth's record of the sign-in providers that a call answers with; sign-in is not rebuilt and nothing reads its contents.
public final class ProviderResponse {
}

package app.core;

// Stand-in for the Play services features the sign-in service requires of the installed Play services.
// The stand-in client never connects, so no feature is ever checked and the list is empty.
public final class SignInFeatures {
    public static final ApiFeature[] REQUIRED = new ApiFeature[0];

    private SignInFeatures() {
    }
}

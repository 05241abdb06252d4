package app.core;

// Stand-in for the owner of a KeyRegistrar (DispatchLambda's default kind registers its key there).
public class RegistrationOwner {
    public final KeyRegistrar registry = new KeyRegistrar();
}

package app.core;

// Stand-in for the owner an error-setting action is built for, which it does not keep (SetterAction).
public class CallbackOwner {
}

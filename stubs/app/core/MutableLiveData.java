package app.core;

// Stand-in for Compose's MutableState under the name SignInActivity uses for its state delegates.
public interface MutableLiveData extends MutableState {
}

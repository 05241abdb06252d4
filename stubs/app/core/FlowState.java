package app.core;

// Stand-in for Compose's MutableState under the name SignInActivity uses for mutableStateOf's result. The
// implementation is the project's ParcelableState.
public interface FlowState extends MutableLiveData, FloatState {
}

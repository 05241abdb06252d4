package app.core;

// Stand-in for Compose's FocusRequester under the name SearchScreenContent hands its header (HomeUiFlags, HomeScreenKt's name, is one).
public class ActionFlow extends FocusRequester {
    /** requestFocus as ActionInvoker2's tap on an unfocused field calls it. */
    public static void start(ActionFlow requester) {
        requester.requestFocus();
    }
}

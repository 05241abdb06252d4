package app.core;

// Stand-in for Compose's FocusRequester under the name HomeScreenKt remembers its search field's requester by (an ActionFlow).
public final class HomeUiFlags extends ActionFlow {
}

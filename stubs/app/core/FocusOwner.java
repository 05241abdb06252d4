package app.core;

// Stand-in for Compose's FocusOwner under the name the embedded views' focus group declares it with; every FocusNavigator is one.
public interface FocusOwner {
}

package app.core;

// Stand-in for a no-argument function type (kotlin Function0) used for click handlers and value suppliers.
public interface ClickAction extends Callback, DefaultLocalProvider {
    @Override
    Object invoke();
}

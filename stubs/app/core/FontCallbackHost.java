package app.core;

// Stand-in for the font loading callback host DeferredTask's kind 12 constructor takes (it is not stored).
public interface FontCallbackHost {
}

package app.core;

/** A key a view keeps in its ViewRegistry while its composition may be released with the view's pool. */
public interface ViewKey {
}

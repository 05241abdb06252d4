package app.core;

/** What a LayoutHolderBase is built from; callers use only the type. */
public interface LayoutHolderInput {
}

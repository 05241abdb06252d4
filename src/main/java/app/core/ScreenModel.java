package app.core;

/** The model a list screen draws its items from (SectionItems kind 0 hands it to SuspendLambda3 kind 8): a ListSnapshot. */
public interface ScreenModel {
}

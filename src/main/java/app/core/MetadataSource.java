package app.core;

/** A page's load state as the page blocks read it (UiBlock kind 5, ActionFunction, ReportPage): a FeedState (Present once loaded). */
public interface MetadataSource {
}

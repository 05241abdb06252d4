package app.core;

/** The collector a LoaderTask's load holds in its frame (FlowCollectContinuation2) across a suspension. */
public class PendingCollector {
}

package app.core;

/** MessageBlock (a failed page's message with Try Again) under the name ReportPage adds it by, its retry a Callback. */
public final class ErrorBlock extends MessageBlock {
    public ErrorBlock(MetadataSource message, Callback retry, byte kind) {
        super(message, retry::invoke, kind);
    }
}

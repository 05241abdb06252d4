package app.core;

/** DescriptionBlock under the name ReportPage ends a playlist's page with (kind 2): the playlist's credit line. */
public final class CopyrightBlock extends DescriptionBlock {
    public CopyrightBlock(String text, byte kind) {
        super(text, kind);
    }
}

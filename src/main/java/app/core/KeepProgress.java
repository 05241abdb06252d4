package app.core;

/**
 * A kept song's progress (ItemsLambda's kind 2, the bar under a download row, kind 5): the download's
 * progress, from 0 to 1.
 */
public final class KeepProgress implements Callback {
    public final DownloadInfo download;
    public final byte kind;

    public KeepProgress(DownloadInfo download, byte kind) {
        this.download = download;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return download.progress;
    }
}

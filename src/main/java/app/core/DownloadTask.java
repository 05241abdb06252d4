package app.core;

/** An update download (ComposeLambda's download callback reports its progress): the release whose file it fetches. */
public final class DownloadTask {
    public final ReleaseInfo release;

    public DownloadTask(ReleaseInfo release) {
        this.release = release;
    }
}

package app.core;

import java.io.File;

/** The directory AnalysisFileCache keeps its JSON files in, under the app's cache directory (AnalysisCacheLambda kind 0). */
public final class AnalysisDirProvider implements Callback {
    private final AnalysisFileCache cache;

    public AnalysisDirProvider(AnalysisFileCache cache) {
        this.cache = cache;
    }

    @Override
    public Object invoke() {
        return new File(cache.appContext.getCacheDir(), "automix_analysis");
    }
}

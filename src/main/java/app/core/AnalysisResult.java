package app.core;

import java.util.List;

/** SpectrogramAnalyzer's result: how many samples it read and the peaks it found in each of its four bands. */
public final class AnalysisResult {
    public final int sampleCount;
    public final List bands;

    public AnalysisResult(int sampleCount, List bands) {
        this.sampleCount = sampleCount;
        this.bands = bands;
    }
}

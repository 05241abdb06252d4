package app.core;

import java.util.List;

// Stand-in for androidx.core's FontsContractCompat.FontFamilyResult as the font loader reads it: one FontSource[]
// per requested family (fontSets), and whether the provider failed to answer.
public final class FontFetchResult {
    public final List fontSets;
    public final boolean failed;

    public FontFetchResult(List fontSets, boolean failed) {
        this.fontSets = fontSets;
        this.failed = failed;
    }
}

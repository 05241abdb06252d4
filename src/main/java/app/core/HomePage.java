/*
 * Holds a home page's shelves, chips, background list and an optional continuation token. equals
 * and hashCode both use all four fields, comparing the token in a null-safe way, so pages with
 * equal content are equal and hash alike.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

public final class HomePage {
    public final ContinuationToken continuation;
    public final List background;
    public final ArrayList shelves;
    public final ArrayList chips;

    public HomePage(ArrayList arrayList, ArrayList arrayList2, List background, ContinuationToken continuationToken) {
        this.shelves = arrayList;
        this.chips = arrayList2;
        this.background = background;
        this.continuation = continuationToken;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HomePage)) {
            return false;
        }
        HomePage homePage = (HomePage) obj;
        return this.shelves.equals(homePage.shelves) && this.chips.equals(homePage.chips) && this.background.equals(homePage.background) && LayoutHelper.equalsNullSafe(this.continuation, homePage.continuation);
    }

    @Override
    public final int hashCode() {
        // Computes shelves hash times 31 plus the chips hash, multiplies that by 31, and folds in
        // background through combineHash; a null token then adds 0.
        int combineHash = CapacityCalculator.combineHash(this.background, (this.chips.hashCode() + (this.shelves.hashCode() * 31)) * 31, 31);
        ContinuationToken continuationToken = this.continuation;
        return combineHash + (continuationToken == null ? 0 : continuationToken.hashCode());
    }

    @Override
    public final String toString() {
        return "HomePage(shelves=" + this.shelves + ", chips=" + this.chips + ", background=" + this.background + ", continuation=" + this.continuation + ")";
    }
}

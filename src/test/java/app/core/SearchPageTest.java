/*
 * Checks that SearchPage equality counts its list of matching library song titles: two pages over
 * the same SearchResult differ when only that list differs.
 */
package app.core;

import static org.junit.Assert.assertNotEquals;

import java.util.Collections;

import org.junit.Test;

public class SearchPageTest {
    @Test
    public void pagesWithOtherMatchingLibrarySongsDiffer() {
        SearchResult answer = new SearchResult(Collections.emptyList(), Collections.emptyList(), null);
        assertNotEquals(new SearchPage(answer, Collections.singletonList("Kitchen Radio")),
                new SearchPage(answer, Collections.singletonList("Kitchen Sink")));
    }
}

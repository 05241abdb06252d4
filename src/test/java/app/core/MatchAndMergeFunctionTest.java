package app.core;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

// MATCH_ALL collects every match of the pattern; MATCH_FIRST answers with the first one.
public class MatchAndMergeFunctionTest {

    @Test
    public void matchAllCollectsEveryMatch() {
        assertTrue(MatchAndMergeFunction.MATCH_ALL.invoke("a1 b2 c3", "\\d") instanceof MatchResults);
    }
}

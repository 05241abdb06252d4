package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.junit.Test;

public class CompoundConditionTest {
    private static final DataRecord DOCUMENT = new DataRecord() {
    };

    private static Condition leaf(boolean matches) {
        return new Condition() {
            @Override
            public boolean matches(DataRecord document) {
                return matches;
            }

            @Override
            public List getLeaves() {
                return Collections.singletonList(this);
            }

            @Override
            public List getChildren() {
                return Collections.emptyList();
            }

            @Override
            public String render() {
                return String.valueOf(matches);
            }
        };
    }

    @Test
    public void andNeedsEveryChildAndOrAnyChild() {
        List<Condition> mixed = Arrays.asList(leaf(true), leaf(false));
        assertFalse(new CompoundCondition(1, mixed).matches(DOCUMENT));
        assertTrue(new CompoundCondition(2, mixed).matches(DOCUMENT));
        // With no children AND matches every document and OR none.
        assertTrue(new CompoundCondition(1, Collections.<Condition>emptyList()).matches(DOCUMENT));
        assertFalse(new CompoundCondition(2, Collections.<Condition>emptyList()).matches(DOCUMENT));
    }

    @Test
    public void leavesOfNestedConditionsComeInChildOrder() {
        Condition first = leaf(true);
        Condition second = leaf(false);
        Condition third = leaf(true);
        CompoundCondition nested = new CompoundCondition(2, Arrays.asList(second, third));
        CompoundCondition root = new CompoundCondition(1, Arrays.asList(first, nested));
        assertEquals(Arrays.asList(first, second, third), root.getLeaves());
        assertEquals(2, root.getChildren().size());
    }
}

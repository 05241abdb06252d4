package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertThrows;

import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

/** A composable lambda as the composer runs it: its own change bits and its restart block. */
public class ComposableLambdaImplTest {

    @Test
    public void theLambdaAddsWhetherItChangedToTheCallersBitsAndLeavesARestartBlock() {
        List<Integer> seen = new ArrayList<>();
        ComposeFunction body = new ComposeFunction() {
            @Override
            public Object invoke(Object item, Object composer, Object changed) {
                seen.add((Integer) changed);
                return kotlin.Unit.INSTANCE;
            }
        };
        ComposableLambdaImpl lambda = new ComposableLambdaImpl(77, true, body);
        ComposerImpl composer = new UiComposerImpl(new ComposeViewNode(0));
        EffectFunction content = (c, changed) -> {
            ComposerImpl impl = (ComposerImpl) c;
            impl.startRestartGroup(1);
            lambda.invoke("row", impl, 0b1000);
            impl.endRestartGroup();
            return kotlin.Unit.INSTANCE;
        };
        composer.compose(content);
        composer.compose(content);
        // First run: the lambda is new in its slot (different, 2 in slot 1); then it is the same (1 in slot 1).
        assertEquals(List.of(0b1000 | MathUtils.bitsForSlot(2, 1), 0b1000 | MathUtils.bitsForSlot(1, 1)), seen);
        // The lambda's own group keeps its scope, marked as one a composable lambda ran in, which reruns it with
        // the caller's argument.
        assertEquals(1, lambda.recomposeScope.flags & 1);
        assertTrue(lambda.recomposeScope.updateBlock instanceof TaggedDispatchFunction);
    }
}

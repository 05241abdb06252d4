/*
 * Value source tied to ResultKt.PENDING: matchesState accepts only that key, and currentValue
 * returns the observed state's value after a check.
 */
package app.core;

public final class ValueSource extends DelayUtils {
    public ObservedState state;

    @Override
    public final boolean matchesState(StateKey stateKey) {
        state.getClass();
        return stateKey == ResultKt.PENDING;
    }

    @Override
    public final Object currentValue() {
        // Checks the fixed VALUE_STATE key against PENDING, not an argument.
        StateKey stateKey = AuthFlow.VALUE_STATE;
        state.getClass();
        if (stateKey != ResultKt.PENDING) {
            Preconditions.fail("Check failed.");
        }
        return state.getValue();
    }
}

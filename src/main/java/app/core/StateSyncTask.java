package app.core;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * HomeScreenKt's two state syncs (launched effects). Kind 12 (SearchResults, keyed on the load state): a loaded
 * search page's filters become the ones the chosen filter id is looked up in. Kind 13 (HomeScreen, keyed on whether
 * something covers the page): the keyboard is put away while something covers the page.
 */
public final class StateSyncTask extends SuspendLambdaBase implements Lambda2 {
    public final Object first;
    public final Object second;
    public final byte kind;

    public StateSyncTask(Object first, Object second, Continuation completion, byte kind) {
        super(2, completion);
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object coroutineScope, Object continuation) {
        if (this.kind == 12) {
            Object loaded = this.first;
            if (loaded instanceof Present && ((Present) loaded).value instanceof SearchPage) {
                ((MutableValue) this.second).setValue(((SearchPage) ((Present) loaded).value).section.filters);
            }
        } else if ((Boolean) ((ObservableValue) this.second).getValue()) {
            Nav2.dismiss((Nav2) this.first);
        }
        return Unit.INSTANCE;
    }

    @Override
    public Object invokeSuspend(Object result) {
        return Unit.INSTANCE;
    }
}

package app.core;

import kotlin.Unit;

/**
 * The coroutine SignInActivity starts on the IO dispatcher once a session is sealed, over the app's
 * container (the files call it ImportTask, a name ImportTask.kt's constructors do not fit). No code in
 * the tree shows what it brings in for the new account, so it does nothing.
 */
public final class AccountImportTask implements EffectFunction {
    public final AppContainer container;

    public AccountImportTask(AppContainer container, Object completion) {
        this.container = container;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return Unit.INSTANCE;
    }
}

package app.core;

public final class AppScope {
    public final CanvasHandle repository;
    public final ScopeHandle scope;

    /**
     * Each instance gets its own scope, built from the default dispatcher and context plus
     * ContextExtras and a new JobElement.
     */
    public AppScope(CanvasHandle repository) {
        this.repository = repository;
        DispatcherHandle dispatcher = DispatcherRegistry.DEFAULT;
        ScopeContextPart context = DEFAULT_CONTEXT;

        this.scope = AnimationUtils.createScope(
                TaskScheduler.combine(context, dispatcher).plus(ContextExtras.INSTANCE).plus(new JobElement(null))
        );
    }

    public static final ScopeContextPart DEFAULT_CONTEXT = new ScopeContextPart(ContextDefaults.DEFAULT, (byte) 0);
}

package app.core;

/** Creates chart layouts. */
public interface ChartLayoutFactory extends BaseFactory {
    /** Constructs a chart layout. */
    CallbackSink create(final ChartEnvironment environment,final ChartSpec spec,final ChartOptions chartOptions,final Button[] spcButtons
    );
}

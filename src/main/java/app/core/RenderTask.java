/*
 * Holds the arguments of one ContentRenderer.render call so the call can be repeated later as a
 * two-argument function. invoke treats its first argument as the composer. The second argument is
 * unboxed to an int but otherwise ignored.
 */
package app.core;

public final class RenderTask implements Function22 {
    public final Modifier2 source;
    public final ScrollHandler pipeline;
    public final RenderCache cache;
    public final Alignment3 config;
    public final int width;
    public final int height;
    public final ComposableBlock options;

    public RenderTask(Modifier2 source,ScrollHandler pipeline, RenderCache cache, Alignment3 config, int width, int height,ComposableBlock options, int changed) {
        this.source = source;
        this.pipeline = pipeline;
        this.cache = cache;
        this.config = config;
        this.width = width;
        this.height = height;
        this.options = options;
    }

    @Override
    public final Object invoke(Object first, Object second){
        ComposerContext composer = (ComposerContext) first;
        ((Integer)second).intValue();

        Modifier2 source = this.source;
        ScrollHandler pipeline = this.pipeline;

        // The changed flags come from a fixed constant, so every repeat passes the same flags.
        ContentRenderer.render(source, pipeline,this.cache, config, width, height, options, composer, VoiceFilter.updateChangedFlags(1573297));
        return UnitValue.INSTANCE;
    }
}

/*
 * Adapts a registry to the consumer interface: each accepted event and streamer goes to
 * prepareSource together with the argument fixed at construction.
 */
package app.core;

public final class BoundConsumer implements SourceConsumer {
    public final SourceRegistry target;
    public final Object argument;

    public BoundConsumer(SourceRegistry target, Object argument) {
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void accept(BaseSource event, Streamer streamer) {
        this.target.prepareSource(this.argument, event, streamer);
    }
}

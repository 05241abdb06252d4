package app.core;

// Stand-in for gRPC's ClientStreamTracer.Factory, handed on with each stream; nothing here calls it.
public interface TracerFactory {
}

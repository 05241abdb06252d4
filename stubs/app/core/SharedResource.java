package app.core;

// Stand-in for grpc's SharedResourceHolder.Resource: creates a shared instance and closes it when the last user lets go.
public interface SharedResource {
    Object create();

    void close(Object instance);
}

package app.core;

// Stand-in for the transport runtime's uploader, which TransportRegistry keeps: no upload backend is reachable here.
public final class EventUploader {
}

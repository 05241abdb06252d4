package app.core;

// Stand-in for media3's MediaLoadData: the data a load event is about (DeferredAction2 hands it on).
public class EventListener2 {
}

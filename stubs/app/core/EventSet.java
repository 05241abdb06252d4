package app.core;

// Stand-in for media3's Player.Events: the events onEvents reports together.
public class EventSet {
}

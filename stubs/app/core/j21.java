package app.core;

// Stand-in for Crashlytics' report model of one binary image loaded in the crashed process (Firebase): the abstract type its value class extends.
public abstract class j21 {
}

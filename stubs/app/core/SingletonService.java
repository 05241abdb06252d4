package app.core;

// Stand-in for the Firebase component service FlagProvider's getService hands out as one shared instance.
public final class SingletonService {
}

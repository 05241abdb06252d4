package app.core;

// Stand-in: the press indications' settings, under the name FixedValues kind 9 touches before it gives the
// default indication (DispatcherKind.PRIMARY).
public class DispatcherConfig {
}

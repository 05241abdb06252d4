package app.core;

// Stand-in for Compose's text OffsetProvider under its raw name: a() gives the packed offset it provides.
public interface br4 {
    long a();
}

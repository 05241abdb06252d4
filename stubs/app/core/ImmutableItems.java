package app.core;

import java.util.List;

// Stand-in for Guava's ImmutableList as the type MediaClientCallback keeps a built list under (DefaultTag implements it).
public interface ImmutableItems extends List {
}

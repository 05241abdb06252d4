package app.core;

import java.util.ArrayList;

// Stand-in for kotlin.collections.builders.ListBuilder (buildList's builder) under the name the player files use.
public final class ListBuilder extends ArrayList<Object> {
}

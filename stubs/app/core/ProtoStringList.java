package app.core;

import java.util.ArrayList;

// Stand-in for protobuf-lite's list of strings (a repeated string field) under the name the preferences serializer reads a string set by.
public final class ProtoStringList extends ArrayList<String> {
}

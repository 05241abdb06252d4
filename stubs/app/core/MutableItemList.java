package app.core;

// Stand-in for Kotlin's buildList builder (a MutableList) under the name HomeScreenKt fills its mood row with; ListBuilder is one.
public interface MutableItemList extends java.util.List<Object> {
}

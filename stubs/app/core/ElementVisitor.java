package app.core;

// Stand-in for the block a ScatterSet's forEach hands each element to (DispatchThunk kind 21 walks a LongSlots).
public interface ElementVisitor {
    void visit(Object element);
}

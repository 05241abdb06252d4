package app.core;

// Stand-in for the owner ComputeTask's other kinds build an effect from; callers use only the type.
public interface StoreOwner {
}

package app.core;

// Stand-in for Compose's OperationArgContainer: the object arguments one recorded operation runs with.
public final class OperationArgs {
    private final Object[] objects;

    public OperationArgs(Object... objects) {
        this.objects = objects;
    }

    public Object getObject(int index) {
        return objects[index];
    }
}

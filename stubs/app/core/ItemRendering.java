package app.core;

// Stand-in for media3's MediaSessionStub.handleSessionTaskWhenReady: runs a controller's command task on the session and hands what it gives to the task that sends it back.
public final class ItemRendering {
    private ItemRendering() {
    }

    public static Object renderItem(ConnectionManager manager, Connection connection, int sequence, ItemRenderer task, Consumer2 sendResult) {
        Object result = task.render(manager, connection, sequence);
        sendResult.accept(result);
        return result;
    }
}

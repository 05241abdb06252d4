/*
 * Stages sit in one plain list; addAllStages appends to a fresh copy, so a list read earlier is
 * left unchanged.
 */
package app.core;

// Stand-in for the repeated stages of Firestore's Pipeline message (QueryPipeline.toProto), in order.
public final class StagesProto extends MessageBase {
    private static final StagesProto DEFAULT_INSTANCE = new StagesProto();
    public java.util.List stages = new java.util.ArrayList();

    static {
        MessageBase.registerDefaultInstance(StagesProto.class, DEFAULT_INSTANCE);
    }

    public static MessageBuilder newBuilder() {
        return new MessageBuilder(DEFAULT_INSTANCE);
    }

    public void addAllStages(java.util.List stages) {
        java.util.List all = new java.util.ArrayList(this.stages);
        all.addAll(stages);
        this.stages = all;
    }

    @Override
    public final Object dynamicMethod(int method, MessageBase other) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 3:
                return new StagesProto();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw new UnsupportedOperationException("request " + method);
        }
    }
}

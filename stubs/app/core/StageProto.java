/*
 * Plain fields hold a stage's name, arguments and options; addArgument appends to a fresh copy, so
 * a list read earlier is left unchanged.
 */
package app.core;

// Stand-in for Firestore's Pipeline.Stage message (QueryPipeline.toProto): a stage's name, its arguments in order,
// and its options by name.
public final class StageProto extends MessageBase {
    private static final StageProto DEFAULT_INSTANCE = new StageProto();
    public String name = "";
    public java.util.List arguments = new java.util.ArrayList();
    public java.util.Map options = new java.util.LinkedHashMap();

    static {
        MessageBase.registerDefaultInstance(StageProto.class, DEFAULT_INSTANCE);
    }

    public static MessageBuilder newBuilder() {
        return new MessageBuilder(DEFAULT_INSTANCE);
    }

    public void setName(String name) {
        name.getClass();
        this.name = name;
    }

    public void addArgument(ProtoValue argument) {
        argument.getClass();
        java.util.List all = new java.util.ArrayList(arguments);
        all.add(argument);
        this.arguments = all;
    }

    @Override
    public final Object dynamicMethod(int method, MessageBase other) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 3:
                return new StageProto();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw new UnsupportedOperationException("request " + method);
        }
    }
}

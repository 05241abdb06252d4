package app.core;

// Stand-in for Firestore's Pipeline message (QueryPipeline.toProto): the pipeline's stages.
public final class PipelineProto extends MessageBase {
    private static final PipelineProto DEFAULT_INSTANCE = new PipelineProto();
    public StagesProto stages;

    static {
        MessageBase.registerDefaultInstance(PipelineProto.class, DEFAULT_INSTANCE);
    }

    public static MessageBuilder newBuilder() {
        return new MessageBuilder(DEFAULT_INSTANCE);
    }

    public void setStages(StagesProto stages) {
        stages.getClass();
        this.stages = stages;
    }

    @Override
    public final Object dynamicMethod(int method, MessageBase other) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 3:
                return new PipelineProto();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            // Unlike protobuf's generated code, this gives no message info or parser, so those
            // requests and the memo setter throw here.
            default:
                throw new UnsupportedOperationException("request " + method);
        }
    }
}

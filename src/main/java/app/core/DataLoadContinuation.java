package app.core;

final class DataLoadContinuation extends ry0 {
    public int label;
    public String firstText;
    public String secondText;
    public Insights handle;
    public String thirdText;
    public int index;
    public Object result;
    public final ShazamRecognizer recognizer;

    public DataLoadContinuation(ShazamRecognizer recognizer, ry0 completion) {
        super(completion);
        this.recognizer = recognizer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit marks this as a resumed call. postSignature receives placeholder arguments and
        // this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.recognizer.postSignature(null, 0, null, null, null, this);
    }
}

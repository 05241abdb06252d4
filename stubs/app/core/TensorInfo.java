package app.core;

// Stand-in for the class MultiFunction's last kind calls as TensorInfo.a(String) (its import names onnxruntime's
// TensorInfo, which has no such member); no file shows what it gives, so it throws.
public final class TensorInfo {
    private TensorInfo() {
    }

    public static Object a(String value) {
        throw new UnsupportedOperationException("TensorInfo.a is in no file");
    }
}

package app.core;

// Stand-in for protobuf's Android check: whether the code runs on an Android device's runtime.
public final class Platform {
    private Platform() {
    }

    public static boolean isMobile() {
        return "Dalvik".equals(System.getProperty("java.vm.name"));
    }
}

package app.core;

// Stand-in for the Compose runtime's updateChangedFlags under the name DispatchFunction's restart kinds call.
public final class Ulong {
    private Ulong() {
    }

    public static int updateChangedFlags(int flags) {
        return VoiceFilter.updateChangedFlags(flags);
    }
}

package app.core;

// Stand-in for Compose's ContentScale under the name HomeScreenKt's result rows take it by (ScaleMode is one); its companion is IoModes.
public interface IoMode {
    IoModes Companion = IoModes.INSTANCE;
}

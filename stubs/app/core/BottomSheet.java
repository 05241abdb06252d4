package app.core;

// Stand-in for the sheet a SheetDialog shows: told when the dialog is dismissed.
public interface BottomSheet {
    void onDismissed();
}

package app.core;

// Stand-in for the text field's software keyboard controller as ActionInvoker2 reads it from the field state's marker:
// a tap on a focused field shows the keyboard (dismiss is its name there). Nothing implements it.
public interface DismissibleMarker extends Marker15 {
    void dismiss();
}

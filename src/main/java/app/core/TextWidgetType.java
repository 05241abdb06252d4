package app.core;

/** The kind of text widget a text-classification session serves (SuspendTask kind 4). */
public enum TextWidgetType {
    EditText,
    TextView
}

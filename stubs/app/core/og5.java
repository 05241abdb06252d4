package app.core;

// Stand-in for Compose's OffsetMapping under its raw name (between a field's text and the text it shows).
public interface og5 {
}

package app.core;

// Stand-in for Compose's ResolvedTextDirection: which way a paragraph runs.
public enum ParagraphDirection {
    Ltr,
    Rtl
}

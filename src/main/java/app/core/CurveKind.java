package app.core;

/** What a part of the drawing is: the lead-in before the first line, a line's words, the way between lines, the coda. */
public enum CurveKind {
    LEAD_IN,
    PHRASE,
    BETWEEN,
    CODA
}

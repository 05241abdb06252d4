package app.core;

/** A media source's timeline, which a holder of the source supplies with its uid (ValueSource2). */
public interface Timeline {
}

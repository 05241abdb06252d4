package app.core;

/**
 * Two timed sides, forward and reverse, each with its time, a scale and a translation (ReversibleTimer presents an
 * automix engine's timer with the sides exchanged while its decks are swapped).
 */
public interface TimerControl {
    long getForwardTime();

    void scaleForward(float value, float frames);

    long getReverseTime();

    void scaleReverse(float value, float frames);

    void translateForward(float offset, float start, float end);

    void translateReverse(float offset, float start, float end);
}

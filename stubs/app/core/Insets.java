package app.core;

// Stand-in for Compose's PaddingValues(start, top, end, bottom) under the name UiBlock and HomeScreenKt build it by.
public class Insets extends PaddingValues {
    public Insets(float start, float top, float end, float bottom) {
        super(start, top, end, bottom);
    }
}

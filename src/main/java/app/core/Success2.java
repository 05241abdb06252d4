package app.core;

/**
 * A music API call that answered; value holds the parsed page.
 */
public class Success2<T> implements ApiResult {
    public final T value;

    public Success2(T value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return "Success(" + value + ')';
    }
}

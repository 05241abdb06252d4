package app.core;

/**
 * A music API call that answered; data holds the parsed page.
 */
public final class ApiSuccess<T> extends Success2<T> {
    public final T data;

    public ApiSuccess(T data) {
        super(data);
        this.data = data;
    }

    public final T getData() {
        return this.data;
    }

    public final T getValue() {
        return this.data;
    }

    @Override
    public String toString() {
        return "ApiSuccess(" + this.data + ')';
    }
}

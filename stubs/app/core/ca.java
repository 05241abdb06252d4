package app.core;

// Stand-in under a raw name for the lazy layout's provider lambdas over a remembered state: kind 19 gives the list's
// content (the interval content the latest content block makes), kind 18 the item provider the latest provider
// lambda gives.
public final class ca implements ClickAction {
    public final wi4 source;
    public final byte kind;

    public ca(wi4 source, byte kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        Object value = source.getValue();
        return kind == 18 ? ((Callback) value).invoke() : value;
    }
}

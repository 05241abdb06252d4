package app.core;

// Stand-in under a raw name for the lazy list's item-provider block (kind 9): the provider is the interval content
// the derived content state holds, for the list state and item scope it was made with.
public final class qo implements ClickAction {
    public final bf1 content;
    public final tc3 state;
    public final ma3 itemScope;
    public final byte kind;

    public qo(bf1 content, tc3 state, ma3 itemScope, byte kind) {
        this.content = content;
        this.state = state;
        this.itemScope = itemScope;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return content.getValue();
    }
}

package app.core;

/**
 * The semantics block of a settings row that reads as one toggle (kind 2: Smart Downloads, on only while both
 * it and the listening history are on). It describes the row's state to accessibility; nothing else reads it.
 */
public final class RowToggleAction implements ArgCallback {
    public final FloatState setting;
    public final FloatState requirement;
    public final byte kind;

    public RowToggleAction(FloatState setting, FloatState requirement, byte kind) {
        this.setting = setting;
        this.requirement = requirement;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object properties) {
        return kotlin.Unit.INSTANCE;
    }
}

package app.core;

public class ExtendedBase extends InsetsBuilderBase {
    public ExtendedBase() {
    }

    public ExtendedBase(InsetsState insetsState) {
        super(insetsState);
    }
}

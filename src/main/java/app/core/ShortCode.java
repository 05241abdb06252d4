/*
 * Enum of constants, each keeping a short code string in code.
 */
package app.core;

public enum ShortCode {
    K("k"),
    N("n"),
    T("t"),
    L("l"),
    M("m"),
    P("p"),
    NG("ng"),
    NONE("");

    ShortCode(String code) {
        this.code = code;
    }

    public final String code;
}

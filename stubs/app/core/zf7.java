package app.core;

// Stand-in under a raw name for the static the dialog layout reads as it is made (its value unused).
public final class zf7 {
    public static int a;

    private zf7() {
    }
}

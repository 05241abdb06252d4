package app.core;

import kotlin.text.CharsKt;

// Stand-in for Kotlin's Char.titlecase() under the name SwitchFunction1 kind 24 calls (a first letter made upper case).
public final class CharUtils {
    private CharUtils() {
    }

    public static String toUpper(char c) {
        return CharsKt.titlecase(c);
    }
}

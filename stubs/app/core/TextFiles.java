package app.core;

// Stand-in for kotlin.io's File.readText() (UTF-8) under the name UiBlock calls.
public final class TextFiles {
    private TextFiles() {
    }

    public static String readText(java.io.File file) {
        return kotlin.io.FilesKt.readText(file, kotlin.text.Charsets.UTF_8);
    }
}

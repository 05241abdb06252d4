package app.core;

// Stand-in for kotlin.io's readLines under the name the files call it by: a file's lines, read as UTF-8.
import java.io.File;
import java.util.ArrayList;

import kotlin.io.FilesKt;
import kotlin.text.Charsets;

public final class FileHelpers {
    private FileHelpers() {
    }

    public static ArrayList readLines(File file) {
        return new ArrayList(FilesKt.readLines(file, Charsets.UTF_8));
    }
}

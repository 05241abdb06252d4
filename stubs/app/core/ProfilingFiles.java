package app.core;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

// Stand-in for Crashlytics' Profiling Manager file access (MultiFunction kind 1): the file's parser and its text.
public final class ProfilingFiles {
    public static final ProfilingJsonParser parser = new ProfilingJsonParser();

    private ProfilingFiles() {
    }

    public static String readText(File file) throws IOException {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }
}

package app.core;

/** The phone's folder paths as the folder filter keeps them: MediaStore's relative path without its trailing slashes. */
public final class RelativePathParser {
    private RelativePathParser() {
    }

    /** "Music/Rock/" and "Music/Rock" both give "Music/Rock". */
    public static String normalize(String path) {
        return path.trim().replaceAll("/+$", "");
    }
}

package app.aether.start;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.DocumentsContract;
import android.provider.DocumentsContract.Document;
import android.provider.MediaStore;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

/**
 * The phone's shared storage in the start: a folder of this machine (START_STORAGE) that the device's media store lists
 * (its audio and video files, as the phone's music) and that the system's documents provider shows, so the folder-tree
 * picker is answered with a folder in it, as a device answers (`pick <folder>`).
 */
final class PhoneStorage {
    static final String DOCUMENTS = "com.android.externalstorage.documents";
    private static final String AUDIO = ".*\\.(wav|mp3|m4a|flac|ogg|opus)", VIDEO = ".*\\.(mp4|webm|mkv)";
    static File root;

    private PhoneStorage() {
    }

    /** Makes dir the phone's storage: registers the media store and the documents provider over it. */
    static void install(File dir) {
        root = dir.getAbsoluteFile();
        Robolectric.setupContentProvider(MediaFiles.class, MediaStore.AUTHORITY);
        Robolectric.setupContentProvider(Documents.class, DOCUMENTS);
    }

    /** The tree document Uri the picker answers with for a folder of the storage, or null for one outside it. */
    static Uri tree(File dir) {
        if (root == null || !dir.isDirectory() || !dir.getAbsoluteFile().toPath().normalize().startsWith(root.toPath())) {
            return null;
        }
        return DocumentsContract.buildTreeDocumentUri(DOCUMENTS, "primary:" + root.toPath().relativize(dir.getAbsoluteFile().toPath().normalize()));
    }

    private static File file(String documentId) {
        return new File(root, documentId.substring(documentId.indexOf(':') + 1));
    }

    /** The storage's audio and video files, by path; a file's row id is its place here, from 1. */
    private static List<File> media() {
        List<File> found = new ArrayList<>();
        List<File> folders = new ArrayList<>(List.of(root));
        while (!folders.isEmpty()) {
            File[] children = folders.remove(0).listFiles();
            for (File child : children == null ? new File[0] : children) {
                if (child.isDirectory()) {
                    folders.add(child);
                } else if (child.getName().toLowerCase().matches(AUDIO + "|" + VIDEO)) {
                    found.add(child);
                }
            }
        }
        found.sort(null);
        return found;
    }

    /** The device's media store (MediaStore's "external" volume): a row for each audio or video file of the storage. */
    public static class MediaFiles extends ContentProvider {
        @Override public boolean onCreate() { return true; }

        @Override
        public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
            boolean video = uri.getPathSegments().contains("video");
            String last = uri.getLastPathSegment();
            MatrixCursor rows = new MatrixCursor(columns);
            List<File> files = media();
            for (int i = 0; i < files.size(); i++) {
                File f = files.get(i);
                String name = f.getName();
                if (name.toLowerCase().matches(video ? VIDEO : AUDIO) && (!last.matches("\\d+") || Long.parseLong(last) == i + 1)) {
                    String folder = root.toPath().relativize(f.getParentFile().toPath()).toString();
                    rows.newRow().add("_id", i + 1L).add("title", name.substring(0, name.lastIndexOf('.')))
                            .add("_display_name", name).add("relative_path", folder.isEmpty() ? "" : folder + "/")
                            .add("is_music", video ? 0 : 1).add("_size", f.length()).add("duration", wavDuration(f));
                }
            }
            return rows;
        }

        /** A WAV file's length in ms from its header's byte rate (as the media scanner reads it); null for other files. */
        private static Long wavDuration(File f) {
            try (java.io.RandomAccessFile in = new java.io.RandomAccessFile(f, "r")) {
                byte[] head = new byte[44];
                in.readFully(head);
                java.nio.ByteBuffer header = java.nio.ByteBuffer.wrap(head).order(java.nio.ByteOrder.LITTLE_ENDIAN);
                return new String(head, 0, 4).equals("RIFF") && header.getInt(28) > 0 ? (f.length() - 44) * 1000 / header.getInt(28) : null;
            } catch (java.io.IOException e) {
                return null;
            }
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            List<File> files = media();
            int id = Integer.parseInt(uri.getLastPathSegment());
            if (id < 1 || id > files.size()) {
                throw new FileNotFoundException(uri.toString());
            }
            return ParcelFileDescriptor.open(files.get(id - 1), ParcelFileDescriptor.MODE_READ_ONLY);
        }

        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    /**
     * The system's documents provider of the storage (its tree and document uris), document ids "primary:<path in the
     * storage>". A ContentProvider: Robolectric's resolver queries in the form a DocumentsProvider refuses.
     */
    public static class Documents extends ContentProvider {
        @Override public boolean onCreate() { return true; }

        @Override
        public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
            String id = DocumentsContract.getDocumentId(uri);
            MatrixCursor rows = new MatrixCursor(columns);
            boolean children = "children".equals(uri.getLastPathSegment());
            File[] files = children ? file(id).listFiles() : new File[] {file(id)};
            for (File f : files == null ? new File[0] : files) {
                rows.newRow().add(Document.COLUMN_DOCUMENT_ID, children ? id + (id.endsWith(":") ? "" : "/") + f.getName() : id)
                        .add(Document.COLUMN_DISPLAY_NAME, f.getName()).add(Document.COLUMN_SIZE, f.length())
                        .add(Document.COLUMN_MIME_TYPE, f.isDirectory() ? Document.MIME_TYPE_DIR : "application/octet-stream");
            }
            return rows;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            return ParcelFileDescriptor.open(file(DocumentsContract.getDocumentId(uri)), ParcelFileDescriptor.MODE_READ_ONLY);
        }

        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }
}

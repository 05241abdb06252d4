package androidx.core.content;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.res.XmlResourceParser;

import java.io.File;

import app.core.FileRoots;

// Stand-in for androidx.core's FileProvider path strategy as CardShareTask inlines getUriForFile: b = getPathStrategy (the
// roots named in the provider's FILE_PROVIDER_PATHS meta-data, or the XML resource given), d = removeTrailingSlash.
public final class FileProvider {
    private FileProvider() {
    }

    public static FileRoots b(int resourceId, Context context, String authority) {
        FileRoots roots = new FileRoots(authority);
        XmlResourceParser parser = null;
        try {
            if (resourceId != 0) {
                parser = context.getResources().getXml(resourceId);
            } else {
                ProviderInfo info = context.getPackageManager().resolveContentProvider(authority, PackageManager.GET_META_DATA);
                if (info != null) {
                    parser = info.loadXmlMetaData(context.getPackageManager(), "android.support.FILE_PROVIDER_PATHS");
                }
            }
            while (parser != null && parser.next() != XmlResourceParser.END_DOCUMENT) {
                if (parser.getEventType() != XmlResourceParser.START_TAG) {
                    continue;
                }
                File base;
                switch (parser.getName()) {
                    case "root-path": base = new File("/"); break;
                    case "files-path": base = context.getFilesDir(); break;
                    case "cache-path": base = context.getCacheDir(); break;
                    case "external-files-path": base = context.getExternalFilesDir(null); break;
                    case "external-cache-path": base = context.getExternalCacheDir(); break;
                    default: base = null;
                }
                String name = parser.getAttributeValue(null, "name");
                String path = parser.getAttributeValue(null, "path");
                if (base != null && name != null) {
                    roots.roots.put(name, (path == null ? base : new File(base, path)).getCanonicalFile());
                }
            }
        } catch (Exception e) {
            throw new IllegalArgumentException("Failed to parse android.support.FILE_PROVIDER_PATHS meta-data", e);
        } finally {
            if (parser != null) {
                parser.close();
            }
        }
        return roots;
    }

    public static String d(String path) {
        return path.length() > 0 && path.charAt(path.length() - 1) == '/' ? path.substring(0, path.length() - 1) : path;
    }
}

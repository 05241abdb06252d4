package app.core;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine bodies launched by the equaliser page. Kind 10: the EQ file the picker returned is read (its
 * display name, less the extension, names the preset) and added to the equaliser's presets and chosen
 * (Downloader.importText); a file that can't be read, or holds no filter, adds nothing. Kind 12: the settings page's
 * source add (ActionFunction's last kind launches it): SourceAdd.add with the container, the address, the stored
 * settings and the error and busy states.
 */
public final class CoroutineBlock implements Function2 {
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final byte kind;

    public CoroutineBlock(Object first, Object second, Object third, Object fourth, Object completion, byte kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = null;
        this.kind = kind;
    }

    public CoroutineBlock(Object first, Object second, Object third, Object fourth, Object fifth, Object completion, byte kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        if (kind == 12) {
            return SourceAdd.INSTANCE.add((AppContainer) first, (String) second, (PrefsStore) third, (SettableValue) fourth, (SettableValue) fifth,
                    (kotlin.coroutines.Continuation) continuation);
        }
        Context context = (Context) second;
        Uri uri = (Uri) third;
        Downloader store = (Downloader) fourth;
        String name = "";
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst() && cursor.getString(0) != null) {
                name = StringHelpers.substringBefore('.', cursor.getString(0), cursor.getString(0));
            }
        } catch (RuntimeException unreadable) {
            name = "";
        }
        String text;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            if (in == null) {
                return Unit.INSTANCE;
            }
            text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (java.io.IOException | RuntimeException unreadable) {
            return Unit.INSTANCE;
        }
        store.importText(name, text);
        return Unit.INSTANCE;
    }
}

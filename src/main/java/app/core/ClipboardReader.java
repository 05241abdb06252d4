/*
 * A no-argument callback whose kind byte picks one of three actions. Kind 0 clears the stored
 * recognition history, kind 1 deletes the saved crash text, and any other kind reads clipboard
 * text; each action may write into the shared settable state. The three constructors differ only
 * in the declared type of the state argument and all store it the same way. invoke returns Unit in
 * every case.
 */
package app.core;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import app.aether.recognition.RecognizeOverlayActivity;

import java.io.File;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;

public final class ClipboardReader implements Function0, NoArgFunction {
    public final byte kind;
    public final Context context;
    public final SettableValue state;

    public ClipboardReader(Context context, SettableValue settableValue, byte b) {
        this.kind = b;
        this.context = context;
        this.state = settableValue;
    }

    /** UiBlock's kind 17 hands its crash-text state over as a ValueHolder; it is the settable state mutableStateOf made. */
    public ClipboardReader(Context context, ValueHolder holder, byte b) {
        this(context, (SettableValue) holder, b);
    }

    /** A MutableValueState is both a SettableValue and a ValueHolder: the settable state. */
    public ClipboardReader(Context context, MutableValueState state, byte b) {
        this(context, (SettableValue) state, b);
    }

    @Override
    public final Object invoke() {
        Object str;
        Object obj = null;
        SettableValue settableValue = this.state;
        Context context = this.context;
        switch (this.kind) {
            case 0:
                RecognizeOverlayCompanion companion = RecognizeOverlayActivity.Companion;
                context.getClass();
                // Removes only the items_v1 key from the aether_recognize_history preferences,
                // applied asynchronously, then resets the state to an empty list.
                context.getSharedPreferences("aether_recognize_history", 0).edit().remove("items_v1").apply();
                settableValue.setValue(EmptyList.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                context.getClass();
                // Deletes last-crash.txt from the files directory and sets the state to null; the
                // result of delete is ignored.
                new File(context.getFilesDir(), "last-crash.txt").delete();
                settableValue.setValue(null);
                return Unit.INSTANCE;
            default:
                // Reads the first item of the primary clip, coerced to text. A missing manager,
                // clip, item or text leaves str null. Any Throwable is captured as a FailureResult
                // instead of propagating.
                try {
                    ClipboardManager systemService = context.getSystemService(ClipboardManager.class);
                    if (systemService != null) {
                        ClipData primaryClip = systemService.getPrimaryClip();
                        if (primaryClip != null) {
                            ClipData.Item itemAt = primaryClip.getItemAt(0);
                            if (itemAt != null) {
                                CharSequence text = itemAt.coerceToText(context);
                                if (text != null) {
                                    str = text.toString();
                                } else {
                                    str = null;
                                }
                            } else {
                                str = null;
                            }
                        } else {
                            str = null;
                        }
                    } else {
                        str = null;
                    }
                } catch (Throwable th) {
                    str = new FailureResult(th);
                }
                // A FailureResult maps to null, so a read failure and an empty clipboard both
                // leave the state unchanged, as does blank text.
                String str2 = (String) (!(str instanceof FailureResult) ? str : obj);
                if (str2 != null && !StringOpsKt.isBlank(str2)) {
                    CompiledPattern logTag = SpotifyLinks.emptyPattern;
                    // If extractUrl finds a link, only that link is stored. Otherwise the whole
                    // text is stored trimmed, so "  hello " becomes "hello".
                    String extractUrl = SpotifyLinks.extractUrl(str2);
                    if (extractUrl == null) {
                        extractUrl = StringOpsKt.trim(str2).toString();
                    }
                    settableValue.setValue(extractUrl);
                }
                return Unit.INSTANCE;
        }
    }
}

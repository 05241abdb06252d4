/*
 * An activity-result contract that asks the system to create a document with a fixed MIME type.
 * The input string is sent as the suggested title, and the result is the Uri of the created
 * document.
 */
package app.core;

import android.content.Context;
import android.content.Intent;

public final class CreateDocumentContract extends DocumentContract {
    public final String mimeType;

    public CreateDocumentContract(String mimeType) {
        this.mimeType = mimeType;
    }

    @Override
    public final Intent createIntent(Context context, Object value) {
        String input = (String) value;
        // getClass() throws a NullPointerException on a null title before the intent is built.
        input.getClass();
        return new Intent("android.intent.action.CREATE_DOCUMENT").setType(this.mimeType).putExtra("android.intent.extra.TITLE", input);
    }

    @Override
    public final ValueWrapper getSynchronousResult(Context context, Object value) {
        ((String) value).getClass();
        // No synchronous result is offered for any input.
        return null;
    }

    @Override
    public final Object parseResult(Intent intent, int resultCode) {
        // -1 is Activity.RESULT_OK. Any other result code, such as a cancel, yields null instead
        // of the intent's data.
        if (resultCode != -1) {
            intent = null;
        }
        return intent != null ? intent.getData() : null;
    }
}

package app.core;

import android.content.Context;
import android.content.Intent;

// Stand-in for androidx.activity.result.contract.ActivityResultContracts under the name some files build them
// with: kind 0 GetContent (input: the MIME type), 1 OpenDocument (input: the MIME types), 2 OpenDocumentTree (a folder), 3 RequestPermission (input: the permission; the launcher asks
// the activity, whose answer is whether it was granted), 5 StartIntentSenderForResult (input: an Intent to start).
// parseResult hands the callback the document's Uri, or the result Intent.
public final class ActivityContract extends DocumentContract {
    public final byte kind;

    public ActivityContract(byte kind) {
        this.kind = kind;
    }

    @Override
    public Intent createIntent(Context context, Object input) {
        if (kind == 2) {
            return new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
        }
        if (kind == 0) {
            return new Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE).setType((String) input);
        }
        if (kind == 1) {
            return new Intent(Intent.ACTION_OPEN_DOCUMENT).addCategory(Intent.CATEGORY_OPENABLE)
                    .putExtra(Intent.EXTRA_MIME_TYPES, (String[]) input).setType("*/*");
        }
        return (Intent) input;
    }

    @Override
    public Object parseResult(Intent data, int resultCode) {
        if (kind <= 2) {
            return resultCode == android.app.Activity.RESULT_OK && data != null ? data.getData() : null;
        }
        return data;
    }
}

package app.core;

import android.content.Intent;

// Stand-in for androidx.activity.result.contract.ActivityResultContracts under the name some files build them
// with: kind 1 OpenDocument (input: the MIME types), 3 RequestPermission (input: the permission), 5
// StartIntentSenderForResult (input: an Intent to start). parseResult hands the callback the document's Uri,
// whether the permission is granted, or the result Intent.
public final class ActivityContract {
    public final byte kind;

    public ActivityContract(byte kind) {
        this.kind = kind;
    }

    public Intent createIntent(Object input) {
        if (kind == 1) {
            return new Intent(Intent.ACTION_OPEN_DOCUMENT).addCategory(Intent.CATEGORY_OPENABLE)
                    .putExtra(Intent.EXTRA_MIME_TYPES, (String[]) input).setType("*/*");
        }
        return (Intent) input;
    }

    public Object parseResult(int resultCode, Intent data) {
        if (kind == 1) {
            return resultCode == android.app.Activity.RESULT_OK && data != null ? data.getData() : null;
        }
        return data;
    }
}

package app.core;

// Stand-in for androidx.activity.result.ActivityResultLauncher: launch(input) starts the contract's request
// on the activity; its answer reaches the callback the launcher was made with.
public final class ResultLauncher implements FolderPicker, AccessRequester, RouteSource {
    private final BaseActivity activity;
    private final DocumentContract contract;
    private final int requestCode;

    ResultLauncher(BaseActivity activity, DocumentContract contract, int requestCode) {
        this.activity = activity;
        this.contract = contract;
        this.requestCode = requestCode;
    }

    @Override
    public void launch(Object input) {
        if (contract instanceof ActivityContract && ((ActivityContract) contract).kind == 3) {
            activity.requestPermissions(new String[]{(String) input}, requestCode);
        } else if (contract instanceof ResultContract) {
            activity.requestPermissions(((java.util.List<?>) input).toArray(new String[0]), requestCode);
        } else if (input instanceof IntentRequest) {
            // StartIntentSenderForResult: the sender's own activity answers.
            IntentRequest request = (IntentRequest) input;
            try {
                activity.startIntentSenderForResult(request.intentSender, requestCode, request.fillInIntent, request.flagsMask, request.flagsValues, 0);
            } catch (android.content.IntentSender.SendIntentException e) {
                // A failed send throws here, unlike androidx's activity registry, which hands the
                // callback a cancelled result carrying the exception.
                throw new IllegalStateException(e);
            }
        } else {
            activity.startActivityForResult(contract.createIntent(activity, input), requestCode);
        }
    }
}

package app.core;

// Stand-in for androidx.activity.result.ActivityResultLauncher: launch(input) starts the contract's request
// on the activity; its answer reaches the callback the launcher was made with.
public final class ResultLauncher implements FolderPicker {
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
        } else {
            activity.startActivityForResult(contract.createIntent(activity, input), requestCode);
        }
    }
}

package app.core;

// Stand-in for androidx.activity.compose.rememberLauncherForActivityResult under the name some files call:
// a launcher registered once with the composition's activity; the latest callback receives the results.
public final class ActivityResults {
    private ActivityResults() {
    }

    public static ResultLauncher rememberLauncher(DocumentContract contract, ValueCallback onResult, Object composer) {
        ComposerImpl c = (ComposerImpl) composer;
        BaseActivity activity = (BaseActivity) c.consume(AndroidLocals.localContext);
        Object remembered = c.rememberedValue();
        if (remembered == EmptyValues.EMPTY) {
            Object[] holder = {onResult};
            remembered = new Object[]{holder, activity.registerForActivityResult(contract, (ValueCallback) result -> ((ValueCallback) holder[0]).invoke(result))};
            c.updateRememberedValue(remembered);
        }
        Object[] entry = (Object[]) remembered;
        ((Object[]) entry[0])[0] = onResult;
        return (ResultLauncher) entry[1];
    }

    /** The same, with the result handed to a plain function. */
    public static ResultLauncher rememberLauncher(DocumentContract contract, kotlin.jvm.functions.Function1 onResult, Object composer) {
        return rememberLauncher(contract, (ValueCallback) onResult::invoke, composer);
    }
}

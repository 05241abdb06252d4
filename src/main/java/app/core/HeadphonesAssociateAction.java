package app.core;

import android.companion.AssociationRequest;
import android.companion.BluetoothDeviceFilter;
import android.companion.CompanionDeviceManager;
import android.content.Context;
import android.os.Build;

import kotlin.Unit;

/**
 * The source card's "Allow Headphones" button (ActionInvoker's kind 9, moved here while ActionInvoker stays
 * out of the build): asks Android to associate the connected Bluetooth headphones as a companion device, so that
 * lossless output may stay on. Its status text goes to the card's device-name state.
 */
public final class HeadphonesAssociateAction implements ClickAction {
    public final Context context;
    public final SettableValue status;
    public final ResultLauncher launcher;
    public final ClickAction onAssociated;

    public HeadphonesAssociateAction(Context context, SettableValue status, ResultLauncher launcher, ClickAction onAssociated) {
        this.context = context;
        this.status = status;
        this.launcher = launcher;
        this.onAssociated = onAssociated;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        CodecSessionMonitor session = AudioRouteDetector.sessionConfig;
        String str = session != null ? session.address : null;
        // The association request filters by Bluetooth address, so without an address
        // there is nothing to ask for.
        if (str == null) {
            status.setValue("Android didn't say which headphones are connected.");
            return unit;
        }
        // TaggedFunction3's kind 17: the IntentSender goes to the launcher, which asks the user.
        final PendingCallback pending = sender -> {
            launcher.launch(sender);
            return Unit.INSTANCE;
        };
        final StateResetAction stateResetAction = new StateResetAction(onAssociated, status, (byte) 0);
        final FadeController fadeController = new FadeController(status, (byte) 27);
        CompanionDeviceManager companionDeviceManager = (CompanionDeviceManager) context.getSystemService(CompanionDeviceManager.class);
        // getSystemService returns null when the device lacks the companion service.
        if (companionDeviceManager == null) {
            fadeController.invoke("This phone has no companion device service.");
            return unit;
        }
        // Asks for the single device with exactly this address.
        AssociationRequest associationRequest = new AssociationRequest.Builder().addDeviceFilter(new BluetoothDeviceFilter.Builder().setAddress(str).build()).setSingleDevice(true).build();
        Object outcome;
        try {
            // API 33 and later take an executor. Older versions take a Handler,
            // passed as null here.
            if (Build.VERSION.SDK_INT >= 33) {
                companionDeviceManager.associate(associationRequest, context.getMainExecutor(), new CompanionCallback(pending, stateResetAction, fadeController));
            } else {
                companionDeviceManager.associate(associationRequest, new LegacyCompanionCallback(pending, fadeController), null);
            }
            outcome = unit;
        } catch (Throwable th) {
            outcome = new FailureResult(th);
        }
        Throwable error = Outcome2.exceptionOrNull(outcome);
        if (error != null) {
            String message = error.getMessage();
            if (message == null) {
                message = "Android didn't make the association.";
            }
            fadeController.invoke(message);
        }
        return unit;
    }
}

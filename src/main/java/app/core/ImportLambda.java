/*
 * Coroutine body with two variants that share the same captured player, logger and state. Variant
 * 0 reacts to a Boolean state by driving the player controller and the logger. Variant 1 reads a
 * playlist import state. Once the importer has no requests pending, it shows one summary or error
 * message for each new finished or failed state. invoke builds a fresh copy through create and
 * runs its body at once with Unit.
 */
package app.core;

import java.util.Iterator;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

public final class ImportLambda extends SuspendLambdaBase implements TwoArgFunction {
    /**
     * Chooses the body that invokeSuspend runs: 0 for the Boolean check, any other value for
     * import reporting.
     */
    public final byte variant;

    public final AppContainer player;
    public final OfflineStorageManager logger;
    public final SettableValue stateFlow;

    public ImportLambda(AppContainer player, OfflineStorageManager logger, SettableValue stateFlow, Continuation continuation, byte variant) {
        super(2, continuation);
        this.variant = variant;

        this.player = player;
        this.logger = logger;
        this.stateFlow = stateFlow;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ImportLambda lambda;

        // Copies the captured values into a new instance bound to the given continuation. Any
        // variant other than 0 becomes 1.
        switch (variant) {
            case 0:
                lambda = new ImportLambda(player, logger, stateFlow, continuation, (byte) 0);
                return lambda;
            default:
                lambda = new ImportLambda(player, logger, stateFlow, continuation, (byte) 1);
                return lambda;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte currentVariant = variant;

        UnitValue unitValue = UnitValue.INSTANCE;
        CoroutineScope scope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;

        switch (currentVariant) {
            case 0:
                // The body runs directly with Unit and its return value is discarded, so invoke
                // always returns Unit.
                ImportLambda lambda = (ImportLambda) create(scope, continuation);
                lambda.invokeSuspend(unitValue);
                return unitValue;
            default:
                ImportLambda lambda2 = (ImportLambda) create(scope, continuation);
                lambda2.invokeSuspend(unitValue);
                return unitValue;
        }
    }

    @Override
    public final Object invokeSuspend(Object ignored) {
        byte currentVariant = variant;

        AppContainer currentPlayer = player;

        FloatState stateFlowRef = stateFlow;

        OfflineStorageManager currentLogger = logger;


        UnitValue resultUnit = UnitValue.INSTANCE;

        switch (currentVariant) {
            case 0:
                // Passes the incoming result to ResultChecks.throwOnFailure before doing any work.
                ResultChecks.throwOnFailure(ignored);
                CompositionKey defaultShape = MainScreenKt.defaultShape;

                Boolean flagValue = (Boolean) stateFlowRef.getValue();

                // A true flag hands ChangeAction 26 (pause) to the player and then shows the
                // warning. A false flag does nothing.
                if (flagValue.booleanValue()) {
                    ChangeAction action = new ChangeAction((byte) 26);
                    currentPlayer.playerController.runOrQueue(action);

                    String warning = "Security warning: modified or tampered build blocked";
                    currentLogger.showMessage(warning);
                }
                return resultUnit;

            default:
                ResultChecks.throwOnFailure(ignored);
                CompositionKey defaultShape2 = MainScreenKt.defaultShape;

                PlaylistImportState playlistState = (PlaylistImportState) stateFlowRef.getValue();
                PlaylistImporter importer = currentPlayer.getArtistArt();

                boolean isSuccess = playlistState instanceof ImportComplete;

                // Only finished or failed imports are reported. Any other state returns Unit
                // without touching the importer.
                if (isSuccess || (playlistState instanceof ImportError)) {

                    int pendingCount = importer.requestCount.get();
                    // A message is shown only when no import requests are pending and this state
                    // object differs by reference from the last one reported. The state is
                    // recorded first, so the same state is never shown twice.
                    if (pendingCount <= 0 && importer.lookupState != playlistState) {
                        importer.lookupState = playlistState;

                        if (isSuccess) {
                            ImportComplete successState = (ImportComplete) playlistState;
                            ImportSummary data = successState.summary;

                            List dataItems = data.playlists;
                            boolean hasItems = !dataItems.isEmpty();

                            // Counts the playlists flagged as created (new). The check throws if the count
                            // wraps past Integer.MAX_VALUE.
                            int newItemsCount = 0;
                            if (hasItems) {
                                Iterator iterator = dataItems.iterator();
                                while (iterator.hasNext()) {
                                    ImportOutcome item = (ImportOutcome) iterator.next();
                                    if (item.created) {
                                        if (++newItemsCount < 0) {
                                            CollectionUtils.throwCountOverflow();
                                            throw null;
                                        }
                                    }
                                }
                            }

                            int arg = data.likedCount;
                            int imported = data.addedCount();

                            String message;
                            // Only the first non-zero count is reported, in the order new
                            // playlists, songs added, songs liked. For example, 0 new, 3 added and
                            // 5 liked gives prefixCount of 3 with " songs added", and the liked
                            // count is not mentioned.
                            if (newItemsCount > 0) {
                                if (newItemsCount == 1) {
                                    message = "A new playlist brought in";
                                } else {
                                    message = CanvasState.prefixCount(newItemsCount, " new playlists brought in");
                                }
                            } else if (imported > 0) {
                                if (imported == 1) {
                                    message = "1 song added";
                                } else {
                                    message = CanvasState.prefixCount(imported, " songs added");
                                }
                            } else if (arg > 0) {
                                if (arg == 1) {
                                    message = "1 song liked";
                                } else {
                                    message = CanvasState.prefixCount(arg, " songs liked");
                                }
                            } else {
                                message = "Nothing new to bring in";
                            }

                            // A non-null error keeps the count message and puts "Import stopped. "
                            // in front of it, for example "Import stopped. 1 song added".
                            if (data.error != null) {
                                message = "Import stopped. ".concat(message);
                            }

                            currentLogger.showMessage(message);

                        } else if (playlistState instanceof ImportError) {
                            ImportError errorState = (ImportError) playlistState;
                            // Error states show their own message text unchanged.
                            currentLogger.showMessage(errorState.message);
                        }
                    }
                }
                return resultUnit;
        }
    }
}

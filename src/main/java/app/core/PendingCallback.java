package app.core;

/**
 * CompanionCallback's pending step: takes the IntentSender with which Android asks the user to confirm the
 * association.
 */
public interface PendingCallback extends kotlin.jvm.functions.Function1 {
}

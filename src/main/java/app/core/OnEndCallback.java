package app.core;

/** What a StateSlot's owner is called back with when its work ends; the slot keeps it and compares it by equals. */
public interface OnEndCallback {
}

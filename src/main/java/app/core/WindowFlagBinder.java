/*
 * Flow collector that passes each emitted Boolean to the activity. Mode 0 calls applyFullScreen,
 * and any other mode calls applyScreenPrivacy. Equality and hashing both go through getReference,
 * which describes the targeted activity method. Two binders aimed at the same method on the same
 * activity therefore compare equal even though they are separate objects.
 */
package app.core;

import app.aether.MainActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class WindowFlagBinder implements FlowCollector, TaggedMarker {
	public final MainActivity activity;
	public final byte mode;

	public WindowFlagBinder(MainActivity mainActivity, byte mode) {
		this.mode = mode;
		this.activity = mainActivity;
	}

	@Override
	public final Object emit(Object value, Continuation continuation) {
		switch (this.mode) {
			case 0:
				// Emitted values must be Booleans; any other type throws ClassCastException.
				this.activity.applyFullScreen(((Boolean) value).booleanValue());
				return Unit.INSTANCE;
			default:
				this.activity.applyScreenPrivacy(((Boolean) value).booleanValue());
				return Unit.INSTANCE;
		}
	}

	@Override
	public final boolean equals(Object obj) {
		switch (this.mode) {
			case 0:
				if ((obj instanceof FlowCollector) && (obj instanceof TaggedMarker)) {
					// Only objects that are both flow collectors and tagged markers can be equal,
					// and they are compared by their method references.
					return getReference().equals(((TaggedMarker) obj).getReference());
				}
				return false;

			default:
				if ((obj instanceof FlowCollector) && (obj instanceof TaggedMarker)) {
					return getReference().equals(((TaggedMarker) obj).getReference());
				}
				return false;
		}
	}

	@Override
	public final FunctionRef getReference() {
		switch (this.mode) {
			case 0:
				// A new reference is built on each call, so equals and hashCode depend on
				// BoundMethodRef's own equality rather than on object identity.
				return new BoundMethodRef(2, this.activity, MainActivity.class, "applyFullScreen", "applyFullScreen(Z)V", 4);
			default:
				return new BoundMethodRef(2, this.activity, MainActivity.class, "applyScreenPrivacy", "applyScreenPrivacy(Z)V", 4);
		}
	}

	@Override
	public final int hashCode() {
		switch (this.mode) {
			case 0:
				return this.getReference().hashCode();
			default:
				return this.getReference().hashCode();
		}
	}
}

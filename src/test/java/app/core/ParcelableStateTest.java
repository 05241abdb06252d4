/*
 * Round-trips a ParcelableState through a Parcel and checks that its value and policy come back.
 * It also counts StateFactory write notifications to show that setting a value equal to the
 * current one is not reported as a write.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ParcelableStateTest {
    private static ParcelableState roundTrip(ParcelableState state) {
        Parcel parcel = Parcel.obtain();
        state.writeToParcel(parcel, 0);
        // Rewinds so createFromParcel reads from the start of what writeToParcel just wrote.
        parcel.setDataPosition(0);
        ParcelableState restored = ParcelableState.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        return restored;
    }

    @Test
    public void savedStateComesBackWithValueAndPolicy() {
        ParcelableState restored = roundTrip(new ParcelableState("Discover", PolicyHolder.NEVER));
        assertEquals("Discover", restored.getValue());
        // The policy comes back as the same NEVER instance, which assertSame checks by identity.
        assertSame(PolicyHolder.NEVER, restored.getPolicy());
    }

    @Test
    public void anEqualValueIsNotAWrite() {
        ParcelableState state = new ParcelableState(3, StandardPolicy.INSTANCE);
        int[] writes = {0};
        // Write listeners are global, so this one counts only writes to this state object.
        StateFactory.WriteListener listener = written -> {
            if (written == state) {
                writes[0]++;
            }
        };
        StateFactory.addWriteListener(listener);
        // 3 equals the initial value and is not counted. 4 is a change, giving the single expected
        // write.
        state.setValue(3);
        state.setValue(4);
        // Removed before the asserts, so a failed assertion leaves no listener registered for
        // other tests.
        StateFactory.removeWriteListener(listener);
        assertEquals(1, writes[0]);
        assertEquals(4, state.getValue());
    }
}

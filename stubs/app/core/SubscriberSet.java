package app.core;

// Stand-in for the waiters a Compose frame clock keeps (BroadcastFrameClock's awaiters): a cancelled waiter is
// taken out (DispatchLambda kinds 0 and 18).
public class SubscriberSet extends java.util.ArrayList<Object> {
}

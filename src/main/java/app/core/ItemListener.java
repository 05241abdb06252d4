package app.core;

/** What an ItemSubscriber hands its items to; DispatchLambda3 kind 22 registers one. */
public interface ItemListener {
}

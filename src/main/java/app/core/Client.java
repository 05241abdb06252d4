package app.core;

/** The service client that a TaskBundleCallback answers for. */
public abstract class Client {
}

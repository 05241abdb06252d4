/*
 * Session tied to a service host; the public session field starts as null until assigned.
 */
package app.core;

public final class SessionHolder extends BaseSession {
    public Session session;

    public SessionHolder(ServiceHost serviceHost) {
        super(serviceHost);
    }
}

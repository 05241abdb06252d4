/*
 * Contract for an event writer; setFormat returns a writer, so calls can be chained.
 */
package app.core;

public interface EventWriter {

    void close();

    void flush();

    boolean isClosed();

    EventWriter setFormat(EventFormat format);

    void setMetadata(EventMetadata metadata);

    void setPriority(int priority);
}

/*
 * Two-call lifecycle contract: implementers begin work in start and end it in stop.
 */
package app.core;

public interface Startable {

  void start();

  void stop();
}

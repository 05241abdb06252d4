/*
 * Wraps a generated message by handing it unchanged to the MessageReference constructor.
 */
package app.core;

public final class MeasurementService extends MessageReference {
  public MeasurementService(GeneratedMessageBase error) { super(error); }
}

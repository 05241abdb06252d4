package app.core;

public final class MeasurementService extends TextNode {
  /**
   * Adds nothing to TextNode; the error argument is passed through unchanged.
   */
  public MeasurementService(GeneratedMessageBase error) { super(error); }
}

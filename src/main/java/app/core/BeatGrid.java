/*
 * Immutable holder for a beat analysis result: beat and downbeat times as lists, tempo, beat
 * spacing, first beat position and a confidence value, with value-based equals, hashCode and
 * toString. The fields are final but the two lists are stored by reference, so whoever builds a
 * grid must not change them afterwards if equality and hashing are to stay stable.
 */
package app.core;

import java.util.List;

/** Rhythm/audio-feature DTO. */
public final class BeatGrid {
  public final List<Double> beats;
  public final List<Double> downbeats;
  public final double bpm;
  public final double beatInterval;
  public final double firstBeat;
  public final double beatConfidence;

  /**
   * Stores each argument without checking; no relation between bpm and beatInterval is enforced.
   */
  public BeatGrid(
      List<Double> beats,
      List<Double> downbeats,
      double bpm,
      double beatInterval,
      double firstBeat,
      double beatConfidence) {
    this.beats = beats;
    this.downbeats = downbeats;
    this.bpm = bpm;
    this.beatInterval = beatInterval;
    this.firstBeat = firstBeat;
    this.beatConfidence = beatConfidence;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof BeatGrid)) return false;
    BeatGrid other = (BeatGrid) o;
    if (!LayoutHelper.areEqual(beats, other.beats)) return false;
    if (!LayoutHelper.areEqual(downbeats, other.downbeats)) return false;
    // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which keeps equals
    // consistent with the Double.hashCode values used in hashCode.
    if (Double.compare(bpm, other.bpm) != 0) return false;
    if (Double.compare(beatInterval, other.beatInterval) != 0) return false;
    if (Double.compare(firstBeat, other.firstBeat) != 0) return false;
    return Double.compare(beatConfidence, other.beatConfidence) == 0;
  }

  @Override
  public int hashCode() {
    int result = beats.hashCode();
    result = 31 * result + downbeats.hashCode();
    result = 31 * result + Double.hashCode(bpm);
    result = 31 * result + Double.hashCode(beatInterval);
    result = 31 * result + Double.hashCode(firstBeat);
    result = 31 * result + Double.hashCode(beatConfidence);
    return result;
  }

  @Override
  public String toString() {
    return "Grid(beats="
        + beats
        + ", downbeats="
        + downbeats
        + ", bpm="
        + bpm
        + ", beatInterval="
        + beatInterval
        + ", firstBeat="
        + firstBeat
        + ", beatConfidence="
        + beatConfidence
        + ")";
  }

}

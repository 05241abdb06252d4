package app.core;

/**
 * The analysis store's rounding of times and levels (AnalysisFileCache's companion hands it out):
 * to the millisecond, so a stored analysis keeps the precision the mixer plans with.
 */
public class Rounder {
    public static double roundValue(double value) {
        return Math.round(value * 1000.0) / 1000.0;
    }
}

package app.core;

/**
 * The small chart under a figure of the listening story (BarChart.drawHighlight draws it through WaveformDrawer):
 * a line of points (WaveformPoints), bars of amounts (AmplitudeData, IntervalData) or on/off days (FlagData).
 */
public abstract class WaveformData {
}

package app.core;

/** The sleep timer (SleepTimer) under the name UiBlock's custom-duration sheet reads its end time by. */
public abstract class YearTimer extends SleepTimer {
}

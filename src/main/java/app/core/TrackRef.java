package app.core;

/** A track's page, opened through ChartController.open (DispatchThunk kind 27). */
public interface TrackRef extends KeyedEntity {
}

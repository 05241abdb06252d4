package app.core;

/** A page a press opens through ChartController.open (DispatchThunk kind 26). */
public interface OpenTarget extends KeyedEntity {
}

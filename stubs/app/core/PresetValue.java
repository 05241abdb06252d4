package app.core;

// Stand-in for the preset value ComputeTask kind 5 hands back unchanged; callers use only the type.
public interface PresetValue {
}

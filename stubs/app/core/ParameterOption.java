package app.core;

// Written from its one caller (AudioBufferHolder): the option an audio buffer pool is made with.
public enum ParameterOption {
    PRESET
}

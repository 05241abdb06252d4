package app.core;

/** Base of the build-id records of a native library for one architecture; declares nothing its subtypes use. */
public abstract class BuildIdMappingForArch {
}

/*
 * Builds one shared tq8 at class load from 64 and ParameterOption.PRESET, handing any exception to
 * FatalErrors.raise.
 */
package app.core;

import app.core.tq8;

public abstract class AudioBufferHolder {
    public static final tq8 pool;

    static {
        tq8 value = null;
        try {
            value = new tq8(64, ParameterOption.PRESET);
        } catch (Exception e) {
            FatalErrors.raise(e);
        }
        pool = value;
    }
}

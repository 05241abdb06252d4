/*
 * Makes a stream handle for a key, given a pixel converter and draw state.
 */
package app.core;

public interface StreamFactory extends ComponentFactory {

  StreamHandle createStream(long key, PixelConverter converter, DrawState drawState);
}

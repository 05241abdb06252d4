/*
 * Holds two static singletons built once at class load: a CodecKey made from a SwitchFactory, and
 * a PlayerFactory2.
 */
package app.core;

public abstract class PlaybackConstants {
    public static final CodecKey cmacTemplate;
    public static final PlayerFactory2 registryHolder;

    static {
        SwitchFactory keyBuilder = new SwitchFactory((byte) 3);
        cmacTemplate = new CodecKey(keyBuilder, (byte) 1);
        registryHolder = new PlayerFactory2();
    }
}

package app.core;

/**
 * The entering side's settings that GainMapper's modes 0 and 1 read for the PreEnter state (its
 * level's and volume's gains; 1 when unset). GainMapper names this type ChannelConfig,
 * which the tree holds as kotlinx's channel buffer constant, so it stands here under its own name.
 */
public final class ChannelGains {
    public final GainSettings settings;

    public ChannelGains(GainSettings settings) {
        this.settings = settings;
    }
}

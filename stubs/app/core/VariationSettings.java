package app.core;

import java.util.Arrays;
import java.util.List;

// Stand-in for FontVariation.Settings: the variation axes a font resource is loaded with.
public final class VariationSettings {
    public final List<VariationSetting> settings;

    public VariationSettings(VariationSetting... settings) {
        this.settings = Arrays.asList(settings);
    }
}

package app.core;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A source card's setting choice (the card's field rows hand it the field's key and the picked value):
 * stored among the source's choices, which the live source reads for its requests.
 */
public final class SourceChoiceAction implements EffectFunction {
    public final PrefsStore prefs;
    public final String address;

    public SourceChoiceAction(PrefsStore prefs, String address) {
        this.prefs = prefs;
        this.address = address;
    }

    @Override
    public Object invoke(Object key, Object value) {
        Map all = new LinkedHashMap((Map) prefs.addonChoices.getValue());
        Map old = (Map) all.get(address);
        Map choices = old == null ? new LinkedHashMap() : new LinkedHashMap(old);
        choices.put(key, value);
        all.put(address, choices);
        prefs.setAddonChoices(all);
        return kotlin.Unit.INSTANCE;
    }
}

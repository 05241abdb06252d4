/*
 * Holds an immutable copy of a RenderSettingsBuilder's eleven values and compares by value.
 * Changes go through toBuilder, which returns a fresh builder holding every field; editing that
 * builder and passing it to the constructor yields a new instance and leaves this one as it was.
 */
package app.core;

import java.util.Objects;

public final class RenderSettings {
    public final int firstValue;
    public final int secondValue;
    public final int thirdValue;
    public final boolean enabledA;
    public final boolean enabledB;
    public final int level;
    public final RenderFilter filter;
    public final int minSize;
    public final int maxSize;
    public final boolean smoothing;
    public final boolean invert;

    /**
     * Values are copied as given, with no range check, so minSize may exceed maxSize.
     */
    public RenderSettings(RenderSettingsBuilder builder) {
        this.firstValue = builder.firstValue;
        this.secondValue = builder.secondValue;
        this.thirdValue = builder.thirdValue;
        this.enabledA = builder.enabledA;
        this.enabledB = builder.enabledB;
        this.level = builder.level;
        this.filter = builder.filter;
        this.minSize = builder.minSize;
        this.maxSize = builder.maxSize;
        this.smoothing = builder.smoothing;
        this.invert = builder.invert;
    }

    /**
     * Every field is copied, so new RenderSettings(s.toBuilder()) equals s.
     */
    public final RenderSettingsBuilder toBuilder() {
        RenderSettingsBuilder settingsBuilder = new RenderSettingsBuilder();
        settingsBuilder.firstValue = this.firstValue;
        settingsBuilder.secondValue = this.secondValue;
        settingsBuilder.thirdValue = this.thirdValue;
        settingsBuilder.enabledA = this.enabledA;
        settingsBuilder.enabledB = this.enabledB;
        settingsBuilder.level = this.level;
        settingsBuilder.filter = this.filter;
        settingsBuilder.minSize = this.minSize;
        settingsBuilder.maxSize = this.maxSize;
        settingsBuilder.smoothing = this.smoothing;
        settingsBuilder.invert = this.invert;
        return settingsBuilder;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The class is final, so the exact class comparison accepts only RenderSettings instances.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        RenderSettings settings = (RenderSettings) obj;
        // The primitive fields are compared first, and filter last through its own equals.
        if (this.firstValue != settings.firstValue
                || this.secondValue != settings.secondValue
                || this.thirdValue != settings.thirdValue
                || this.enabledA != settings.enabledA
                || this.enabledB != settings.enabledB
                || this.level != settings.level
                || this.minSize != settings.minSize
                || this.maxSize != settings.maxSize
                || this.smoothing != settings.smoothing
                || this.invert != settings.invert
                || !this.filter.equals(settings.filter)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Hashes the same eleven values that equals compares, so equal settings hash alike; invert
        // comes before smoothing here, which changes the number but not that agreement.
        return Objects.hash(
                firstValue,
                secondValue,
                thirdValue,
                enabledA,
                enabledB,
                level,
                filter,
                minSize,
                maxSize,
                invert,
                smoothing);
    }
}

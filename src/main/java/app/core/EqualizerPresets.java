/*
 * Defines the equalizer tuning presets as events built from lists of biquad bands and collects
 * them in a fixed list with the flat preset first. peak, lowShelf and highShelf build single
 * bands. createPreset prefixes the id with "tuning:" and turns the band array into the stage list.
 * Every preset is created once in the static initializer before PRESETS is assembled from it, so
 * both static fields are ready before any caller reads them.
 */
package app.core;

import java.util.List;

public abstract class EqualizerPresets {
    /**
     * Turns one id, name and description plus any number of bands into an event. For id "bass" the
     * key is "tuning:bass". Passing no bands gives an empty stage list, as FLAT_PRESET does.
     */
    public static Event createPreset(String id, String name, String description, BiquadBand... stages) {
        String key = "tuning:" + id;
        java.util.List stageList = ArrayHelpers.toList(stages);
        // Every preset gets the same Tuning type, so presets differ only by key, name, band list
        // and description.
        PlaylistSource type = PlaylistSource.Tuning;
        return new Event(key, name, type, stageList, description, 16);
    }
    /**
     * The q is passed through unchanged, so callers control the band width. For example,
     * peak(3000f, 6.0f, 1.4f) is a 6 dB lift centred at 3000 Hz, and a negative gainDb makes it a
     * cut.
     */
    public static BiquadBand peak(float frequency, float gainDb, float q) {
        return new BiquadBand(FilterType.Peak, frequency, gainDb, q);
    }
    /**
     * Shelf bands use a fixed q of 0.7, so callers give only the corner frequency and gain. For
     * example, lowShelf(60f, 7.5f) raises content below 60 Hz by 7.5 dB.
     */
    public static BiquadBand lowShelf(float frequency, float gainDb) {
        return new BiquadBand(FilterType.LowShelf, frequency, gainDb, 0.7f);
    }
    /**
     * Uses the same fixed q of 0.7 as lowShelf but works on the top end. For example,
     * highShelf(10000f, 3.0f) lifts content above 10 kHz by 3 dB.
     */
    public static BiquadBand highShelf(float frequency, float gainDb) {
        return new BiquadBand(FilterType.HighShelf, frequency, gainDb, 0.7f);
    }
    /**
     * Holds every preset in the order given at the end of the static block. FLAT_PRESET is also
     * kept on its own so callers can refer to it directly.
     */
    public static final List PRESETS;
    public static final Event FLAT_PRESET;

    static {
        // No bands are passed, so this preset's stage list is empty.
        FLAT_PRESET = createPreset(
                "flat",
                "Flat",
                "The music as it was mastered"
        );
        // Has the strongest shelf of all the presets: 7.5 dB below 60 Hz, plus a 4 dB peak at 120
        // Hz. A small 1.2 dB cut at 300 Hz keeps the lift out of the lower mids.
        Event extreme = createPreset(
                "bass_max",
                "Bass Max",
                "Extreme sub-bass impact with clean midrange",
                lowShelf(60f, 7.5f),
                peak(120f, 4.0f, 1.1f),
                peak(300f, -1.2f, 1.0f)
        );

        // Puts the shelf a little higher, at 75 Hz with 6.5 dB, and adds a 1 dB dip at 220 Hz.
        Event sub = createPreset(
                "sub_bass",
                "Sub-Bass",
                "Deep physical rumble below 80 Hz",
                lowShelf(75f, 6.5f),
                peak(220f, -1.0f, 1.2f)
        );

        // Uses a single band, a 6 dB shelf at 120 Hz, and no other band.
        Event bass = createPreset(
                "bass",
                "Bass",
                "Weight underneath, nothing else moved",
                lowShelf(120f, 6.0f)
        );

        // Cuts the lows by 2.5 dB and peaks highest at 3200 Hz (+4.5 dB). The narrow q 2.0 cut at
        // 6500 Hz sits between that peak and the 10 kHz shelf.
        Event crystal = createPreset(
                "crystal_vocal",
                "Crystal Vocal",
                "Voices brought forward with sparkling clarity",
                lowShelf(90f, -2.5f),
                peak(1200f, 2.5f, 0.8f),
                peak(3200f, 4.5f, 1.0f),
                peak(6500f, -1.5f, 2.0f),
                highShelf(10000f, 2.5f)
        );

        Event vocal = createPreset(
                "vocal",
                "Vocal",
                "Voices brought forward",
                lowShelf(90f, -2.0f),
                peak(350f, -1.5f, 1.0f),
                peak(2800f, 3.5f, 0.9f),
                peak(8000f, 1.0f, 1.0f)
        );

        Event spatial = createPreset(
                "spatial_hall",
                "3D Concert Hall",
                "Spacious holographic soundstage and air",
                lowShelf(90f, 2.0f),
                peak(400f, -2.5f, 0.7f),
                peak(2500f, 2.0f, 0.8f),
                highShelf(8000f, 4.5f)
        );

        Event studio = createPreset(
                "studio_master",
                "Studio Master",
                "Audiophile transparent reference monitoring",
                lowShelf(60f, 1.5f),
                peak(250f, -0.8f, 1.0f),
                peak(4000f, 1.5f, 1.2f),
                highShelf(12000f, 3.0f)
        );

        Event cinema = createPreset(
                "cinema_3d",
                "Cinema 3D Video",
                "Punchy cinematic low-end and vocal clarity for videos",
                lowShelf(70f, 4.5f),
                peak(1500f, 2.5f, 0.9f),
                peak(3500f, 3.5f, 1.1f),
                highShelf(10000f, 2.5f)
        );

        Event kickPunch = createPreset(
                "",
                "",
                "Deep kick punch, fast transients and crisp treble",
                lowShelf(80f, 6.0f),
                peak(250f, -1.5f, 1.2f),
                peak(4000f, 2.5f, 1.0f),
                highShelf(10000f, 4.0f)
        );

        Event rock = createPreset(
                "rock_metal",
                "Rock & Metal",
                "Tight bass drive, forward guitars and aggressive edge",
                lowShelf(100f, 4.0f),
                peak(400f, -1.5f, 1.0f),
                peak(2200f, 3.0f, 0.9f),
                peak(5000f, 2.5f, 1.2f)
        );

        Event acoustic = createPreset(
                "acoustic",
                "Acoustic & Classical",
                "Intimate string definition and natural timbre",
                lowShelf(140f, 1.8f),
                peak(800f, -1.2f, 1.0f),
                peak(3000f, 2.0f, 0.9f),
                highShelf(9000f, 2.5f)
        );

        // Two opposing shelves: +2.5 dB below 180 Hz and -3 dB above 7 kHz.
        Event warm = createPreset(
                "warm",
                "Warm",
                "A fuller body and a softer top",
                lowShelf(180f, 2.5f),
                highShelf(7000f, -3.0f)
        );

        // Has no low shelf; a 1 dB dip at 250 Hz pairs with a 4.5 dB lift above 5.5 kHz.
        Event bright = createPreset(
                "bright",
                "Bright",
                "More air and detail",
                peak(250f, -1.0f, 1.0f),
                highShelf(5500f, 4.5f)
        );

        // Raises both ends (+5 dB at 90 Hz, +4 dB at 9 kHz) and lowers 1 kHz by 2 dB with a broad
        // q of 0.7.
        Event loud = createPreset(
                "loud",
                "Quiet room",
                "Bass and treble lifted, for listening low",
                lowShelf(90f, 5.0f),
                peak(1000f, -2.0f, 0.7f),
                highShelf(9000f, 4.0f)
        );

        // Has six bands, more than any other preset here. The largest lift is +6 dB at 3000 Hz,
        // and right after it comes a narrow 2 dB cut at 5500 Hz.
        Event harman = createPreset(
                "harman_target",
                "Harman In-Ear Target",
                "World-standard Harman curve with extended sub-bass and smooth pinna gain",
                lowShelf(105f, 5.5f),
                peak(200f, -1.8f, 1.2f),
                peak(1200f, 1.5f, 1.0f),
                peak(3000f, 6.0f, 1.4f),
                peak(5500f, -2.0f, 2.0f),
                highShelf(10000f, 3.0f)
        );

        Event harmanOverEar = createPreset(
                "harman_over_ear",
                "Harman Over-Ear Target",
                "Audiophile Harman target for open-back headphones and studio monitors",
                lowShelf(100f, 4.0f),
                peak(220f, -1.2f, 1.1f),
                peak(3000f, 4.5f, 1.2f),
                highShelf(10000f, 2.0f)
        );

        // Has only two bands and no bass shelf. Its 7 dB peak at 3000 Hz is the largest peak gain
        // in the list, and a 3 dB high shelf sits on top.
        Event diffuseField = createPreset(
                "diffuse_field",
                "Diffuse Field Reference",
                "Classic diffuse field spatial target for deep soundstage",
                peak(3000f, 7.0f, 1.5f),
                highShelf(9000f, 3.0f)
        );

        Event hipHop = createPreset(
                "hiphop_trap",
                "",
                "Heavy 808 sub-bass, punchy transients, and crisp hi-hat air",
                lowShelf(65f, 6.5f),
                peak(160f, 2.5f, 1.2f),
                peak(3000f, 1.5f, 1.0f),
                highShelf(11000f, 3.5f)
        );

        Event gaming = createPreset(
                "gaming_spatial",
                "Gaming & Spatial FPS",
                "Enhanced spatial footstep audio, suppressed sub-rumble and pinpoint soundstage",
                lowShelf(80f, -2.5f),
                peak(450f, -1.8f, 1.0f),
                peak(2500f, 4.0f, 1.2f),
                peak(7000f, 3.0f, 1.4f)
        );

        // Lowers the low end by 3 dB below 100 Hz while lifting 250 Hz and 3500 Hz. A narrow 2.5
        // dB cut at 6500 Hz follows.
        Event podcast = createPreset(
                "podcast_speech",
                "Podcast & Spoken Word",
                "Vocal intimacy with de-essed clarity and low-frequency proximity reduction",
                lowShelf(100f, -3.0f),
                peak(250f, 1.5f, 1.0f),
                peak(3500f, 3.0f, 1.1f),
                peak(6500f, -2.5f, 2.0f)
        );

        // Every band here has negative gain, so the preset only cuts, at 80 Hz, 3200 Hz and above
        // 9 kHz.
        Event soft = createPreset(
                "soft",
                "Late night",
                "Easier on the ears",
                lowShelf(80f, -2.5f),
                peak(3200f, -2.5f, 1.0f),
                highShelf(9000f, -2.0f)
        );

        // The argument order fixes the list order: 22 entries, starting with FLAT_PRESET and
        // ending with the late-night preset.
        PRESETS = CollectionUtils.listOf(
                FLAT_PRESET,
                extreme,
                sub,
                bass,
                crystal,
                vocal,
                spatial,
                studio,
                cinema,
                kickPunch,
                rock,
                acoustic,
                warm,
                bright,
                loud,
                harman,
                harmanOverEar,
                diffuseField,
                hipHop,
                gaming,
                podcast,
                soft
        );
    }
}

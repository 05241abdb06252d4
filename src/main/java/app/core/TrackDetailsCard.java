package app.core;

import java.util.Locale;

/**
 * The options sheet's Track & Audio Details card (UiBlock's kind 20, moved here while UiBlock is left out, with the
 * pipeline label of its page from TrackOptionsSheet's tab 2): the song's source, its audio pipeline, duration, and,
 * when known, album, release year, track number and plays.
 */
public final class TrackDetailsCard implements te2 {
    public final Track track;
    public final String sourceLabel;

    public TrackDetailsCard(Track track, String sourceLabel) {
        this.track = track;
        this.sourceLabel = sourceLabel;
    }

    /** The audio pipeline a track plays through, by the source prefix of its id (TrackOptionsSheet's tab 2). */
    public static String pipelineLabel(String trackId) {
        // The label depends only on this prefix. Unknown prefixes fall through to
        // default and are shown capitalised.
        String source = StringOpsKt.beforeDelimiter(':', trackId, trackId);
        String label;
        switch (source) {
            case "spotify":
                label = "Spotify Match \u00b7 Hi-Fi Pipeline";
                break;
            case "youtube":
                label = "YouTube Music \u00b7 Opus High";
                break;
            case "local":
                label = "Direct Local Storage \u00b7 Lossless";
                break;
            case "piped":
                // "piped" deliberately shares the YouTube Music label.
                label = "YouTube Music \u00b7 Opus High";
                break;
            case "jiosaavn":
                label = "JioSaavn \u00b7 AAC 320 kbps";
                break;
            default:
                label = StringOpsKt.beforeDelimiter(':', trackId, trackId);
                // Capitalize the first letter of an unknown source name
                if (label.length() > 0) {
                    String first = String.valueOf(label.charAt(0));
                    // Locale.ROOT keeps the result the same on every device locale.
                    // For example, "abc" becomes "Abc".
                    String upper = first.toUpperCase(Locale.ROOT);
                    label = upper + label.substring(1);
                }
                break;
        }
        return label;
    }

    @Override
    public Object invoke(Object boxScopeObj, Object composerObj, Object flagsObj) {
        Track track = this.track;
        String sourceLabel = this.sourceLabel;
        BoxScope2 boxScope = (BoxScope2) boxScopeObj;
        UiComposer composer = (UiComposer) composerObj;
        int flags = ((Integer) flagsObj).intValue();
        boxScope.getClass();
        boolean changed = (flags & 0x11) != 16;
        int flag = flags & 1;
        UiComposerImpl composerImpl = (UiComposerImpl) composer;
        if (composerImpl.shouldExecute(flag, changed)) {
            String trackId = track.trackId;
            // The source name is derived from the track id, then only its first character is
            // uppercased. Locale.ROOT keeps the result independent of the device locale, e.g.
            // "local" becomes "Local". An empty source is left as it is, which avoids charAt(0) on
            // an empty string.
            String source = StringOpsKt.substringAt(':', trackId, trackId);
            if (source.length() > 0) {
                char firstChar = source.charAt(0);
                String firstLetter = String.valueOf(firstChar);
                firstLetter.getClass();
                String upper = firstLetter.toUpperCase(Locale.ROOT);
                upper.getClass();
                StringBuilder capitalized = new StringBuilder(upper);
                String remainder = source.substring(1);
                capitalized.append(remainder);
                source = capitalized.toString();
            }
            IconType icon1 = IconType.Discover;
            AuthFlow.settingRow(icon1, "Audio Source", source, false, null, composerImpl, 54, 24);
            AuthFlow.divider(0, composerImpl);
            IconType icon2 = IconType.Waveform;
            AuthFlow.settingRow(icon2, "Audio Pipeline", sourceLabel, false, null, composerImpl, 54, 24);
            AuthFlow.divider(0, composerImpl);
            // A missing duration is shown as the formatted value of 0.
            Long durationMs = track.durationMs;
            String durationText = TimeFormat.format(durationMs != null ? durationMs.longValue() : 0L);
            IconType icon3 = IconType.Listen;
            AuthFlow.settingRow(icon3, "Duration", durationText, false, null, composerImpl, 54, 24);
            String albumTitle = null;
            AlbumRef album = track.album;
            if (album != null) {
                String title = album.name;
                if (title != null) {
                    if (!StringOpsKt.isBlank(title)) {
                        albumTitle = title;
                    }
                }
            }
            if (albumTitle == null) {
                composerImpl.startReplaceGroup(-366535536);
                composerImpl.endReplaceGroup(false);
            } else {
                composerImpl.startReplaceGroup(-366535535);
                // Each optional row draws its divider before itself, so a missing album, year,
                // number or play count leaves no divider at the end.
                AuthFlow.divider(0, composerImpl);
                IconType icon4 = IconType.Library;
                AuthFlow.settingRow(icon4, "Album", albumTitle, false, null, composerImpl, 54, 24);
                composerImpl.endReplaceGroup(false);
            }
            Number yearNumber = track.year;
            // Zero and negative years count as missing, and so do track numbers and blank play
            // counts below.
            if (yearNumber == null || yearNumber.intValue() <= 0) {
                yearNumber = null;
            }
            if (yearNumber == null) {
                composerImpl.startReplaceGroup(-366329603);
                composerImpl.endReplaceGroup(false);
            } else {
                composerImpl.startReplaceGroup(-366329602);
                int year = yearNumber.intValue();
                AuthFlow.divider(0, composerImpl);
                IconType icon5 = IconType.Discover;
                String yearText = String.valueOf(year);
                AuthFlow.settingRow(icon5, "Release Year", yearText, false, null, composerImpl, 54, 24);
                composerImpl.endReplaceGroup(false);
            }
            Number trackNumberNumber = track.trackNumber;
            if (trackNumberNumber == null || trackNumberNumber.intValue() <= 0) {
                trackNumberNumber = null;
            }
            if (trackNumberNumber == null) {
                composerImpl.startReplaceGroup(-366098560);
                composerImpl.endReplaceGroup(false);
            } else {
                composerImpl.startReplaceGroup(-366098559);
                int trackNumber = trackNumberNumber.intValue();
                AuthFlow.divider(0, composerImpl);
                String trackText = String.valueOf(trackNumber);
                IconType icon6 = IconType.Queue;
                AuthFlow.settingRow(icon6, "Track Number", trackText, false, null, composerImpl, 54, 24);
                composerImpl.endReplaceGroup(false);
            }
            String playCountText = track.plays;
            if (playCountText == null || StringOpsKt.isBlank(playCountText)) {
                playCountText = null;
            }
            if (playCountText == null) {
                composerImpl.startReplaceGroup(-365867951);
                composerImpl.endReplaceGroup(false);
            } else {
                composerImpl.startReplaceGroup(-365867950);
                AuthFlow.divider(0, composerImpl);
                IconType icon7 = IconType.Listen;
                AuthFlow.settingRow(icon7, "Plays", playCountText, false, null, composerImpl, 54, 24);
                composerImpl.endReplaceGroup(false);
            }
        } else {
            composerImpl.skipToGroupEnd();
        }
        return UnitResult.INSTANCE;
    }
}

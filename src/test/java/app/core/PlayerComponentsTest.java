package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

// The player's rules: the title's lines, the format badge's text and the position the seek bar shows.
public class PlayerComponentsTest {

    @Test
    public void bracketsAndVersionSuffixesComeOffInReadingOrder() {
        AccountTarget parts = PlayerComponents.splitTitle("Song - 2011 Remastered Version (feat. X) [Live]");
        assertEquals("Song", parts.first);
        assertEquals("2011 Remastered Version  \u00b7  feat. X  \u00b7  Live", parts.second);
    }

    @Test
    public void aTitleThatIsOnlyABracketStaysWhole() {
        AccountTarget parts = PlayerComponents.splitTitle(" (Intro) ");
        assertEquals("(Intro)", parts.first);
        assertNull(parts.second);
    }

    @Test
    public void theBadgeNamesDepthForLosslessAndBitrateForLossy() {
        assertEquals("FLAC   24-bit   96 kHz", PlayerComponents.formatAudioInfo(new CarriedFormat("FLAC", 96000, 2, 24, 4000, true)));
        // MP4A-LATM and MP4A read as AAC; 44100 Hz keeps its decimal.
        assertEquals("AAC   44.1 kHz   256 kbps", PlayerComponents.formatAudioInfo(new CarriedFormat("MP4A-LATM", 44100, 2, 16, 256, false)));
        assertNull(PlayerComponents.formatAudioInfo(new CarriedFormat(null, null, null, null, null, false)));
        assertNull(PlayerComponents.formatAudioInfo(null));
    }

    @Test
    public void theSeekBarShowsADragThenAPendingSeekThenThePlayingPosition() {
        AnimatedFloat drag = new AnimatedFloat(0.25F);
        UpdatePlaybackState seekPosition = new UpdatePlaybackState(-1L);
        UpdatePlaybackState seekTime = new UpdatePlaybackState(0L);
        UpdatePlaybackState baseTime = new UpdatePlaybackState(1_000_000_000L);
        UpdatePlaybackState basePosition = new UpdatePlaybackState(30_000L);
        // A drag wins over everything.
        assertEquals(50_000L, PlayerComponents.currentPositionMs(200_000L, true, true, drag, seekPosition, seekTime, baseTime, basePosition,
                3_000_000_000L));
        drag.setFloatValue(-1.0F);
        // Playing: the base position moves on with the time since it was taken (2 s).
        assertEquals(32_000L, PlayerComponents.currentPositionMs(200_000L, true, true, drag, seekPosition, seekTime, baseTime, basePosition,
                3_000_000_000L));
        // Paused: it stays.
        assertEquals(30_000L, PlayerComponents.currentPositionMs(200_000L, false, true, drag, seekPosition, seekTime, baseTime, basePosition,
                3_000_000_000L));
        // A pending seek target is shown (moving on from when it was asked), kept within the duration.
        seekPosition.setLong(199_500L);
        seekTime.setLong(2_000_000_000L);
        assertEquals(200_000L, PlayerComponents.currentPositionMs(200_000L, true, true, drag, seekPosition, seekTime, baseTime, basePosition,
                3_000_000_000L));
    }
}

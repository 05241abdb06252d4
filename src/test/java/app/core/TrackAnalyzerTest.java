/*
 * Runs a TrackAnalyzer end to end under Robolectric. The served WAV is registered with the
 * shadowed extractor, MediaCache is polled until it holds the track, and then the track is
 * analysed and the stored result is read by a second analyzer. The order matters: the extractor
 * track and the cached audio must exist before drain, and the stored file must exist before
 * loadStored.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.media.MediaFormat;

import app.aether.player.PlaybackService;
import app.aether.start.StartSession;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.util.Arrays;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.util.DataSource;

/** Automix analysis of a catalogue track: fetched from the stand-in server, analysed, stored, read back. */
@RunWith(RobolectricTestRunner.class)
public class TrackAnalyzerTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // Started once for the class, before any test asks the cache or the URL below for the
        // track.
        StartSession.startContentServer();
    }

    @Test
    public void analysingACatalogueTrackStoresItsAnalysisAndReadsItBack() throws Exception {
        String id = "ytm:sa000000003";
        // The device's extractor and (pass-through) decoder: Robolectric finds in any opened
        // MediaDataSource the PCM of the track's served WAV.
        byte[] wav;
        try (InputStream in = new URL(System.getProperty(ContentHosts.SETTING) + "/stream/sa000000003.wav").openStream()) {
            wav = in.readAllBytes();
        }
        MediaFormat format = MediaFormat.createAudioFormat("audio/raw", 8000, 1);
        // The duration is in microseconds. The 44-byte WAV header is dropped, 2 bytes per mono
        // sample give the sample count, and that count is scaled at 8000 samples a second; for
        // example, 16044 bytes give 8000 samples, or 1,000,000 microseconds.
        format.setLong(MediaFormat.KEY_DURATION, (wav.length - 44) / 2 * 1_000_000L / 8000);
        ShadowMediaExtractor.addTrack(DataSource.toDataSource("MediaDataSource"), format, Arrays.copyOfRange(wav, 44, wav.length));

        org.robolectric.android.controller.ServiceController<PlaybackService> created = Robolectric.buildService(PlaybackService.class).create();
        PlaybackService service = created.get();
        MediaCache files = new MediaCache(service, (AetherEnv) service.getApplication(), CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()));
        TrackAnalyzer analyzer = new TrackAnalyzer(service, files, () -> null, () -> true);
        // The first look-up starts the fetch into the automix cache; the audio is ready once it ends.
        for (int i = 0; i < 1200 && files.resolve(id) == null; i++) {
            // The loop runs at most 1200 rounds of 25 ms, about 30 seconds. Idling the main looper
            // runs whatever the fetch posts to the main thread.
            Thread.sleep(25);
            ShadowLooper.shadowMainLooper().idle();
        }
        // On timeout, the assertion message shows the cache's failure times.
        assertNotNull(String.valueOf(files.getFailureTimes()), files.resolve(id));

        // The id is queued and its request is added by hand, then drain runs on this thread, so
        // results holds the analysis once drain returns.
        analyzer.queued.add(id);
        analyzer.pending.add(new AnalysisRequest(id, 0.0, false, 0L));
        analyzer.drain();
        TrackAnalysis analysed = analyzer.results.get(id);
        assertNotNull(analysed);
        assertTrue(analysed.isReady());
        assertFalse(analysed.energyCurve.isEmpty());
        // The file name under automix_analysis comes from AnalysisFileCache.fileNameFor, so the
        // test finds the file the analyzer wrote.
        File stored = new File(new File(service.getCacheDir(), "automix_analysis"), AnalysisFileCache.fileNameFor(id));
        assertTrue(stored.isFile());

        // A new analyzer (the next start) reads the stored analysis instead of analysing again.
        TrackAnalyzer next = new TrackAnalyzer(service, files, () -> null, () -> true);
        // loadStored is called with the id already in the loading set, and its result is read
        // right after, so the read finishes within the call.
        next.getLoading().add(id);
        next.loadStored(id);
        TrackAnalysis back = next.results.get(id);
        assertNotNull(back);
        assertEquals(analysed.tempoBpm, back.tempoBpm, 1e-3);
        assertEquals(analysed.energyCurve.size(), back.energyCurve.size());
        // Index 3 needs at least four points in the energy curve, and the weights must match
        // within 1e-3 after the round trip.
        assertEquals(((BeatPoint) analysed.energyCurve.get(3)).weight, ((BeatPoint) back.energyCurve.get(3)).weight, 1e-3);
        assertEquals(analysed.mixInCandidates.size(), back.mixInCandidates.size());
        assertEquals(analysed.lowEnergyCurve.size(), back.lowEnergyCurve.size());
        created.destroy();
    }
}

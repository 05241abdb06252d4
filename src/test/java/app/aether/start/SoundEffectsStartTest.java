package app.aether.start;

import static org.junit.Assert.assertTrue;

import app.aether.AetherApp;
import app.aether.player.PlaybackService;
import app.core.AppContainer;
import app.core.BaseSampleProcessor;
import app.core.ComposerImpl;
import app.core.PlaybackPeer;
import app.core.PlayerState3;
import app.core.StreamFormat;
import app.core.SuspendLambda2;
import app.core.UiTree;

import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Behind the shield check, 3D spatial audio, 8D audio (and its orbit direction) and loudness set in the
 * Sound settings reach the processors PlaybackService.buildPeer set up, and a buffer fed through them
 * comes out changed; Data Saver caps the height the video player asks its stream at (480).
 */
@RunWith(RobolectricTestRunner.class)
public class SoundEffectsStartTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StartSession.startContentServer();
    }

    private static void until(StartSession session, BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            session.command("wait 0");
        }
        assertTrue(done.getAsBoolean());
    }

    /** Two seconds of a 440 Hz tone in the left channel only, 16-bit stereo at 44.1 kHz. */
    private static ByteBuffer tone() {
        ByteBuffer buffer = ByteBuffer.allocateDirect(88200 * 4).order(ByteOrder.nativeOrder());
        for (int i = 0; i < 88200; i++) {
            buffer.putShort((short) (8000 * Math.sin(2 * Math.PI * 440 * i / 44100.0)));
            buffer.putShort((short) 0);
        }
        buffer.flip();
        return buffer;
    }

    /** Whether a tone fed through processor comes out with other samples (the second half, once it has settled). */
    private static boolean changes(BaseSampleProcessor processor) {
        processor.setUp(new StreamFormat(44100, 2, 2));
        processor.flush();
        ByteBuffer in = tone();
        ByteBuffer dry = in.duplicate().order(ByteOrder.nativeOrder());
        processor.queueInput(in);
        ByteBuffer wet = processor.getOutput().order(ByteOrder.nativeOrder());
        boolean changed = false;
        for (int at = wet.remaining() / 2; at + 2 <= wet.remaining(); at += 2) {
            changed |= wet.getShort(wet.position() + at) != dry.getShort(at);
        }
        return changed;
    }

    @Test
    public void soundSettingsReachTheProcessorsAndChangeTheSamples() throws Exception {
        StartSession session = StartSession.startedBehindShield();
        PlaybackPeer peer = ((PlaybackService) StartSession.playbackService.get()).active;
        session.command("press Profile");
        session.command("press Settings");

        assertTrue(SettingsPageTest.choose(UiTree.host().root, "3D Spatial Audio", "On"));
        until(session, () -> peer.spatial3d.enabled);

        // 8D turns 3D off; its direction row shows once it is on.
        assertTrue(SettingsPageTest.choose(UiTree.host().root, "8D Audio", "On"));
        until(session, () -> peer.audio8d.enabled && !peer.spatial3d.enabled);
        assertTrue(SettingsPageTest.choose(UiTree.host().root, "8D Direction", "Counter-Clockwise"));
        until(session, () -> !peer.audio8d.clockwise);

        assertTrue(SettingsPageTest.choose(UiTree.host().root, "Loudness", "On"));
        until(session, () -> peer.normalizer.enabled);

        // The orbit pans the left-only tone into the right channel; the leveller turns it down towards its target.
        assertTrue(changes(peer.audio8d));
        assertTrue(changes(peer.normalizer));
    }

    /** The heights the composed video players ask for: their quality effects (SuspendLambda2 kind 2) in the slots. */
    private static void heights(Object group, List<Integer> found) throws Exception {
        Field slots = group.getClass().getDeclaredField("slots");
        Field children = group.getClass().getDeclaredField("children");
        slots.setAccessible(true);
        children.setAccessible(true);
        for (Object slot : (List<?>) slots.get(group)) {
            if (slot instanceof SuspendLambda2 && ((SuspendLambda2) slot).kind == 2) {
                found.add(((PlayerState3) ((SuspendLambda2) slot).target).selectedHeight.getIntValue());
            }
        }
        for (Object child : (List<?>) children.get(group)) {
            heights(child, found);
        }
    }

    @Test
    public void dataSaverCapsTheVideoQuality() throws Exception {
        Field live = ComposerImpl.class.getDeclaredField("LIVE");
        live.setAccessible(true);
        // Earlier tests' compositions may still be live: only this session's are searched.
        List<Object> earlier = new ArrayList<>((List<?>) live.get(null));
        StartSession session = StartSession.startedBehindShield();
        AppContainer container = ((AetherApp) RuntimeEnvironment.getApplication()).getContainer();
        session.command("press Profile");
        session.command("press Settings");
        assertTrue(SettingsPageTest.choose(UiTree.host().root, "Data Saver", "On"));
        session.command("back");
        session.command("back");
        VideoStartTest.openMusicVideo(session, container);
        Field root = ComposerImpl.class.getDeclaredField("rootGroup");
        root.setAccessible(true);
        List<Integer> found = new ArrayList<>();
        for (Object composer : (List<?>) live.get(null)) {
            if (!earlier.contains(composer)) {
                heights(root.get(composer), found);
            }
        }
        // The video quality setting is 2160 unless Data Saver is on.
        assertTrue(String.valueOf(found), !found.isEmpty() && found.stream().allMatch(height -> height == 480));
    }
}

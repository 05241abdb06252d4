package app.aether.start;

import static org.junit.Assert.assertTrue;

/** The start tests' wait: pages and streams load on other threads, so the loop runs until the text shows (at most about 30 s). */
final class ScreenWait {
    private ScreenWait() {
    }

    static String until(StartSession session, String text) throws InterruptedException {
        for (int i = 0; i < 600 && !session.screen().contains(text); i++) {
            Thread.sleep(50);
            session.command("wait 0");
        }
        String screen = session.screen();
        assertTrue(screen, screen.contains(text));
        return screen;
    }
}

package app.core;

import java.util.ArrayList;
import java.util.List;

/**
 * The lyrics list's derived lines (LyricsVerseLayout.drawLyricsList). Built (cues, clock): the indexes of the
 * cues being sung at the clock's time (start <= now < end), in order. Built (clock, cues): the index of the last
 * cue that has started (the line the list follows), -1 before the first.
 */
public final class ListDerived implements Callback {
    private final List cues;
    private final Clock2 clock;
    private final boolean activeList;

    public ListDerived(List cues, Clock2 clock) {
        this.cues = cues;
        this.clock = clock;
        this.activeList = true;
    }

    public ListDerived(Clock2 clock, List cues) {
        this.cues = cues;
        this.clock = clock;
        this.activeList = false;
    }

    @Override
    public Object invoke() {
        long now = clock.now();
        if (activeList) {
            List<Integer> active = new ArrayList<>();
            for (int i = 0; i < cues.size(); i++) {
                SubtitleCue cue = (SubtitleCue) cues.get(i);
                if (cue.startTime <= now && now < cue.endTime()) {
                    active.add(i);
                }
            }
            return active;
        }
        int current = -1;
        for (int i = 0; i < cues.size(); i++) {
            if (((SubtitleCue) cues.get(i)).startTime <= now) {
                current = i;
            }
        }
        return current;
    }
}

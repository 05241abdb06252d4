package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

// Up next's reordering: a dragged row lands whole rows away and the move is asked in queue positions.
public class QueueHolderTest {

    @Test
    public void aDropMovesTheRowByWholeRowsAndACancelMovesNothing() {
        List<QueueEntry> rows = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            Track track = new Track("t" + i, "Song " + i, Collections.emptyList(), null, null, ArtworkSource.DEFAULT, MediaKind.SONG, false,
                    null, null, null, true, null, null);
            rows.add(new QueueEntry(track, i + 3, "t" + i + "#1"));
        }
        QueueHolder holder = new QueueHolder(new ListState(0, 0), null);
        holder.items = rows;
        List<int[]> moves = new ArrayList<>();
        holder.onMove = (from, to) -> {
            moves.add(new int[]{(Integer) from, (Integer) to});
            return null;
        };
        // 64 px a row: 140 px down is two rows (past the halfway point of the second).
        holder.startDrag(rows.get(0));
        holder.setProgress(100.0F);
        holder.setProgress(40.0F);
        holder.endDrag(64.0F);
        assertEquals(1, moves.size());
        assertEquals("[3, 5]", Arrays.toString(moves.get(0)));
        assertNull(holder.dragged.getValue());
        // Dragged past the end, the row lands last; a cancelled drag asks for nothing.
        holder.startDrag(rows.get(1));
        holder.setProgress(1000.0F);
        holder.endDrag(64.0F);
        assertEquals("[4, 6]", Arrays.toString(moves.get(1)));
        holder.startDrag(rows.get(2));
        holder.setProgress(-64.0F);
        holder.cancelDrag();
        assertEquals(2, moves.size());
    }
}

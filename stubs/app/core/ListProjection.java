package app.core;

import java.util.List;

// Stand-in: a list with the projection mode SwitchFunction1 kinds 0 to 9 make it in (ten modes, numbered
// differently from the kinds); what each mode shows of the list no file tells, so it holds both.
public final class ListProjection {
    public final List list;
    public final byte mode;

    public ListProjection(List list, byte mode) {
        this.list = list;
        this.mode = mode;
    }
}

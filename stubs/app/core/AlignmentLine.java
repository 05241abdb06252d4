package app.core;

// Stand-in for androidx.compose.ui.layout.AlignmentLine: a named line (such as a text baseline) a child reports.
public class AlignmentLine {
    public final String name;

    public AlignmentLine(String name) {
        this.name = name;
    }
}

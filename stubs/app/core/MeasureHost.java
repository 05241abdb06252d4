package app.core;

// Stand-in for androidx.compose.ui.layout.MeasureScope under the name UiBlock's layout block receives it by.
public interface MeasureHost extends MeasureScope {
}

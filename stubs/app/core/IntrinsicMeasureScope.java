package app.core;

// Stand-in for androidx.compose.ui.layout.IntrinsicMeasureScope (a density with a layout direction) under the name
// SectionRenderer's box placement holds its MeasureScope by; every MeasureScope is one.
public interface IntrinsicMeasureScope extends LayoutDirectional {
}

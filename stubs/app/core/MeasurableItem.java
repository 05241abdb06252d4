package app.core;

// Stand-in for androidx.compose.ui.layout.Measurable under the name UiBlock and SectionItems read it by: measuring gives a PlacedItem.
public interface MeasurableItem extends Measurable {
    @Override
    PlacedItem measure(long constraints);
}

package app.core;

// Stand-in for Compose's ObserverModifierNode under its raw name: a node told when a state it read in an observed
// block is written. The tree's ObserverNode is one.
public interface qq4 {
    void onObservedReadsChanged();
}

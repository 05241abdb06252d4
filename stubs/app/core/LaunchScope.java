package app.core;

// Stand-in for kotlinx.coroutines.CoroutineScope (a composition's rememberCoroutineScope) under the name
// SearchScreenContent and ReportPage hold it by; CompositionScope is one.
public interface LaunchScope extends LayoutProvider {
}

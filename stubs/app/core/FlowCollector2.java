package app.core;

// Stand-in for kotlinx.coroutines.flow.MutableStateFlow under the name MainActivity declares its request flags with.
public interface FlowCollector2 extends kotlinx.coroutines.flow.MutableStateFlow {
}

// Stand-in for androidx.compose.runtime.ProduceStateScope: the state a produceState producer writes, with its coroutine scope.
package androidx.compose.runtime

interface ProduceStateScope<T> : MutableState<T>, kotlinx.coroutines.CoroutineScope

// Stand-in for the Flow that Room's createFlow answers, under the name HomeScreenKt holds its search history's flow by.
package app.core

import kotlinx.coroutines.flow.Flow

class QueryFlow<R>(private val flow: Flow<R>) : Flow<R> by flow

package app.core

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow

/** The names these files give kotlinx.coroutines' sharing-start strategy and its parts. */
typealias StartPolicy = SharingStarted
typealias SubscriptionCounter = StateFlow<Int>
typealias ValueStream = Flow<SharingCommand>

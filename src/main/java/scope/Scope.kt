package scope

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.newCoroutineContext

/** The scope a channel flow's producer is started from. */
typealias Scope = CoroutineScope

/** This scope's context joined with [context], as a child coroutine started from it would get. */
@OptIn(ExperimentalCoroutinesApi::class)
fun Scope.newContext(context: CoroutineContext): CoroutineContext = newCoroutineContext(context)

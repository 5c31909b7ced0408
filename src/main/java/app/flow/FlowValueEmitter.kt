package app.flow

import kotlinx.coroutines.flow.FlowCollector

/** Emits each value passed to the block to [flow]. */
public fun FlowValueEmitter(
    flow: FlowCollector<Any?>
): suspend (Any?) -> Unit = { value ->
    flow.emit(value)
}

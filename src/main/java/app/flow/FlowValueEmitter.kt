package app.flow

import kotlinx.coroutines.flow.FlowCollector

/** Emits each value passed to the block to [collector]. */
public fun FlowValueEmitter(
    collector: FlowCollector<Any?>
): suspend (Any?) -> Unit = { value ->
    collector.emit(value)
}

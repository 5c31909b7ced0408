package app.flow

import collector.Collector

/** Emits each value passed to the block to [flow]. */
public fun FlowValueEmitter(
    flow: Collector
): suspend (Any?) -> Unit = { value ->
    flow.emit(value)
}

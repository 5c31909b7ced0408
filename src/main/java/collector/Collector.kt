package collector

import kotlinx.coroutines.flow.FlowCollector

/** The collector that flows emit their values to. */
typealias Collector = FlowCollector<Any?>

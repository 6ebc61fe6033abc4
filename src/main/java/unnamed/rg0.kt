package unnamed

import kotlinx.coroutines.flow.FlowCollector

typealias rg0 = FlowCollector<Any?>

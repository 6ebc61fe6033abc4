package unnamed

import kotlinx.coroutines.channels.BufferOverflow

typealias lp = BufferOverflow

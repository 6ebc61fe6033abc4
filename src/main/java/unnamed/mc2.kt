package unnamed

import kotlinx.coroutines.flow.SharingStarted

typealias mc2 = SharingStarted

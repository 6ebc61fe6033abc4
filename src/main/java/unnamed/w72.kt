package unnamed

import kotlinx.coroutines.flow.SharingCommand

typealias w72 = SharingCommand

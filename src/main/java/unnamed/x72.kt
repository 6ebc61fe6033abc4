package unnamed

import kotlinx.coroutines.flow.SharingStarted

/** The sharing strategies under a short name: a starts at once (Eagerly), b with the first subscriber (Lazily). */
object x72 {
    @JvmField
    val a: SharingStarted = SharingStarted.Eagerly

    @JvmField
    val b: SharingStarted = SharingStarted.Lazily
}

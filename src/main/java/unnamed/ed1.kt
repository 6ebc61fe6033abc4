package unnamed

import androidx.compose.runtime.State

typealias ed1<T> = State<T>

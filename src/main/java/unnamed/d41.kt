package unnamed

import java.util.concurrent.Future

typealias d41<T> = Future<T>

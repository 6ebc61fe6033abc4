package unnamed

import kotlinx.coroutines.flow.SharingCommand

/** Suspend predicate (arity 2, kind 1): the command is not START. */
class NotStartPredicate(arity: Int, completion: Continuation?, kind: Int) : Invokable2 {
    override fun invoke(o: Any?, o1: Any?): Any? = o !== SharingCommand.START
}

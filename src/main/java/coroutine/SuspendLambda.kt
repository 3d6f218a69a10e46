package coroutine

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.Reflection

/**
 * arity is the lambda's parameter count exposed through FunctionBase; completion stays null until
 * bound.
 */
abstract class SuspendLambda(
    final override val arity: Int, completion: Continuation<Any?>?
) : ContinuationImpl(completion), FunctionBase<Any?> {

    // A lambda that is not bound to a completion yet prints its own signature.
    final override fun toString(): String =
        if (completion == null)
            Reflection.renderLambdaToString(this)
        else
            super.toString()
}

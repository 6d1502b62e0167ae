/*
 * Adapts a Kotlin no-argument lambda into an RxJava Action.
 */
package by.pelsarix.android.rxlifecycle

import io.reactivex.functions.Action

internal class ActionWrapper(private val function: () -> Unit) : Action {
    override fun run() {
        function()
    }
}

/*
 * Adapts a Kotlin lambda into an RxJava Consumer and passes each accepted value, including null,
 * to it.
 */
package by.pelsarix.android.rxlifecycle

import io.reactivex.functions.Consumer

internal class ConsumerWrapper(private val function: (Any?) -> Unit) : Consumer<Any?> {
    override fun accept(value: Any?) {
        function(value)
    }
}

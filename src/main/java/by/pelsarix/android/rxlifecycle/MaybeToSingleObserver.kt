package by.pelsarix.android.rxlifecycle

import androidx.annotation.RestrictTo
import io.reactivex.MaybeObserver
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable

/**
 * Utility class to adapt a [MaybeObserver] to be used as a [SingleObserver].
 * Completion without a value is not forwarded to the downstream [SingleObserver].
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
class MaybeToSingleObserver<T : Any>(private val observer: SingleObserver<T>) : MaybeObserver<T> {

    /**
     * Same Disposable, so downstream disposal cancels the Maybe.
     */
    override fun onSubscribe(d: Disposable) {
        observer.onSubscribe(d)
    }

    override fun onSuccess(t: T) {
        observer.onSuccess(t)
    }

    override fun onError(e: Throwable) {
        observer.onError(e)
    }

    /**
     * An empty Maybe sends nothing downstream; the SingleObserver then gets no terminal event.
     */
    override fun onComplete() {
    }
}

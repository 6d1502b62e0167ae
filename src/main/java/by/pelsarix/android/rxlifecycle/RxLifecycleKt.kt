@file:JvmName("RxLifecycleKt")

package by.pelsarix.android.rxlifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import io.reactivex.Completable
import io.reactivex.CompletableObserver
import io.reactivex.Flowable
import io.reactivex.FlowableSubscriber
import io.reactivex.Maybe
import io.reactivex.MaybeObserver
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.BiConsumer
import io.reactivex.functions.Consumer
import org.reactivestreams.Subscriber
import org.reactivestreams.Subscription

/**
 * Allow to get lifecycle events as a [Flowable]
 *
 * @return Lifecycle events flowable
 *
 */
fun Lifecycle.events(): Flowable<Lifecycle.Event> = RxLifecycle.events(this)

/**
 * Allow to get lifecycle events as a [Flowable]
 *
 * @return Lifecycle events flowable
 *
 */
fun LifecycleOwner.lifecycleEvents(): Flowable<Lifecycle.Event> = RxLifecycle.events(lifecycle)

/**
 * Allow to get lifecycle state as a [Flowable]
 *
 * @return Lifecycle state flowable
 *
 */
fun Lifecycle.states(): Flowable<Lifecycle.State> = RxLifecycle.states(this)

/**
 * Allow to get lifecycle state as a [Flowable]
 *
 * @return Lifecycle state flowable
 *
 */
fun LifecycleOwner.lifecycleStates(): Flowable<Lifecycle.State> = RxLifecycle.states(lifecycle)

/**
 * Bind to lifecycle
 *
 * @param lifecycleOwner Lifecycle owner
 * @param atLeastState Lifecycle state
 *
 * @return Bound flowable
 */
fun <T> Flowable<T>.bindToLifecycle(lifecycleOwner: LifecycleOwner,
                                    atLeastState: Lifecycle.State): Flowable<T> = compose(
    RxLifecycle<T>(lifecycleOwner, atLeastState))

/**
 * Bind to lifecycle
 *
 * @param lifecycleOwner Lifecycle owner
 *
 * @return Bound flowable
 */
fun <T> Flowable<T>.bindToLifecycle(lifecycleOwner: LifecycleOwner): Flowable<T> = compose(
    RxLifecycle<T>(lifecycleOwner))

/**
 * Bind to lifecycle
 *
 * @param lifecycle Lifecycle
 * @param atLeastState Lifecycle state
 *
 * @return Bound flowable
 */
fun <T> Flowable<T>.bindToLifecycle(lifecycle: Lifecycle,
                                    atLeastState: Lifecycle.State): Flowable<T> =
    compose(RxLifecycle<T>(lifecycle, atLeastState))

/**
 * Bind to lifecycle
 *
 * @param lifecycle Lifecycle
 *
 * @return Bound flowable
 */
fun <T> Flowable<T>.bindToLifecycle(lifecycle: Lifecycle): Flowable<T> =
    compose(RxLifecycle<T>(lifecycle))

/**
 * Subscribe by passing lifecycle
 *
 * @param lifecycle Lifecycle for bindings
 *
 * @return Disposable
 */
public fun <T> Flowable<T>.subscribe(
    lifecycle: Lifecycle,
): Disposable =
    compose(RxLifecycle<T>(lifecycle)).subscribe()

/**
 * Subscribe by passing lifecycle
 *
 * @param lifecycle Lifecycle for bindings
 *
 * @return Disposable
 */
public fun <T> Flowable<T>.subscribe(
    lifecycle: Lifecycle,
    onNext: Consumer<in T>,
): Disposable {
    // A new RxLifecycle transformer is built on every call, so no instance is shared between
    // subscriptions. With no onError, an error goes to RxJavaPlugins.onError instead of to the
    // caller.
    return compose(RxLifecycle<T>(lifecycle)).subscribe(onNext)
}

/**
 * Subscribe by passing lifecycle
 *
 * @param lifecycle Lifecycle for bindings
 *
 * @return Disposable
 */
public fun <T> Flowable<T>.subscribe(
    lifecycle: Lifecycle,
    onNext: Consumer<in T>,
    onError: Consumer<in Throwable>,
): Disposable {
    // onError receives every upstream error. No error reaches the global plugin handler.
    return compose(RxLifecycle<T>(lifecycle)).subscribe(onNext, onError)
}

/**
 * Subscribe by passing lifecycle
 *
 * @param lifecycle Lifecycle for bindings
 *
 * @return Disposable
 */
public fun <T> Flowable<T>.subscribe(
    lifecycle: Lifecycle,
    onNext: Consumer<in T>,
    onError: Consumer<in Throwable>,
    onComplete: Action,
): Disposable {
    // onComplete runs once after the last item. It never runs after onError.
    return compose(RxLifecycle<T>(lifecycle)).subscribe(onNext, onError, onComplete)
}

/**
 * Subscribe by passing lifecycle
 *
 * @param lifecycle Lifecycle for bindings
 *
 * @return Disposable
 */
public fun <T> Flowable<T>.subscribe(
    lifecycle: Lifecycle,
    onNext: Consumer<in T>,
    onError: Consumer<in Throwable>,
    onComplete: Action,
    onSubscribe: Consumer<in Subscription>,
): Disposable {
    // Once onSubscribe is supplied, it owns the Subscription and must call request on it.
    // Otherwise no items are delivered, because the default unbounded request is not made.
    return compose(RxLifecycle<T>(lifecycle)).subscribe(onNext, onError, onComplete, onSubscribe)
}

/**
 * Subscribe by passing lifecycle
 *
 * @param lifecycle Lifecycle for bindings
 */
public fun <T> Flowable<T>.subscribe(
    lifecycle: Lifecycle,
    subscriber: Subscriber<in T>,
) {
    // Nothing is returned. The subscriber gets the Subscription in its onSubscribe and cancels
    // through it.
    compose(RxLifecycle<T>(lifecycle)).subscribe(subscriber)
}

/**
 * Subscribe by passing lifecycle
 *
 * @param lifecycle Lifecycle for bindings
 */
public fun <T> Flowable<T>.subscribe(
    lifecycle: Lifecycle,
    subscriber: FlowableSubscriber<in T>,
) {
    // A FlowableSubscriber is subscribed directly. The plain Subscriber overload is wrapped by
    // RxJava in a strict conformance wrapper.
    compose(RxLifecycle<T>(lifecycle)).subscribe(subscriber)
}

/**
 * Subscribe by passing lifecycle
 *
 * @param lifecycle Lifecycle for bindings
 *
 * @return Disposable
 */
public fun <T> Flowable<T>.subscribe(
    lifecycle: Lifecycle,
    onNext: (T) -> Unit,
): Disposable {
    // The lambda adapts the Kotlin function to an RxJava Consumer. Errors still go to
    // RxJavaPlugins.onError.
    return compose(RxLifecycle<T>(lifecycle)).subscribe({ onNext(it) })
}

/**
 * Subscribe by passing lifecycle
 *
 * @param lifecycle Lifecycle for bindings
 * @param onNext Function to be called on every new items in the flow
 * @param onError Function to be called on any error in the flow
 *
 * @return Disposable
 */
public fun <T> Flowable<T>.subscribe(
    lifecycle: Lifecycle,
    onNext: (T) -> Unit,
    onError: (Throwable) -> Unit,
): Disposable {
    // The Kotlin functions are wrapped so the RxJava Consumer overloads are selected.
    return compose(RxLifecycle<T>(lifecycle)).subscribe({ onNext(it) }, { onError(it) })
}

/**
 * Subscribe by passing lifecycle
 *
 * @param lifecycle Lifecycle for bindings
 * @param onNext Function to be called on every new items in the flow
 * @param onError Function to be called on any error in the flow
 * @param onComplete Function to be called on successful completion of the flow
 *
 * @return Disposable
 */
public fun <T> Flowable<T>.subscribe(
    lifecycle: Lifecycle,
    onNext: (T) -> Unit,
    onError: (Throwable) -> Unit,
    onComplete: () -> Unit,
): Disposable {
    // onNext, onError and onComplete are each adapted to the RxJava interface. onComplete and
    // onError are mutually exclusive.
    return compose(RxLifecycle<T>(lifecycle)).subscribe(
        { onNext(it) },
        { onError(it) },
        { onComplete() },
    )
}

/**
 * Subscribe by passing lifecycle
 *
 * @param lifecycle Lifecycle for bindings
 * @param onNext Function to be called on every new items in the flow
 * @param onError Function to be called on any error in the flow
 * @param onComplete Function to be called on successful completion of the flow
 * @param onSubscribe Function to be called on subscribe
 *
 * @return Disposable
 */
public fun <T> Flowable<T>.subscribe(
    lifecycle: Lifecycle,
    onNext: (T) -> Unit,
    onError: (Throwable) -> Unit,
    onComplete: () -> Unit,
    onSubscribe: (Subscription) -> Unit,
): Disposable {
    // The onSubscribe function receives the Subscription and must call request on it, or onNext is
    // never invoked.
    return compose(RxLifecycle<T>(lifecycle)).subscribe(
        { onNext(it) },
        { onError(it) },
        { onComplete() },
        { onSubscribe(it) },
    )
}

/**
 * Subscribe by passing lifecycle
 *
 * @param lifecycleOwner Lifecycle owner for bindings
 *
 * @return Disposable
 */
public fun <T> Flowable<T>.subscribe(
    lifecycleOwner: LifecycleOwner,
): Disposable =
    compose(RxLifecycle<T>(lifecycleOwner)).subscribe()

/**
 * Subscribe by passing lifecycle
 *
 * @param lifecycleOwner Lifecycle owner for bindings
 *
 * @return Disposable
 */
public fun <T> Flowable<T>.subscribe(
    lifecycleOwner: LifecycleOwner,
    onNext: Consumer<in T>,
): Disposable {
    // With no onError, failures go to RxJavaPlugins.onError as an OnErrorNotImplementedException.
    return compose(RxLifecycle<T>(lifecycleOwner)).subscribe(onNext)
}

/**
 * Subscribe by passing lifecycle
 *
 * @param lifecycleOwner Lifecycle owner for bindings
 *
 * @return Disposable
 */
public fun <T> Flowable<T>.subscribe(
    lifecycleOwner: LifecycleOwner,
    onNext: Consumer<in T>,
    onError: Consumer<in Throwable>,
): Disposable {
    return compose(RxLifecycle<T>(lifecycleOwner)).subscribe(onNext, onError)
}

/**
 * Subscribe by passing lifecycle
 *
 * @param lifecycleOwner Lifecycle owner for bindings
 *
 * @return Disposable
 */
public fun <T> Flowable<T>.subscribe(
    lifecycleOwner: LifecycleOwner,
    onNext: Consumer<in T>,
    onError: Consumer<in Throwable>,
    onComplete: Action,
): Disposable {
    return compose(RxLifecycle<T>(lifecycleOwner)).subscribe(onNext, onError, onComplete)
}

/**
 * Subscribe by passing lifecycle
 *
 * @param lifecycleOwner Lifecycle owner for bindings
 *
 * @return Disposable
 */
public fun <T> Flowable<T>.subscribe(
    lifecycleOwner: LifecycleOwner,
    onNext: Consumer<in T>,
    onError: Consumer<in Throwable>,
    onComplete: Action,
    onSubscribe: Consumer<in Subscription>,
): Disposable {
    // As with the Lifecycle variant, the onSubscribe consumer must request items itself, or
    // nothing flows.
    return compose(RxLifecycle<T>(lifecycleOwner)).subscribe(onNext, onError, onComplete, onSubscribe)
}

/**
 * Subscribe by passing lifecycle
 *
 * @param lifecycleOwner Lifecycle owner for bindings
 */
public fun <T> Flowable<T>.subscribe(
    lifecycleOwner: LifecycleOwner,
    subscriber: Subscriber<in T>,
) {
    // Nothing is returned. Cancellation goes through the Subscription passed to the subscriber.
    compose(RxLifecycle<T>(lifecycleOwner)).subscribe(subscriber)
}

/**
 * Subscribe by passing lifecycle
 *
 * @param lifecycleOwner Lifecycle owner for bindings
 */
public fun <T> Flowable<T>.subscribe(
    lifecycleOwner: LifecycleOwner,
    subscriber: FlowableSubscriber<in T>,
) {
    // A FlowableSubscriber skips the strict wrapper that RxJava applies to a plain Subscriber.
    compose(RxLifecycle<T>(lifecycleOwner)).subscribe(subscriber)
}

/**
 * Subscribe by passing lifecycle
 *
 * @param lifecycleOwner Lifecycle owner for bindings
 *
 * @return Disposable
 */
public fun <T> Flowable<T>.subscribe(
    lifecycleOwner: LifecycleOwner,
    onNext: (T) -> Unit,
): Disposable {
    // The lambda adapts onNext to a Consumer. Errors go to RxJavaPlugins.onError.
    return compose(RxLifecycle<T>(lifecycleOwner)).subscribe({ onNext(it) })
}

/**
 * Subscribe by passing lifecycle
 *
 * @param lifecycleOwner Lifecycle owner for bindings
 * @param onNext Function to be called on every new items in the flow
 * @param onError Function to be called on any error in the flow
 *
 * @return Disposable
 */
public fun <T> Flowable<T>.subscribe(
    lifecycleOwner: LifecycleOwner,
    onNext: (T) -> Unit,
    onError: (Throwable) -> Unit,
): Disposable {
    return compose(RxLifecycle<T>(lifecycleOwner)).subscribe({ onNext(it) }, { onError(it) })
}

/**
 * Subscribe by passing lifecycle
 *
 * @param lifecycleOwner Lifecycle owner for bindings
 * @param onNext Function to be called on every new items in the flow
 * @param onError Function to be called on any error in the flow
 * @param onComplete Function to be called on successful completion of the flow
 *
 * @return Disposable
 */
public fun <T> Flowable<T>.subscribe(
    lifecycleOwner: LifecycleOwner,
    onNext: (T) -> Unit,
    onError: (Throwable) -> Unit,
    onComplete: () -> Unit,
): Disposable {
    return compose(RxLifecycle<T>(lifecycleOwner)).subscribe(
        { onNext(it) },
        { onError(it) },
        { onComplete() },
    )
}

/**
 * Subscribe by passing lifecycle
 *
 * @param lifecycleOwner Lifecycle owner for bindings
 * @param onNext Function to be called on every new items in the flow
 * @param onError Function to be called on any error in the flow
 * @param onComplete Function to be called on successful completion of the flow
 * @param onSubscribe Function to be called on subscribe
 *
 * @return Disposable
 */
public fun <T> Flowable<T>.subscribe(
    lifecycleOwner: LifecycleOwner,
    onNext: (T) -> Unit,
    onError: (Throwable) -> Unit,
    onComplete: () -> Unit,
    onSubscribe: (Subscription) -> Unit,
): Disposable {
    // The onSubscribe function must call request on the Subscription it receives, or no items
    // arrive.
    return compose(RxLifecycle<T>(lifecycleOwner)).subscribe(
        { onNext(it) },
        { onError(it) },
        { onComplete() },
        { onSubscribe(it) },
    )
}

/**
 * Bind to lifecycle
 *
 * @param lifecycleOwner Lifecycle owner
 * @param atLeastState Lifecycle state
 *
 * @return Bound observable
 */
fun <T> Observable<T>.bindToLifecycle(lifecycleOwner: LifecycleOwner,
                                      atLeastState: Lifecycle.State): Observable<T> =
    compose(RxLifecycle<T>(lifecycleOwner, atLeastState))

/**
 * Bind to lifecycle
 *
 * @param lifecycleOwner Lifecycle owner
 *
 * @return Bound observable
 */
fun <T> Observable<T>.bindToLifecycle(lifecycleOwner: LifecycleOwner): Observable<T> =
    compose(RxLifecycle<T>(lifecycleOwner))

/**
 * Bind to lifecycle
 *
 * @param lifecycle Lifecycle
 * @param atLeastState Lifecycle state
 *
 * @return Bound observable
 */
fun <T> Observable<T>.bindToLifecycle(lifecycle: Lifecycle,
                                      atLeastState: Lifecycle.State): Observable<T> =
    compose(RxLifecycle<T>(lifecycle, atLeastState))

/**
 * Bind to lifecycle
 *
 * @param lifecycle Lifecycle
 *
 * @return Bound observable
 */
fun <T> Observable<T>.bindToLifecycle(lifecycle: Lifecycle): Observable<T> =
    compose(RxLifecycle<T>(lifecycle))

/**
 * Subscribe by passing lifecycle
 *
 * @param lifecycle Lifecycle for bindings
 *
 * @return Disposable
 */
public fun <T> Observable<T>.subscribe(
    lifecycle: Lifecycle,
): Disposable =
    compose(RxLifecycle<T>(lifecycle)).subscribe()

/**
 * Subscribe by passing lifecycle
 *
 * @param lifecycle Lifecycle for bindings
 *
 * @return Disposable
 */
public fun <T> Observable<T>.subscribe(
    lifecycle: Lifecycle,
    onNext: Consumer<in T>,
): Disposable {
    // With no onError, an error is routed to RxJavaPlugins.onError.
    return compose(RxLifecycle<T>(lifecycle)).subscribe(onNext)
}

/**
 * Subscribe by passing lifecycle
 *
 * @param lifecycle Lifecycle for bindings
 *
 * @return Disposable
 */
public fun <T> Observable<T>.subscribe(
    lifecycle: Lifecycle,
    onNext: Consumer<in T>,
    onError: Consumer<in Throwable>,
): Disposable {
    return compose(RxLifecycle<T>(lifecycle)).subscribe(onNext, onError)
}

/**
 * Subscribe by passing lifecycle
 *
 * @param lifecycle Lifecycle for bindings
 *
 * @return Disposable
 */
public fun <T> Observable<T>.subscribe(
    lifecycle: Lifecycle,
    onNext: Consumer<in T>,
    onError: Consumer<in Throwable>,
    onComplete: Action,
): Disposable {
    return compose(RxLifecycle<T>(lifecycle)).subscribe(onNext, onError, onComplete)
}

/**
 * Subscribe by passing lifecycle
 *
 * @param lifecycle Lifecycle for bindings
 *
 * @return Disposable
 */
public fun <T> Observable<T>.subscribe(
    lifecycle: Lifecycle,
    onNext: Consumer<in T>,
    onError: Consumer<in Throwable>,
    onComplete: Action,
    onSubscribe: Consumer<in Disposable>,
): Disposable {
    // For Observable, onSubscribe receives a Disposable rather than a Subscription. There is no
    // backpressure, so no request call is needed.
    return compose(RxLifecycle<T>(lifecycle)).subscribe(onNext, onError, onComplete, onSubscribe)
}

/**
 * Subscribe by passing lifecycle
 *
 * @param lifecycle Lifecycle for bindings
 */
public fun <T> Observable<T>.subscribe(
    lifecycle: Lifecycle,
    observer: Observer<in T>,
) {
    // Nothing is returned. The observer receives its Disposable in onSubscribe and must keep it to
    // dispose early.
    compose(RxLifecycle<T>(lifecycle)).subscribe(observer)
}

/**
 * Subscribe by passing lifecycle
 *
 * @param lifecycle Lifecycle for bindings
 *
 * @return Disposable
 */
public fun <T> Observable<T>.subscribe(
    lifecycle: Lifecycle,
    onNext: (T) -> Unit,
): Disposable {
    // The wrapping lambda makes the Kotlin function usable as a Consumer. Errors still go to
    // RxJavaPlugins.onError.
    return compose(RxLifecycle<T>(lifecycle)).subscribe({ onNext(it) })
}

/**
 * Subscribe by passing lifecycle
 *
 * @param lifecycle Lifecycle for bindings
 * @param onNext Function to be called on every new items in the flow
 * @param onError Function to be called on any error in the flow
 *
 * @return Disposable
 */
public fun <T> Observable<T>.subscribe(
    lifecycle: Lifecycle,
    onNext: (T) -> Unit,
    onError: (Throwable) -> Unit,
): Disposable {
    return compose(RxLifecycle<T>(lifecycle)).subscribe({ onNext(it) }, { onError(it) })
}

/**
 * Subscribe by passing lifecycle
 *
 * @param lifecycle Lifecycle for bindings
 * @param onNext Function to be called on every new items in the flow
 * @param onError Function to be called on any error in the flow
 * @param onComplete Function to be called on successful completion of the flow
 *
 * @return Disposable
 */
public fun <T> Observable<T>.subscribe(
    lifecycle: Lifecycle,
    onNext: (T) -> Unit,
    onError: (Throwable) -> Unit,
    onComplete: () -> Unit,
): Disposable {
    return compose(RxLifecycle<T>(lifecycle)).subscribe(
        { onNext(it) },
        { onError(it) },
        { onComplete() },
    )
}

/**
 * Subscribe by passing lifecycle
 *
 * @param lifecycle Lifecycle for bindings
 * @param onNext Function to be called on every new items in the flow
 * @param onError Function to be called on any error in the flow
 * @param onComplete Function to be called on successful completion of the flow
 * @param onSubscribe Function to be called on subscribe
 *
 * @return Disposable
 */
public fun <T> Observable<T>.subscribe(
    lifecycle: Lifecycle,
    onNext: (T) -> Unit,
    onError: (Throwable) -> Unit,
    onComplete: () -> Unit,
    onSubscribe: (Disposable) -> Unit,
): Disposable {
    // onSubscribe gets the same Disposable that is returned here, before any item is delivered.
    return compose(RxLifecycle<T>(lifecycle)).subscribe(
        { onNext(it) },
        { onError(it) },
        { onComplete() },
        { onSubscribe(it) },
    )
}

/**
 * Subscribe by passing lifecycle
 *
 * @param lifecycleOwner Lifecycle owner for bindings
 *
 * @return Disposable
 */
public fun <T> Observable<T>.subscribe(
    lifecycleOwner: LifecycleOwner,
): Disposable =
    compose(RxLifecycle<T>(lifecycleOwner)).subscribe()

/**
 * Subscribe by passing lifecycle
 *
 * @param lifecycleOwner Lifecycle owner for bindings
 *
 * @return Disposable
 */
public fun <T> Observable<T>.subscribe(
    lifecycleOwner: LifecycleOwner,
    onNext: Consumer<in T>,
): Disposable {
    // Only onNext is supplied, so errors reach RxJavaPlugins.onError.
    return compose(RxLifecycle<T>(lifecycleOwner)).subscribe(onNext)
}

/**
 * Subscribe by passing lifecycle
 *
 * @param lifecycleOwner Lifecycle owner for bindings
 *
 * @return Disposable
 */
public fun <T> Observable<T>.subscribe(
    lifecycleOwner: LifecycleOwner,
    onNext: Consumer<in T>,
    onError: Consumer<in Throwable>,
): Disposable {
    return compose(RxLifecycle<T>(lifecycleOwner)).subscribe(onNext, onError)
}

/**
 * Subscribe by passing lifecycle
 *
 * @param lifecycleOwner Lifecycle owner for bindings
 *
 * @return Disposable
 */
public fun <T> Observable<T>.subscribe(
    lifecycleOwner: LifecycleOwner,
    onNext: Consumer<in T>,
    onError: Consumer<in Throwable>,
    onComplete: Action,
): Disposable {
    return compose(RxLifecycle<T>(lifecycleOwner)).subscribe(onNext, onError, onComplete)
}

/**
 * Subscribe by passing lifecycle
 *
 * @param lifecycleOwner Lifecycle owner for bindings
 *
 * @return Disposable
 */
public fun <T> Observable<T>.subscribe(
    lifecycleOwner: LifecycleOwner,
    onNext: Consumer<in T>,
    onError: Consumer<in Throwable>,
    onComplete: Action,
    onSubscribe: Consumer<in Disposable>,
): Disposable {
    // onSubscribe receives the Disposable. Items flow without any request call.
    return compose(RxLifecycle<T>(lifecycleOwner)).subscribe(onNext, onError, onComplete, onSubscribe)
}

/**
 * Subscribe by passing lifecycle
 *
 * @param lifecycleOwner Lifecycle owner for bindings
 */
public fun <T> Observable<T>.subscribe(
    lifecycleOwner: LifecycleOwner,
    observer: Observer<in T>,
) {
    // The observer's onSubscribe receives the only handle for disposing this subscription.
    compose(RxLifecycle<T>(lifecycleOwner)).subscribe(observer)
}

/**
 * Subscribe by passing lifecycle
 *
 * @param lifecycleOwner Lifecycle owner for bindings
 *
 * @return Disposable
 */
public fun <T> Observable<T>.subscribe(
    lifecycleOwner: LifecycleOwner,
    onNext: (T) -> Unit,
): Disposable {
    // Errors are not handled here and go to RxJavaPlugins.onError.
    return compose(RxLifecycle<T>(lifecycleOwner)).subscribe({ onNext(it) })
}

/**
 * Subscribe by passing lifecycle
 *
 * @param lifecycleOwner Lifecycle owner for bindings
 * @param onNext Function to be called on every new items in the flow
 * @param onError Function to be called on any error in the flow
 *
 * @return Disposable
 */
public fun <T> Observable<T>.subscribe(
    lifecycleOwner: LifecycleOwner,
    onNext: (T) -> Unit,
    onError: (Throwable) -> Unit,
): Disposable {
    return compose(RxLifecycle<T>(lifecycleOwner)).subscribe({ onNext(it) }, { onError(it) })
}

/**
 * Subscribe by passing lifecycle
 *
 * @param lifecycleOwner Lifecycle owner for bindings
 * @param onNext Function to be called on every new items in the flow
 * @param onError Function to be called on any error in the flow
 * @param onComplete Function to be called on successful completion of the flow
 *
 * @return Disposable
 */
public fun <T> Observable<T>.subscribe(
    lifecycleOwner: LifecycleOwner,
    onNext: (T) -> Unit,
    onError: (Throwable) -> Unit,
    onComplete: () -> Unit,
): Disposable {
    return compose(RxLifecycle<T>(lifecycleOwner)).subscribe(
        { onNext(it) },
        { onError(it) },
        { onComplete() },
    )
}

/**
 * Subscribe by passing lifecycle
 *
 * @param lifecycleOwner Lifecycle owner for bindings
 * @param onNext Function to be called on every new items in the flow
 * @param onError Function to be called on any error in the flow
 * @param onComplete Function to be called on successful completion of the flow
 * @param onSubscribe Function to be called on subscribe
 *
 * @return Disposable
 */
public fun <T> Observable<T>.subscribe(
    lifecycleOwner: LifecycleOwner,
    onNext: (T) -> Unit,
    onError: (Throwable) -> Unit,
    onComplete: () -> Unit,
    onSubscribe: (Disposable) -> Unit,
): Disposable {
    // The onSubscribe function receives a Disposable, and items flow without any request.
    return compose(RxLifecycle<T>(lifecycleOwner)).subscribe(
        { onNext(it) },
        { onError(it) },
        { onComplete() },
        { onSubscribe(it) },
    )
}

/**
 * Bind to lifecycle
 *
 * @param lifecycleOwner Lifecycle owner
 * @param atLeastState Lifecycle state
 *
 * @return Bound maybe
 */
fun <T> Single<T>.bindToLifecycle(lifecycleOwner: LifecycleOwner,
                                  atLeastState: Lifecycle.State): Maybe<T> =
    toMaybe().compose(RxLifecycle<T>(lifecycleOwner, atLeastState))

/**
 * Bind to lifecycle
 *
 * @param lifecycleOwner Lifecycle owner
 *
 * @return Bound maybe
 */
fun <T> Single<T>.bindToLifecycle(lifecycleOwner: LifecycleOwner): Maybe<T> =
    toMaybe().compose(RxLifecycle<T>(lifecycleOwner))

/**
 * Bind to lifecycle
 *
 * @param lifecycle Lifecycle
 * @param atLeastState Lifecycle state
 *
 * @return Bound maybe
 */
fun <T> Single<T>.bindToLifecycle(lifecycle: Lifecycle, atLeastState: Lifecycle.State): Maybe<T> =
    toMaybe().compose(RxLifecycle<T>(lifecycle, atLeastState))

/**
 * Bind to lifecycle
 *
 * @param lifecycle Lifecycle
 *
 * @return Bound maybe
 */
fun <T> Single<T>.bindToLifecycle(lifecycle: Lifecycle): Maybe<T> =
    toMaybe().compose(RxLifecycle<T>(lifecycle))

/**
 * Subscribe by passing lifecycle
 *
 * @param lifecycle Lifecycle for bindings
 *
 * @return Disposable
 */
public fun <T> Single<T>.subscribe(
    lifecycle: Lifecycle,
): Disposable {
    // toMaybe() comes before compose because the bound result is a Maybe and may complete empty.
    // With no callbacks, a value and an empty completion are both ignored, and an error goes to
    // RxJavaPlugins.onError.
    return toMaybe().compose(RxLifecycle<T>(lifecycle)).subscribe()
}

/**
 * Subscribe by passing lifecycle
 *
 * @param lifecycle Lifecycle for bindings
 *
 * @return Disposable
 */
public fun <T> Single<T>.subscribe(
    lifecycle: Lifecycle,
    onSuccess: Consumer<in T>,
): Disposable {
    // Only onSuccess is given, so an empty completion passes silently. An error is routed to
    // RxJavaPlugins.onError as an OnErrorNotImplementedException.
    return toMaybe().compose(RxLifecycle<T>(lifecycle)).subscribe(onSuccess)
}

/**
 * Subscribe by passing lifecycle
 *
 * @param lifecycle Lifecycle for bindings
 *
 * @return Disposable
 */
public fun <T> Single<T>.subscribe(
    lifecycle: Lifecycle,
    onSuccess: Consumer<in T>,
    onError: Consumer<in Throwable>,
): Disposable {
    // onSuccess and onError only. If the bound Maybe completes without a value, neither is called.
    return toMaybe().compose(RxLifecycle<T>(lifecycle)).subscribe(onSuccess, onError)
}

/**
 * Subscribe by passing lifecycle
 *
 * @param lifecycle Lifecycle for bindings
 *
 * @return Disposable
 */
public fun <T> Single<T>.subscribe(
    lifecycle: Lifecycle,
    onCallback: BiConsumer<in T, in Throwable>,
): Disposable {
    // The bound stream is a Maybe, so this callback gets (value, null) on success and (null,
    // error) on failure. If the bound Maybe completes empty, neither lambda runs and the callback
    // is never called.
    return toMaybe().compose(RxLifecycle<T>(lifecycle)).subscribe({ t -> onCallback.accept(t, null) }, { err -> onCallback.accept(null, err) })
}

/**
 * Subscribe by passing lifecycle
 *
 * @param lifecycle Lifecycle for bindings
 * @param observer Observer to receive the result
 */
public fun <T> Single<T>.subscribe(
    lifecycle: Lifecycle,
    observer: SingleObserver<in T>,
) {
    // A SingleObserver cannot subscribe to a Maybe, so it is wrapped. The bound stream may finish
    // without a value, which a plain Single never does.
    toMaybe().compose(RxLifecycle<T>(lifecycle)).subscribe(MaybeToSingleObserver(observer))
}

/**
 * Subscribe by passing lifecycle
 *
 * @param lifecycle Lifecycle for bindings
 *
 * @return Disposable
 */
public fun <T> Single<T>.subscribe(
    lifecycle: Lifecycle,
    onSuccess: (T) -> Unit,
): Disposable {
    return toMaybe().compose(RxLifecycle<T>(lifecycle)).subscribe({ onSuccess(it) })
}

/**
 * Subscribe by passing lifecycle
 *
 * @param lifecycle Lifecycle for bindings
 * @param onSuccess Function to be called on every new items in the flow
 * @param onError Function to be called on any error in the flow
 *
 * @return Disposable
 */
public fun <T> Single<T>.subscribe(
    lifecycle: Lifecycle,
    onSuccess: (T) -> Unit,
    onError: (Throwable) -> Unit,
): Disposable {
    // The Kotlin functions are wrapped in lambdas so the RxJava Consumer overload is chosen. An
    // empty completion of the bound Maybe calls neither of them.
    return toMaybe().compose(RxLifecycle<T>(lifecycle)).subscribe({ onSuccess(it) }, { onError(it) })
}

/**
 * Subscribe by passing lifecycle
 *
 * @param lifecycleOwner Lifecycle owner for bindings
 *
 * @return Disposable
 */
public fun <T> Single<T>.subscribe(
    lifecycleOwner: LifecycleOwner,
): Disposable {
    // A value and an empty completion are both ignored here. An error goes to
    // RxJavaPlugins.onError.
    return toMaybe().compose(RxLifecycle<T>(lifecycleOwner)).subscribe()
}

/**
 * Subscribe by passing lifecycle
 *
 * @param lifecycleOwner Lifecycle owner for bindings
 *
 * @return Disposable
 */
public fun <T> Single<T>.subscribe(
    lifecycleOwner: LifecycleOwner,
    onSuccess: Consumer<in T>,
): Disposable {
    // Only onSuccess is given, so an empty completion is silent and an error goes to
    // RxJavaPlugins.onError.
    return toMaybe().compose(RxLifecycle<T>(lifecycleOwner)).subscribe(onSuccess)
}

/**
 * Subscribe by passing lifecycle
 *
 * @param lifecycleOwner Lifecycle owner for bindings
 *
 * @return Disposable
 */
public fun <T> Single<T>.subscribe(
    lifecycleOwner: LifecycleOwner,
    onSuccess: Consumer<in T>,
    onError: Consumer<in Throwable>,
): Disposable {
    // Neither callback runs when the bound Maybe completes empty.
    return toMaybe().compose(RxLifecycle<T>(lifecycleOwner)).subscribe(onSuccess, onError)
}

/**
 * Subscribe by passing lifecycle
 *
 * @param lifecycleOwner Lifecycle owner for bindings
 *
 * @return Disposable
 */
public fun <T> Single<T>.subscribe(
    lifecycleOwner: LifecycleOwner,
    onCallback: BiConsumer<in T, in Throwable>,
): Disposable {
    // Same mapping as the Lifecycle variant: (value, null) on success, (null, error) on failure,
    // and no call at all if the bound Maybe ends empty.
    return toMaybe().compose(RxLifecycle<T>(lifecycleOwner)).subscribe({ t -> onCallback.accept(t, null) }, { err -> onCallback.accept(null, err) })
}

/**
 * Subscribe by passing lifecycle
 *
 * @param lifecycleOwner Lifecycle owner for bindings
 * @param observer Observer to receive the result
 */
public fun <T> Single<T>.subscribe(
    lifecycleOwner: LifecycleOwner,
    observer: SingleObserver<in T>,
) {
    // The observer is wrapped for the same reason as in the Lifecycle variant, because the
    // composed stream is a Maybe, not a Single.
    toMaybe().compose(RxLifecycle<T>(lifecycleOwner)).subscribe(MaybeToSingleObserver(observer))
}

/**
 * Subscribe by passing lifecycle
 *
 * @param lifecycleOwner Lifecycle owner for bindings
 *
 * @return Disposable
 */
public fun <T> Single<T>.subscribe(
    lifecycleOwner: LifecycleOwner,
    onSuccess: (T) -> Unit,
): Disposable {
    // The lambda adapts the Kotlin function to a Consumer. Errors go to RxJavaPlugins.onError, and
    // an empty completion is silent.
    return toMaybe().compose(RxLifecycle<T>(lifecycleOwner)).subscribe({ onSuccess(it) })
}

/**
 * Subscribe by passing lifecycle
 *
 * @param lifecycleOwner Lifecycle owner for bindings
 * @param onSuccess Function to be called on every new items in the flow
 * @param onError Function to be called on any error in the flow
 *
 * @return Disposable
 */
public fun <T> Single<T>.subscribe(
    lifecycleOwner: LifecycleOwner,
    onSuccess: (T) -> Unit,
    onError: (Throwable) -> Unit,
): Disposable {
    // As in the Lifecycle variant, an empty completion of the bound Maybe reaches neither
    // onSuccess nor onError.
    return toMaybe().compose(RxLifecycle<T>(lifecycleOwner)).subscribe({ onSuccess(it) }, { onError(it) })
}

/**
 * Bind to lifecycle
 *
 * @param lifecycleOwner Lifecycle owner
 * @param atLeastState Lifecycle state
 *
 * @return Bound maybe
 */
fun <T> Maybe<T>.bindToLifecycle(lifecycleOwner: LifecycleOwner,
                                 atLeastState: Lifecycle.State): Maybe<T> =
    compose(RxLifecycle<T>(lifecycleOwner, atLeastState))

/**
 * Bind to lifecycle
 *
 * @param lifecycleOwner Lifecycle owner
 *
 * @return Bound maybe
 */
fun <T> Maybe<T>.bindToLifecycle(lifecycleOwner: LifecycleOwner): Maybe<T> =
    compose(RxLifecycle<T>(lifecycleOwner))

/**
 * Bind to lifecycle
 *
 * @param lifecycle Lifecycle
 * @param atLeastState Lifecycle state
 *
 * @return Bound maybe
 */
fun <T> Maybe<T>.bindToLifecycle(lifecycle: Lifecycle, atLeastState: Lifecycle.State): Maybe<T> =
    compose(RxLifecycle<T>(lifecycle, atLeastState))

/**
 * Bind to lifecycle
 *
 * @param lifecycle Lifecycle
 *
 * @return Bound maybe
 */
fun <T> Maybe<T>.bindToLifecycle(lifecycle: Lifecycle): Maybe<T> =
    compose(RxLifecycle<T>(lifecycle))

/**
 * Subscribe by passing lifecycle
 *
 * @param lifecycle Lifecycle for bindings
 *
 * @return Disposable
 */
public fun <T> Maybe<T>.subscribe(
    lifecycle: Lifecycle,
): Disposable {
    // A value and an empty completion are both ignored. An error goes to RxJavaPlugins.onError.
    return compose(RxLifecycle<T>(lifecycle)).subscribe()
}

/**
 * Subscribe by passing lifecycle
 *
 * @param lifecycle Lifecycle for bindings
 *
 * @return Disposable
 */
public fun <T> Maybe<T>.subscribe(
    lifecycle: Lifecycle,
    onSuccess: Consumer<in T>,
): Disposable {
    // Only onSuccess is given. An empty completion is silent, and an error goes to
    // RxJavaPlugins.onError.
    return compose(RxLifecycle<T>(lifecycle)).subscribe(onSuccess)
}

/**
 * Subscribe by passing lifecycle
 *
 * @param lifecycle Lifecycle for bindings
 *
 * @return Disposable
 */
public fun <T> Maybe<T>.subscribe(
    lifecycle: Lifecycle,
    onSuccess: Consumer<in T>,
    onError: Consumer<in Throwable>,
): Disposable {
    return compose(RxLifecycle<T>(lifecycle)).subscribe(onSuccess, onError)
}

/**
 * Subscribe by passing lifecycle
 *
 * @param lifecycle Lifecycle for bindings
 *
 * @return Disposable
 */
public fun <T> Maybe<T>.subscribe(
    lifecycle: Lifecycle,
    onSuccess: Consumer<in T>,
    onError: Consumer<in Throwable>,
    onComplete: Action,
): Disposable {
    // For a Maybe, onComplete runs only when it ends without a value. onSuccess, onError and
    // onComplete are mutually exclusive.
    return compose(RxLifecycle<T>(lifecycle)).subscribe(onSuccess, onError, onComplete)
}

/**
 * Subscribe by passing lifecycle
 *
 * @param lifecycle Lifecycle for bindings
 */
public fun <T> Maybe<T>.subscribe(
    lifecycle: Lifecycle,
    observer: MaybeObserver<in T>,
) {
    // Nothing is returned. The MaybeObserver gets its Disposable through onSubscribe.
    compose(RxLifecycle<T>(lifecycle)).subscribe(observer)
}

/**
 * Subscribe by passing lifecycle
 *
 * @param lifecycle Lifecycle for bindings
 *
 * @return Disposable
 */
public fun <T> Maybe<T>.subscribe(
    lifecycle: Lifecycle,
    onSuccess: (T) -> Unit,
): Disposable {
    return compose(RxLifecycle<T>(lifecycle)).subscribe({ onSuccess(it) })
}

/**
 * Subscribe by passing lifecycle
 *
 * @param lifecycle Lifecycle for bindings
 * @param onSuccess Function to be called on every new items in the flow
 * @param onError Function to be called on any error in the flow
 *
 * @return Disposable
 */
public fun <T> Maybe<T>.subscribe(
    lifecycle: Lifecycle,
    onSuccess: (T) -> Unit,
    onError: (Throwable) -> Unit,
): Disposable {
    return compose(RxLifecycle<T>(lifecycle)).subscribe({ onSuccess(it) }, { onError(it) })
}

/**
 * Subscribe by passing lifecycle
 *
 * @param lifecycle Lifecycle for bindings
 * @param onSuccess Function to be called on every new items in the flow
 * @param onError Function to be called on any error in the flow
 * @param onComplete Function to be called on successful completion of the flow
 *
 * @return Disposable
 */
public fun <T> Maybe<T>.subscribe(
    lifecycle: Lifecycle,
    onSuccess: (T) -> Unit,
    onError: (Throwable) -> Unit,
    onComplete: () -> Unit,
): Disposable {
    // onComplete fires only for an empty Maybe. It is never called after onSuccess.
    return compose(RxLifecycle<T>(lifecycle)).subscribe(
        { onSuccess(it) },
        { onError(it) },
        { onComplete() },
    )
}

/**
 * Subscribe by passing lifecycle
 *
 * @param lifecycleOwner Lifecycle owner for bindings
 *
 * @return Disposable
 */
public fun <T> Maybe<T>.subscribe(
    lifecycleOwner: LifecycleOwner,
): Disposable {
    return compose(RxLifecycle<T>(lifecycleOwner)).subscribe()
}

/**
 * Subscribe by passing lifecycle
 *
 * @param lifecycleOwner Lifecycle owner for bindings
 *
 * @return Disposable
 */
public fun <T> Maybe<T>.subscribe(
    lifecycleOwner: LifecycleOwner,
    onSuccess: Consumer<in T>,
): Disposable {
    return compose(RxLifecycle<T>(lifecycleOwner)).subscribe(onSuccess)
}

/**
 * Subscribe by passing lifecycle
 *
 * @param lifecycleOwner Lifecycle owner for bindings
 *
 * @return Disposable
 */
public fun <T> Maybe<T>.subscribe(
    lifecycleOwner: LifecycleOwner,
    onSuccess: Consumer<in T>,
    onError: Consumer<in Throwable>,
): Disposable {
    return compose(RxLifecycle<T>(lifecycleOwner)).subscribe(onSuccess, onError)
}

/**
 * Subscribe by passing lifecycle
 *
 * @param lifecycleOwner Lifecycle owner for bindings
 *
 * @return Disposable
 */
public fun <T> Maybe<T>.subscribe(
    lifecycleOwner: LifecycleOwner,
    onSuccess: Consumer<in T>,
    onError: Consumer<in Throwable>,
    onComplete: Action,
): Disposable {
    // At most one of onSuccess, onError and onComplete is called.
    return compose(RxLifecycle<T>(lifecycleOwner)).subscribe(onSuccess, onError, onComplete)
}

/**
 * Subscribe by passing lifecycle
 *
 * @param lifecycleOwner Lifecycle owner for bindings
 */
public fun <T> Maybe<T>.subscribe(
    lifecycleOwner: LifecycleOwner,
    observer: MaybeObserver<in T>,
) {
    // Disposal is possible only through the Disposable handed to the observer's onSubscribe.
    compose(RxLifecycle<T>(lifecycleOwner)).subscribe(observer)
}

/**
 * Subscribe by passing lifecycle
 *
 * @param lifecycleOwner Lifecycle owner for bindings
 *
 * @return Disposable
 */
public fun <T> Maybe<T>.subscribe(
    lifecycleOwner: LifecycleOwner,
    onSuccess: (T) -> Unit,
): Disposable {
    return compose(RxLifecycle<T>(lifecycleOwner)).subscribe({ onSuccess(it) })
}

/**
 * Subscribe by passing lifecycle
 *
 * @param lifecycleOwner Lifecycle owner for bindings
 * @param onSuccess Function to be called on every new items in the flow
 * @param onError Function to be called on any error in the flow
 *
 * @return Disposable
 */
public fun <T> Maybe<T>.subscribe(
    lifecycleOwner: LifecycleOwner,
    onSuccess: (T) -> Unit,
    onError: (Throwable) -> Unit,
): Disposable {
    return compose(RxLifecycle<T>(lifecycleOwner)).subscribe({ onSuccess(it) }, { onError(it) })
}

/**
 * Subscribe by passing lifecycle
 *
 * @param lifecycleOwner Lifecycle owner for bindings
 * @param onSuccess Function to be called on every new items in the flow
 * @param onError Function to be called on any error in the flow
 * @param onComplete Function to be called on successful completion of the flow
 *
 * @return Disposable
 */
public fun <T> Maybe<T>.subscribe(
    lifecycleOwner: LifecycleOwner,
    onSuccess: (T) -> Unit,
    onError: (Throwable) -> Unit,
    onComplete: () -> Unit,
): Disposable {
    // onComplete is invoked only when the Maybe ends with no value.
    return compose(RxLifecycle<T>(lifecycleOwner)).subscribe(
        { onSuccess(it) },
        { onError(it) },
        { onComplete() },
    )
}

/**
 * Bind to lifecycle
 *
 * @param lifecycleOwner Lifecycle owner
 * @param atLeastState Lifecycle state
 *
 * @return Bound completable
 */
fun Completable.bindToLifecycle(lifecycleOwner: LifecycleOwner,
                                atLeastState: Lifecycle.State): Completable =
    compose(RxLifecycle<Any>(lifecycleOwner, atLeastState))

/**
 * Bind to lifecycle
 *
 * @param lifecycleOwner Lifecycle owner
 *
 * @return Bound completable
 */
fun Completable.bindToLifecycle(lifecycleOwner: LifecycleOwner): Completable =
    compose(RxLifecycle<Any>(lifecycleOwner))

/**
 * Bind to lifecycle
 *
 * @param lifecycle Lifecycle
 * @param atLeastState Lifecycle state
 *
 * @return Bound completable
 */
fun Completable.bindToLifecycle(lifecycle: Lifecycle, atLeastState: Lifecycle.State): Completable =
    compose(RxLifecycle<Any>(lifecycle, atLeastState))

/**
 * Bind to lifecycle
 *
 * @param lifecycle Lifecycle
 *
 * @return Bound completable
 */
fun Completable.bindToLifecycle(lifecycle: Lifecycle): Completable =
    compose(RxLifecycle<Any>(lifecycle))

/**
 * Subscribe by passing lifecycle
 *
 * @param lifecycle Lifecycle for bindings
 *
 * @return Disposable
 */
public fun Completable.subscribe(
    lifecycle: Lifecycle,
): Disposable {
    // A Completable carries no items, so the Any type argument only satisfies the generic
    // transformer. An error goes to RxJavaPlugins.onError.
    return compose(RxLifecycle<Any>(lifecycle)).subscribe()
}

/**
 * Subscribe by passing lifecycle
 *
 * @param lifecycle Lifecycle for bindings
 *
 * @return Disposable
 */
public fun Completable.subscribe(
    lifecycle: Lifecycle,
    onComplete: Action,
): Disposable {
    // With only an Action, errors go to RxJavaPlugins.onError.
    return compose(RxLifecycle<Any>(lifecycle)).subscribe(onComplete)
}

/**
 * Subscribe by passing lifecycle
 *
 * @param lifecycle Lifecycle for bindings
 *
 * @return Disposable
 */
public fun Completable.subscribe(
    lifecycle: Lifecycle,
    onComplete: Action,
    onError: Consumer<in Throwable>,
): Disposable {
    // Completable takes onComplete first and onError second, unlike the other types, where the
    // value callback leads.
    return compose(RxLifecycle<Any>(lifecycle)).subscribe(onComplete, onError)
}

/**
 * Subscribe by passing lifecycle
 *
 * @param lifecycle Lifecycle for bindings
 */
public fun Completable.subscribe(
    lifecycle: Lifecycle,
    observer: CompletableObserver,
) {
    // Nothing is returned. The CompletableObserver gets its Disposable through onSubscribe.
    compose(RxLifecycle<Any>(lifecycle)).subscribe(observer)
}

/**
 * Subscribe by passing lifecycle
 *
 * @param lifecycle Lifecycle for bindings
 *
 * @return Disposable
 */
public fun Completable.subscribe(
    lifecycle: Lifecycle,
    onComplete: () -> Unit,
): Disposable {
    return compose(RxLifecycle<Any>(lifecycle)).subscribe({ onComplete() })
}

/**
 * Subscribe by passing lifecycle
 *
 * @param lifecycle Lifecycle for bindings
 * @param onComplete Function to be called on successful completion of the flow
 * @param onError Function to be called on any error in the flow
 *
 * @return Disposable
 */
public fun Completable.subscribe(
    lifecycle: Lifecycle,
    onComplete: () -> Unit,
    onError: (Throwable) -> Unit,
): Disposable {
    // Order is onComplete then onError, matching Completable.subscribe. Both are wrapped into
    // RxJava interfaces.
    return compose(RxLifecycle<Any>(lifecycle)).subscribe({ onComplete() }, { onError(it) })
}

/**
 * Subscribe by passing lifecycle
 *
 * @param lifecycleOwner Lifecycle owner for bindings
 *
 * @return Disposable
 */
public fun Completable.subscribe(
    lifecycleOwner: LifecycleOwner,
): Disposable {
    // Completion is ignored, and errors go to RxJavaPlugins.onError.
    return compose(RxLifecycle<Any>(lifecycleOwner)).subscribe()
}

/**
 * Subscribe by passing lifecycle
 *
 * @param lifecycleOwner Lifecycle owner for bindings
 *
 * @return Disposable
 */
public fun Completable.subscribe(
    lifecycleOwner: LifecycleOwner,
    onComplete: Action,
): Disposable {
    return compose(RxLifecycle<Any>(lifecycleOwner)).subscribe(onComplete)
}

/**
 * Subscribe by passing lifecycle
 *
 * @param lifecycleOwner Lifecycle owner for bindings
 *
 * @return Disposable
 */
public fun Completable.subscribe(
    lifecycleOwner: LifecycleOwner,
    onComplete: Action,
    onError: Consumer<in Throwable>,
): Disposable {
    return compose(RxLifecycle<Any>(lifecycleOwner)).subscribe(onComplete, onError)
}

/**
 * Subscribe by passing lifecycle
 *
 * @param lifecycleOwner Lifecycle owner for bindings
 */
public fun Completable.subscribe(
    lifecycleOwner: LifecycleOwner,
    observer: CompletableObserver,
) {
    // The observer's onSubscribe receives the only handle for disposing this subscription.
    compose(RxLifecycle<Any>(lifecycleOwner)).subscribe(observer)
}

/**
 * Subscribe by passing lifecycle
 *
 * @param lifecycleOwner Lifecycle owner for bindings
 *
 * @return Disposable
 */
public fun Completable.subscribe(
    lifecycleOwner: LifecycleOwner,
    onComplete: () -> Unit,
): Disposable {
    return compose(RxLifecycle<Any>(lifecycleOwner)).subscribe({ onComplete() })
}

/**
 * Subscribe by passing lifecycle
 *
 * @param lifecycleOwner Lifecycle owner for bindings
 * @param onComplete Function to be called on successful completion of the flow
 * @param onError Function to be called on any error in the flow
 *
 * @return Disposable
 */
public fun Completable.subscribe(
    lifecycleOwner: LifecycleOwner,
    onComplete: () -> Unit,
    onError: (Throwable) -> Unit,
): Disposable {
    // onComplete comes before onError here, as with every Completable overload.
    return compose(RxLifecycle<Any>(lifecycleOwner)).subscribe({ onComplete() }, { onError(it) })
}

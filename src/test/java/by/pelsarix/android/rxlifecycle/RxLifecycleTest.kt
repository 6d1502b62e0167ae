/*
 * Drives a LifecycleRegistry by hand under Robolectric and checks what the lifecycle streams, the
 * bound Flowable, Observable, Single, Maybe and Completable, and the subscribe helpers deliver at
 * each state. The class is its own LifecycleOwner, so calls take either this or lifecycle, and
 * both forms are used. Observer counts show that each subscription adds its own registry observer
 * and that cancelling it removes that observer.
 */
package by.pelsarix.android.rxlifecycle

import androidx.lifecycle.Lifecycle.Event
import androidx.lifecycle.Lifecycle.State
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiConsumer
import io.reactivex.processors.PublishProcessor
import io.reactivex.subjects.PublishSubject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** An app's Activity: a LifecycleOwner whose lifecycle is moved by hand. */
@RunWith(RobolectricTestRunner::class)
class RxLifecycleTest : LifecycleOwner {

    /**
     * JUnit makes a new instance per test, so every test starts with a fresh registry at
     * INITIALIZED.
     */
    override val lifecycle = LifecycleRegistry(this)

    /**
     * One shared instance, so errors can be checked by identity.
     */
    private val error = IllegalStateException("upstream")

    @Test
    fun eventsStartWithResumeThenFollowTheLifecycleUntilCancelled() {
        // Setting the state from INITIALIZED dispatches ON_CREATE, ON_START and ON_RESUME before
        // anything subscribes.
        lifecycle.currentState = State.RESUMED
        val flowable = lifecycleEvents()
        val events = flowable.test()
        val other = flowable.test()
        lifecycle.handleLifecycleEvent(Event.ON_PAUSE)
        events.cancel()
        lifecycle.handleLifecycleEvent(Event.ON_STOP)
        // Cancelling events removed only its own observer; the observer for other is still
        // registered.
        assertEquals(1, lifecycle.observerCount)
        other.cancel()

        // The registry replays ON_CREATE to ON_RESUME to an observer added while RESUMED.
        events.assertValues(Event.ON_RESUME, Event.ON_CREATE, Event.ON_START, Event.ON_RESUME, Event.ON_PAUSE)
        // Only other, still subscribed, receives ON_STOP.
        other.assertValues(Event.ON_RESUME, Event.ON_CREATE, Event.ON_START, Event.ON_RESUME, Event.ON_PAUSE, Event.ON_STOP)
        assertEquals(0, lifecycle.observerCount)
    }

    @Test
    fun eventsStartWithDestroyWhenDestroyedAndWithNothingWhenInitialized() {
        RxLifecycle.events(lifecycle).test().assertNoValues()
        lifecycle.currentState = State.CREATED
        lifecycle.currentState = State.DESTROYED
        // The extension form: on a destroyed lifecycle only ON_DESTROY arrives.
        lifecycle.events().test().assertValues(Event.ON_DESTROY)
    }

    @Test
    fun statesStartWithTheCurrentOneAndGiveEachChangeOnce() {
        lifecycle.currentState = State.CREATED
        val flowable = lifecycle.states()
        val states = flowable.test()
        lifecycle.handleLifecycleEvent(Event.ON_START)
        lifecycle.currentState = State.RESUMED
        val again = flowable.test()
        val late = lifecycleStates().test()
        late.cancel()
        again.cancel()
        assertEquals(1, lifecycle.observerCount)
        // The registry sets DESTROYED before dispatching ON_PAUSE, ON_STOP and ON_DESTROY, so
        // every callback reads DESTROYED and states gets one value, skipping STARTED and CREATED.
        lifecycle.currentState = State.DESTROYED

        states.assertValues(State.CREATED, State.STARTED, State.RESUMED, State.DESTROYED)
        // Late subscribers start with RESUMED; the replayed events all read RESUMED and are
        // skipped as repeats.
        late.assertValues(State.RESUMED)
        again.assertValues(State.RESUMED)
    }

    @Test
    fun boundFlowableHoldsValuesBelowStartedAndCompletesOnDestroy() {
        val source = PublishProcessor.create<String>()
        lifecycle.currentState = State.CREATED
        val bound = source.bindToLifecycle(this).test()
        // Held, not dropped: a is released once STARTED is reached.
        source.onNext("a")
        bound.assertNoValues()
        lifecycle.currentState = State.STARTED
        source.onNext("b")
        lifecycle.currentState = State.CREATED
        source.onNext("c")
        // Below STARTED only the latest value is kept: d replaces c and is released at RESUMED.
        source.onNext("d")
        lifecycle.currentState = State.RESUMED
        // Destroying completes the bound stream.
        lifecycle.currentState = State.DESTROYED

        bound.assertResult("a", "b", "d")
    }

    @Test
    fun boundObservableUsesTheGivenStateAndPassesErrors() {
        val source = PublishSubject.create<String>()
        lifecycle.currentState = State.STARTED
        // With RESUMED as the threshold, STARTED is not enough to pass values.
        val bound = source.compose(RxLifecycle<String>(this, State.RESUMED)).test()
        source.onNext("a")
        bound.assertNoValues()
        lifecycle.currentState = State.RESUMED
        // The error follows a, which was released on reaching RESUMED.
        source.onError(error)

        bound.assertFailure(IllegalStateException::class.java, "a")
    }

    @Test
    fun boundSingleGivesItsValueAtStartedAndHeldMaybeCompletesEmptyOnDestroy() {
        lifecycle.currentState = State.CREATED
        val single = Single.just("a").bindToLifecycle(this).test()
        single.assertEmpty()
        lifecycle.currentState = State.STARTED
        single.assertResult("a")

        lifecycle.currentState = State.CREATED
        val maybe = Maybe.just("b").bindToLifecycle(lifecycle).test()
        lifecycle.currentState = State.DESTROYED
        // Held at CREATED, b is dropped and the Maybe completes empty when destroyed.
        maybe.assertResult()
    }

    @Test
    fun boundCompletableGivesItsCompletionOrError() {
        // The registry is still INITIALIZED here, yet neither the completion nor the error is
        // held.
        Completable.complete().bindToLifecycle(this).test().assertResult()
        Completable.error(error).bindToLifecycle(lifecycle, State.RESUMED).test().assertError(error)
    }

    @Test
    fun subscribeWithLifecycleOrOwnerPassesValuesToTheCallbacks() {
        val got = mutableListOf<Any?>()
        val flowable = PublishProcessor.create<String>()
        val observable = PublishSubject.create<String>()
        lifecycle.currentState = State.STARTED
        flowable.subscribe(lifecycle, { got += it }, { got += it })
        observable.subscribe(this) { got += "o$it" }
        observable.onNext("x")
        flowable.onNext("a")
        flowable.onError(error)

        // Values reach the callbacks in emission order, so nothing is held at STARTED, and the
        // error goes to the second callback.
        assertEquals(listOf("ox", "a", error), got)
    }

    @Test
    fun subscribeSingleGivesBiConsumerAndSingleObserverValueOrError() {
        val got = mutableListOf<Any?>()
        lifecycle.currentState = State.STARTED
        val callback = BiConsumer<String?, Throwable?> { value, e -> got.add(listOf(value, e)) }
        Single.just("a").subscribe(lifecycle, callback)
        Single.error<String>(error).subscribe(this, callback)
        val observer = object : SingleObserver<String> {
            override fun onSubscribe(d: Disposable) {}
            override fun onSuccess(t: String) { got += t }
            override fun onError(e: Throwable) { got += e }
        }
        Single.just("b").subscribe(this, observer)
        Single.error<String>(error).subscribe(lifecycle, observer)

        // The BiConsumer gets the value and null on success, and null and the error on failure.
        assertEquals(listOf(listOf("a", null), listOf(null, error), "b", error), got)
    }
}

/*
 * Gates RxJava streams on an Android Lifecycle. Each apply pairs upstream values with a stream of
 * lifecycle states through combineLatest. It ends the stream once the lifecycle is destroyed,
 * drops values while the state is below a threshold, and then strips the state off again. Maybe
 * and Completable go through the Flowable path. The static events and states methods register a
 * fresh lifecycle observer per subscription, remove it on cancel, and prefix the stream with a
 * value read from the current state.
 */
package by.pelsarix.android.rxlifecycle;

import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.CompletableTransformer;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.FlowableTransformer;
import io.reactivex.Maybe;
import io.reactivex.MaybeSource;
import io.reactivex.MaybeTransformer;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Cancellable;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.util.concurrent.Callable;

import org.reactivestreams.Publisher;

@SuppressWarnings("unused")
public final class RxLifecycle<T> implements FlowableTransformer<T, T>, ObservableTransformer<T, T>, MaybeTransformer<T, T>, CompletableTransformer {

    /**
     * Lifecycle whose states gate every stream built by the apply methods.
     */
    @NonNull
    private final Lifecycle lifecycle;

    /**
     * Threshold for filterPredicate; the constructors without an explicit state use STARTED.
     */
    @NonNull
    private final Lifecycle.State atLeastState;

    public RxLifecycle(@NonNull LifecycleOwner owner) {
        lifecycle = owner.getLifecycle();
        atLeastState = Lifecycle.State.STARTED;
    }

    public RxLifecycle(@NonNull LifecycleOwner owner, @NonNull Lifecycle.State atLeast) {
        lifecycle = owner.getLifecycle();
        atLeastState = atLeast;
    }

    public RxLifecycle(@NonNull Lifecycle lifecycle) {
        this.lifecycle = lifecycle;
        atLeastState = Lifecycle.State.STARTED;
    }

    public RxLifecycle(@NonNull Lifecycle lifecycle, @NonNull Lifecycle.State atLeast) {
        this.lifecycle = lifecycle;
        atLeastState = atLeast;
    }

    /**
     * Joins each upstream value with the state current when combineLatest fired, so later stages
     * can test the state and still return the value.
     */
    @NonNull
    private final BiFunction<T, Lifecycle.State, Pair<T, Lifecycle.State>> pairCreation = new BiFunction<T, Lifecycle.State, Pair<T, Lifecycle.State>>() {
        @Override
        public Pair<T, Lifecycle.State> apply(T t, Lifecycle.State state) {
            return Pair.create(t, state);
        }
    };

    /**
     * DESTROYED is the only state below INITIALIZED, so this fails once the lifecycle is
     * destroyed. takeWhile then completes the stream and cancels both upstream and the state
     * subscription.
     */
    @NonNull
    private final Predicate<Pair<T, Lifecycle.State>> whilePredicate = new Predicate<Pair<T, Lifecycle.State>>() {
        @Override
        public boolean test(Pair<T, Lifecycle.State> pair) {
            return pair.second.isAtLeast(Lifecycle.State.INITIALIZED);
        }
    };

    /**
     * With a STARTED threshold, a value paired with CREATED is dropped. When the state later
     * becomes STARTED, combineLatest pairs the latest value with it again, so that value is
     * delivered then.
     */
    @NonNull
    private final Predicate<Pair<T, Lifecycle.State>> filterPredicate = new Predicate<Pair<T, Lifecycle.State>>() {
        @Override
        public boolean test(Pair<T, Lifecycle.State> pair) {
            return pair.second.isAtLeast(RxLifecycle.this.atLeastState);
        }
    };

    /**
     * Removes the state so subscribers see only upstream values.
     */
    @NonNull
    private final Function<Pair<T, Lifecycle.State>, T> valueExtractor = new Function<Pair<T, Lifecycle.State>, T>() {
        @Override
        public T apply(Pair<T, Lifecycle.State> pair) {
            return pair.first;
        }
    };

    @NonNull
    @Override
    public Flowable<T> apply(@NonNull Flowable<T> upstream) {
        // combineLatest emits only after both sources have emitted. The state stream starts with
        // the current state, so the first upstream value can pass at once.
        return Flowable.combineLatest(upstream, states(lifecycle), pairCreation)
                .takeWhile(whilePredicate)
                .filter(filterPredicate)
                .map(valueExtractor);
    }

    @NonNull
    @Override
    public ObservableSource<T> apply(@NonNull Observable<T> upstream) {
        // Same chain as the Flowable apply, with the state stream converted to an Observable.
        return Observable.combineLatest(upstream, states(lifecycle).toObservable(), pairCreation)
                .takeWhile(whilePredicate)
                .filter(filterPredicate)
                .map(valueExtractor);
    }

    @NonNull
    @Override
    public MaybeSource<T> apply(@NonNull Maybe<T> upstream) {
        // firstElement finishes after the first value that passes the filter; if the lifecycle is
        // destroyed first, the Maybe completes empty.
        return apply(upstream.toFlowable()).firstElement();
    }

    @NonNull
    @Override
    public CompletableSource apply(@NonNull Completable upstream) {
        // The Completable's Flowable carries no items, so combineLatest ends when it terminates,
        // and ignoreElements keeps only that terminal signal.
        return apply(upstream.toFlowable()).ignoreElements();
    }

    @NonNull
    public static Flowable<Lifecycle.Event> events(@NonNull final Lifecycle lifecycle) {
        // With LATEST, a slow subscriber sees only the newest pending event.
        return events(lifecycle, BackpressureStrategy.LATEST);
    }

    @NonNull
    public static Flowable<Lifecycle.Event> events(@NonNull final Lifecycle lifecycle,
                                                   @NonNull BackpressureStrategy strategy) {
        return Flowable.create(new FlowableOnSubscribe<Lifecycle.Event>() {
            @Override
            public void subscribe(FlowableEmitter<Lifecycle.Event> emitter) {
                // One observer for each subscription, so that subscribers don't share an emitter.
                final LifecycleEventObserver observer = new LifecycleEventObserver();
                // The emitter is set before addObserver because adding an observer dispatches
                // catch-up events synchronously, which would otherwise have nowhere to go.
                observer.setEmitter(emitter);
                lifecycle.addObserver(observer);
                emitter.setCancellable(new Cancellable() {
                    @Override
                    public void cancel() {
                        // Runs on cancel, so the observer never outlives the subscription.
                        lifecycle.removeObserver(observer);
                    }
                });
            }
        }, strategy)
                .startWith(Flowable.defer(new Callable<Publisher<? extends Lifecycle.Event>>() {
                    @Override
                    public Publisher<? extends Lifecycle.Event> call() {
                        // Defer reads the state per subscription, not when the Flowable is built.
                        // Only RESUMED and DESTROYED replay an initial event; for example, a
                        // STARTED lifecycle emits nothing up front.
                        switch (lifecycle.getCurrentState()) {
                            case RESUMED:
                                return Flowable.just(Lifecycle.Event.ON_RESUME);
                            case DESTROYED:
                                return Flowable.just(Lifecycle.Event.ON_DESTROY);
                            default:
                                return Flowable.empty();
                        }
                    }
                }));
    }

    @NonNull
    public static Flowable<Lifecycle.State> states(@NonNull final Lifecycle lifecycle) {
        return states(lifecycle, BackpressureStrategy.LATEST);
    }

    @NonNull
    public static Flowable<Lifecycle.State> states(@NonNull final Lifecycle lifecycle,
                                                   @NonNull BackpressureStrategy strategy) {
        return Flowable.create(new FlowableOnSubscribe<Lifecycle.State>() {
            @Override
            public void subscribe(FlowableEmitter<Lifecycle.State> emitter) {
                final LifecycleStateObserver observer = new LifecycleStateObserver(lifecycle);
                // Set before addObserver for the same catch-up reason as in events.
                observer.setEmitter(emitter);
                lifecycle.addObserver(observer);
                emitter.setCancellable(new Cancellable() {
                    @Override
                    public void cancel() {
                        // Detaches this subscription's observer so the lifecycle stops holding it
                        // after cancel.
                        lifecycle.removeObserver(observer);
                    }
                });
            }
        }, strategy)
                .startWith(Flowable.fromCallable(new Callable<Lifecycle.State>() {
                    @Override
                    public Lifecycle.State call() {
                        // startWith subscribes this prefix first, so each subscriber gets the
                        // current state before any change reported by the observer.
                        return lifecycle.getCurrentState();
                    }
                }));
    }

}

/*
 * Maps each registry callback to the lifecycle's current state rather than to the event, and emits
 * only when that state differs from lastState; setEmitter seeds lastState and must run before any
 * callback arrives.
 */
package by.pelsarix.android.rxlifecycle;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import io.reactivex.FlowableEmitter;

/**
 * Passes the lifecycle's current state on to the emitter of {@link RxLifecycle#states(Lifecycle)}
 * each time that it changes. The registry replays the events up to its state to an observer that
 * is added late, so a state equal to the last one given is skipped.
 */
final class LifecycleStateObserver implements androidx.lifecycle.LifecycleEventObserver {

    @NonNull
    private final Lifecycle lifecycle;

    private FlowableEmitter<Lifecycle.State> emitter;

    private Lifecycle.State lastState;

    LifecycleStateObserver(@NonNull Lifecycle lifecycle) {
        this.lifecycle = lifecycle;
    }

    /**
     * Called on subscription, after the stream has started with the current state.
     */
    void setEmitter(@NonNull FlowableEmitter<Lifecycle.State> emitter) {
        this.emitter = emitter;
        // Seeding with the state the stream began with keeps replays silent: added while RESUMED,
        // every replayed callback reads RESUMED and is skipped.
        lastState = lifecycle.getCurrentState();
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        final Lifecycle.State state = lifecycle.getCurrentState();
        // Identity comparison is exact because Lifecycle.State is an enum.
        if (state != lastState) {
            lastState = state;
            emitter.onNext(state);
        }
    }
}

/*
 * Holds one emitter, set after construction, and forwards each event unchanged, replayed ones
 * included; setEmitter has to run before any callback arrives, since onStateChanged reads the
 * field without a check.
 */
package by.pelsarix.android.rxlifecycle;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import io.reactivex.FlowableEmitter;

/**
 * Passes every event that the lifecycle dispatches to it on to the emitter of
 * {@link RxLifecycle#events(Lifecycle)}.
 */
final class LifecycleEventObserver implements androidx.lifecycle.LifecycleEventObserver {

    private FlowableEmitter<Lifecycle.Event> emitter;

    void setEmitter(@NonNull FlowableEmitter<Lifecycle.Event> emitter) {
        this.emitter = emitter;
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        emitter.onNext(event);
    }
}

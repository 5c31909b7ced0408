/*
 * Connects a back-press dispatcher to the platform back-invoked dispatcher through the owner's
 * lifecycle. Running this registers an observer, and at the owner's creation that observer hands
 * the dispatcher the activity's OnBackInvokedDispatcher.
 */
package tasks;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedDispatcher;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

/** Run on the main thread: hooks the dispatcher to the activity's back-invoked dispatcher once it is created. */
public final class DispatchRunnable implements Runnable {
  public final ComponentActivity owner;
  public final int kind;
  public final OnBackPressedDispatcher dispatcher;

  public DispatchRunnable(ComponentActivity owner, int kind, OnBackPressedDispatcher dispatcher) {
    this.owner = owner;
    this.kind = kind;
    this.dispatcher = dispatcher;
  }

  /** On API 33+: when owner is created, dispatcher takes owner's OnBackInvokedDispatcher. */
  public static LifecycleEventObserver backInvokedObserver(OnBackPressedDispatcher dispatcher, ComponentActivity owner) {
    return (source, event) -> {
      if (event == Lifecycle.Event.ON_CREATE) {
        dispatcher.setOnBackInvokedDispatcher(owner.getOnBackInvokedDispatcher());
      }
    };
  }

  @Override
  public void run() {
    // A lifecycle replays past events to a new observer, so this still reaches ON_CREATE when it
    // runs after the activity was created.
    owner.getLifecycle().addObserver(backInvokedObserver(dispatcher, owner));
  }
}

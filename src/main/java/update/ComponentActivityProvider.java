/*
 * A Kotlin no-argument function that, depending on kind, fetches or builds an object from a
 * ComponentActivity. By kind it returns view model factories, stores and creation extras, a
 * saved-state factory, a fully-drawn report, a FullyDrawnReporter, or an OnBackPressedDispatcher.
 * Kinds 0–2 and 3–5 return the same three values.
 */
package update;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.activity.ComponentActivity;
import androidx.activity.FullyDrawnReporter;
import androidx.activity.OnBackPressedDispatcher;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.SavedStateViewModelFactory;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import tasks.DispatchRunnable;

public final class ComponentActivityProvider extends Lambda implements Function0 {
  public final int kind;
  public final ComponentActivity activity;
  public ComponentActivityProvider(ComponentActivity owner, int kind) {
    super(0);
    this.kind = kind;
    this.activity = owner;
  }
  @Override
  public final Object invoke() {
    switch (this.kind) {
      case 0:
        return this.activity.getDefaultViewModelProviderFactory();
      case 1:
        return this.activity.getViewModelStore();
      case 2:
        return this.activity.getDefaultViewModelCreationExtras();
      case 3:
        return this.activity.getDefaultViewModelProviderFactory();
      case 4:
        return this.activity.getViewModelStore();
      case 5:
        return this.activity.getDefaultViewModelCreationExtras();
      case 6: {
        ComponentActivity owner = this.activity;
        // The saved-state factory is seeded with the extras of the launching intent, or with null
        // when the activity has no intent.
        return new SavedStateViewModelFactory(owner.getApplication(), owner, owner.getIntent() != null ? owner.getIntent().getExtras() : null);
      }
      case 7:
        // Kind 7 is the callback that the reporter built in kind 8 runs, so a completed report
        // ends in the activity's own reportFullyDrawn.
        this.activity.reportFullyDrawn();
        return Unit.INSTANCE;
      case 8: {
        ComponentActivity owner = this.activity;
        // Runnable::run as the executor runs the reporter's work at once on the calling thread.
        return new FullyDrawnReporter(Runnable::run, new ComponentActivityProvider(owner, 7));
      }
      default: {
        ComponentActivity owner = this.activity;
        // When no registered callback handles back, the dispatcher falls back to finishing the
        // activity.
        final OnBackPressedDispatcher dispatcher = new OnBackPressedDispatcher(owner::finish);
        // On API 33 and later, the dispatcher is tied to back-invoked callbacks through a
        // lifecycle observer. Observers must be added on the main thread, so a call from another
        // thread posts the wiring to the main looper.
        if (Build.VERSION.SDK_INT >= 33) {
          if (!Intrinsics.areEqual(Looper.myLooper(), Looper.getMainLooper())) {
            new Handler(Looper.getMainLooper()).post(new DispatchRunnable(owner, 1, dispatcher));
          } else {
            LifecycleEventObserver observer = DispatchRunnable.backInvokedObserver(dispatcher, owner);
            owner.getLifecycle().addObserver(observer);
          }
        }
        return dispatcher;
      }
    }
  }
}

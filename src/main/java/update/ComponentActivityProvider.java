package update;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.activity.ComponentActivity;
import androidx.activity.FullyDrawnReporter;
import androidx.activity.OnBackPressedDispatcher;
import androidx.lifecycle.SavedStateViewModelFactory;
import androidx.lifecycle.V_2;

import base.Unit;

import functions.Function0;

import runtime.Intrinsics;
import runtime.Lambda;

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
        return (V_2) this.activity.t.a();
      case 1:
        return this.activity.d();
      case 2:
        return this.activity.a();
      case 3:
        return (V_2) this.activity.t.a();
      case 4:
        return this.activity.d();
      case 5:
        return this.activity.a();
      case 6: {
        ComponentActivity owner = this.activity;
        return new SavedStateViewModelFactory(owner.getApplication(), owner, owner.getIntent() != null ? owner.getIntent().getExtras() : null);
      }
      case 7:
        this.activity.reportFullyDrawn();
        return Unit.INSTANCE;
      case 8: {
        ComponentActivity owner = this.activity;
        return new FullyDrawnReporter(owner.h, new ComponentActivityProvider(owner, 7));
      }
      default: {
        ComponentActivity owner = this.activity;
        final OnBackPressedDispatcher dispatcher = new OnBackPressedDispatcher(new androidx.activity.d(owner, 1));
        if (Build.VERSION.SDK_INT >= 33) {
          if (!Intrinsics.areEqual(Looper.myLooper(), Looper.getMainLooper())) {
            new Handler(Looper.getMainLooper()).post(new DispatchRunnable(owner, 1, dispatcher));
          } else {
            owner.getClass();
            androidx.activity.h observer = new androidx.activity.h(dispatcher, owner);
            owner.c.a(observer);
          }
        }
        return dispatcher;
      }
    }
  }
}

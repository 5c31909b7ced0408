/*
 * Provides two behaviours selected by kind. As a splash-screen condition, kind 0 keeps the splash
 * visible and every other kind lets it go. As a listener notifier, kinds 4 to 7 send start, end,
 * cancel or pause.
 */
package update;

import androidx.core.splashscreen.SplashScreen.KeepOnScreenCondition;

import transition.ListenerNotifier;
import transition.StateListener;
import transition.StateSource;

public final class SplashNavigator implements KeepOnScreenCondition, ListenerNotifier {
  public final int kind;

  public SplashNavigator(int kind) {
    this.kind = kind;
  }

  public boolean shouldKeepOnScreen() {
    switch (this.kind) {
      case 0:
        return true;
      default:
        return false;
    }
  }

  @Override
  public void dispatch(StateListener listener, StateSource source, boolean flag) {
    switch (this.kind) {
      case 4:
        listener.onStart(source);
        break;
      case 5:
        listener.onEnd(source);
        break;
      case 6:
        listener.onCancel(source);
        break;
      case 7:
        listener.onPause();
        break;
      default:
        // Kinds 0 to 3 and any kind above 7 fall here, so they always send resume.
        listener.onResume();
        break;
    }
  }
}

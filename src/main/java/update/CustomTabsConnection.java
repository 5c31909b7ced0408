/*
 * Waits for the browser's Custom Tabs service and then launches the URL from the application
 * context as a new task. The service connection serves only as the trigger.
 */
package update;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.Uri;
import android.os.IBinder;

import androidx.browser.customtabs.CustomTabsIntent;

/** Opens the URL in a Custom Tab once the browser's Custom Tabs service is connected. */
public final class CustomTabsConnection implements ServiceConnection {
  public final Activity activity;
  public final String url;
  /** The application context that starts the tab: the splash activity is gone by then. */
  public Context applicationContext;

  public CustomTabsConnection(Activity activity, String url) {
    this.activity = activity;
    this.url = url;
  }

  @Override
  public void onServiceConnected(ComponentName name, IBinder service) {
    CustomTabsIntent tab = new CustomTabsIntent.Builder().build();
    // Starting an activity from a context that is not an activity requires a new task.
    tab.intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    // applicationContext must be set before the service connects, because this is the only place
    // that reads it.
    tab.launchUrl(this.applicationContext, Uri.parse(this.url));
  }

  /**
   * Nothing needs undoing here, because the tab was launched when the connection was made.
   */
  @Override
  public void onServiceDisconnected(ComponentName name) {
  }
}

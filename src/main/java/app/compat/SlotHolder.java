/*
 * Serves two unrelated roles through four untyped slots, and each reader casts a slot to the type
 * its role stored there. The activity constructor inflates the download-progress layout and fills
 * the slots with a non-cancelable dialog and its views. The lazily made singleton queues message
 * bars. A bar's show reports back through onShown, which arms a timeout message on the main-looper
 * handler. A timeout or a dismissal ends in onDismissed, which promotes the waiting record from
 * fourth to third. onShown, onDismissed and the timeout take the lock object in first before
 * touching the records.
 */
package app.compat;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.snackbar.BaseTransientBottomBar;

import ir.privora.R;
import ir.privora.activity.MainActivity;

import snackbar.MessageBarCallback;
import snackbar.MessageBarRecord;

/**
 * Four slots. Made for an activity it is the download progress dialog: first the dialog, second
 * its progress bar, third the percent text, fourth the caption. Its single instance is the
 * message-bar manager: first the lock, second a handler on the main looper, third the record on
 * screen, fourth the record waiting for it.
 */
public final class SlotHolder {
  private static SlotHolder instance;
  public Object first;
  public Object second;
  public Object third;
  public Object fourth;

  public SlotHolder(MainActivity activity) {
    View view = activity.getLayoutInflater().inflate(R.layout.layout_download_progress, null);
    first = new AlertDialog.Builder(activity).setView(view).setCancelable(false).create();
    second = view.findViewById(R.id.downloadProgress);
    third = view.findViewById(R.id.downloadPercent);
    fourth = view.findViewById(R.id.downloadText);
  }

  private SlotHolder() {
    first = new Object();
    // Bound to the main looper, so timeouts and posted bar work run on the UI thread whichever
    // thread made the call.
    second = new Handler(Looper.getMainLooper(), this::handleTimeout);
  }

  public static synchronized SlotHolder getInstance() {
    if (instance == null) {
      instance = new SlotHolder();
    }
    return instance;
  }

  public boolean isCurrent(MessageBarCallback callback) {
    MessageBarRecord current = (MessageBarRecord) third;
    return current != null && callback != null && current.callbackRef.get() == callback;
  }

  /** Dismisses the record's bar when its time is up: indefinite stays, short, long, else milliseconds. */
  public void scheduleTimeout(MessageBarRecord record) {
    if (record.duration == BaseTransientBottomBar.LENGTH_INDEFINITE) {
      return;
    }
    // Positive durations are milliseconds. LENGTH_SHORT (-1) waits 1500 ms, and LENGTH_LONG (0) or
    // any other non-positive code waits 2750. For example, duration -1 waits 1500 ms and duration
    // 4000 waits 4000 ms.
    int millis = record.duration > 0 ? record.duration
        : record.duration == BaseTransientBottomBar.LENGTH_SHORT ? 1500 : AccessibilityTimeouts.LONG_DURATION_MS;
    Handler handler = (Handler) second;
    // The record is the message token, so this drops any earlier timeout for the same record
    // before arming the new one.
    handler.removeCallbacksAndMessages(record);
    handler.sendMessageDelayed(Message.obtain(handler, 0, record), millis);
  }

  /** Asks the record's bar to go; false when the bar no longer exists. */
  public boolean cancelRecord(MessageBarRecord record, int event) {
    MessageBarCallback callback = record.callbackRef.get();
    if (callback == null) {
      return false;
    }
    ((Handler) second).removeCallbacksAndMessages(record);
    callback.dismiss(event);
    return true;
  }

  public void showNextRecord() {
    MessageBarRecord next = (MessageBarRecord) fourth;
    if (next == null) {
      return;
    }
    // The waiting record becomes current. When its bar has already been collected, the slot is
    // emptied again at once and nothing shows.
    third = next;
    fourth = null;
    MessageBarCallback callback = next.callbackRef.get();
    if (callback != null) {
      callback.show();
    } else {
      third = null;
    }
  }

  /** The bar is on screen: its time starts. */
  public void onShown(MessageBarCallback callback) {
    synchronized (first) {
      if (isCurrent(callback)) {
        scheduleTimeout((MessageBarRecord) third);
      }
    }
  }

  /** The bar is gone: the waiting one shows. */
  public void onDismissed(MessageBarCallback callback) {
    synchronized (first) {
      if (isCurrent(callback)) {
        third = null;
        showNextRecord();
      }
    }
  }

  private boolean handleTimeout(Message message) {
    synchronized (first) {
      // Acts only for a record that is still current or waiting, so a timeout for a record already
      // replaced does nothing.
      if (third == message.obj || fourth == message.obj) {
        cancelRecord((MessageBarRecord) message.obj, BaseTransientBottomBar.BaseCallback.DISMISS_EVENT_TIMEOUT);
      }
    }
    // Returning true marks the message handled. Runnables posted to this handler never reach this
    // method, since Handler runs a message's own Runnable instead of its Callback.
    return true;
  }
}

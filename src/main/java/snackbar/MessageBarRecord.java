/*
 * Ties a duration to a bar through a weak reference, so a queued record never keeps a dropped bar
 * alive.
 */
package snackbar;

import java.lang.ref.WeakReference;

/** A bar known to the manager, with how long it stays up. */
public final class MessageBarRecord {
  public int duration;
  public final WeakReference<MessageBarCallback> callbackRef;

  public MessageBarRecord(int duration, MessageBarCallback callback) {
    this.duration = duration;
    this.callbackRef = new WeakReference<>(callback);
  }
}

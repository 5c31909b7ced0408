/*
 * Lets the manager show or dismiss a bar without holding the bar itself.
 */
package snackbar;

/** What the message-bar manager asks of a bar. */
public interface MessageBarCallback {
  void show();

  void dismiss(int event);
}

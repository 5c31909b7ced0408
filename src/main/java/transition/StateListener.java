/*
 * Receives a source's changes: start, end and cancel come with the source, while pause and resume
 * come without it.
 */
package transition;

public interface StateListener {
  void onStart(StateSource source);

  void onEnd(StateSource source);

  void onCancel(StateSource source);

  void onPause();

  void onResume();
}

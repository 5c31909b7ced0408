/*
 * Wraps one listener call, so the same loop can deliver different state changes.
 */
package transition;

/** Tells a listener of one kind of state change of source. */
public interface ListenerNotifier {
  void dispatch(StateListener listener, StateSource source, boolean flag);
}

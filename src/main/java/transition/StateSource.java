package transition;

/** Something whose state changes are told to StateListeners. */
public interface StateSource {
}

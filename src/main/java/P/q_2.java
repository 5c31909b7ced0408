package P;

/** What an item animator knows of a holder before and after a change. */
public final class q_2 {
}

package ir.privora.animation;

import java.util.ArrayList;

/** The recycler: scrapped holders, and the pool of holders to use again. */
public final class N_2 {
  public final ArrayList<W_2> scrap = new ArrayList<>();
  public final ArrayList<W_2> pool = new ArrayList<>();

  /** Takes the holder out of the scrap. */
  public void j(W_2 holder) {
    scrap.remove(holder);
  }

  /** Puts the holder in the pool. */
  public void g(W_2 holder) {
    holder.r = null;
    pool.add(holder);
  }
}

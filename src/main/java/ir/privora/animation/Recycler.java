/*
 * Keeps two holder lists, the scrap and a pool of free holders. Recycling moves a holder into the
 * pool and detaches it from its owner.
 */
package ir.privora.animation;

import java.util.ArrayList;

/** The recycler: scrapped holders, and the pool of holders to use again. */
public final class Recycler {
  public final ArrayList<ViewHolder> scrap = new ArrayList<>();
  public final ArrayList<ViewHolder> pool = new ArrayList<>();

  /** Takes the holder out of the scrap. */
  public void unscrapView(ViewHolder holder) {
    scrap.remove(holder);
  }

  /** Puts the holder in the pool. */
  public void recycleViewHolder(ViewHolder holder) {
    // Cleared so a pooled holder no longer points at the recycler view it left.
    holder.ownerRecyclerView = null;
    pool.add(holder);
  }
}

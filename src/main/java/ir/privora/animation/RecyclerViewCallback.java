/*
 * Gives the animation classes a narrow handle on a RecyclerView and forwards child removal to it.
 */
package ir.privora.animation;

import androidx.recyclerview.widget.RecyclerView;

/** The recycler view's side: told when animations end, and removes its children. */
public final class RecyclerViewCallback {
  public final RecyclerView recyclerView;

  public RecyclerViewCallback(RecyclerView recyclerView) {
    this.recyclerView = recyclerView;
  }

  /** Removes the child at index. */
  public void removeViewAt(int index) {
    // The index is a child position in the view group, which is what RecyclerView.removeViewAt
    // takes.
    recyclerView.removeViewAt(index);
  }
}

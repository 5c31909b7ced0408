package ir.privora.animation;

import androidx.recyclerview.widget.RecyclerView;

/** The recycler view's side: told when animations end, and removes its children. */
public final class y_2 {
  public final RecyclerView a;

  public y_2(RecyclerView recyclerView) {
    this.a = recyclerView;
  }

  /** Removes the child at index. */
  public void h(int index) {
    a.removeViewAt(index);
  }
}

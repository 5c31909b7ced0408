/*
 * Keeps a recycler view's hidden-child state: hidden positions as bits, hidden views as a list,
 * and the callback for acting on views.
 */
package ir.privora.animation;

import android.view.View;

import java.util.ArrayList;

/** The child helper: which children are hidden, by index in bucket and by view. */
public final class ChildHelper {
  public final RecyclerViewCallback callback;
  public final Bucket bucket = new Bucket();
  public final ArrayList<View> hiddenViews = new ArrayList<>();

  public ChildHelper(RecyclerViewCallback callback) {
    this.callback = callback;
  }

  /** The view is no longer hidden. */
  public void unhideView(View view) {
    // Removes the first matching entry. A view that is not in the list leaves it unchanged.
    hiddenViews.remove(view);
  }
}

// Stand-in for androidx RecyclerView: the served one has none of the members that ItemAnimator
// calls in public form. It keeps its children, their holders and the
// layout-suppression count.
package androidx.recyclerview.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import ir.privora.animation.ChildHelper;
import ir.privora.animation.Recycler;
import ir.privora.animation.RecyclerViewCallback;
import ir.privora.animation.ViewHolder;

public class RecyclerView extends ViewGroup {
  /** Holds the children, hidden ones included. */
  public final ChildHelper childHelper = new ChildHelper(new RecyclerViewCallback(this));
  public final Recycler recycler = new Recycler();
  private int interceptRequestLayoutDepth;

  public RecyclerView(Context context) {
    super(context);
  }

  /** A child's layout params carry its holder. */
  public static class LayoutParams extends ViewGroup.LayoutParams {
    public final ViewHolder holder;

    public LayoutParams(ViewHolder holder) {
      super(MATCH_PARENT, WRAP_CONTENT);
      this.holder = holder;
    }
  }

  /** The holder of a child view. */
  public static ViewHolder getChildViewHolder(View view) {
    return ((LayoutParams) view.getLayoutParams()).holder;
  }

  /** The holder's position among the children, -1 when it is not one. */
  public int indexOfHolder(ViewHolder holder) {
    return indexOfChild(holder.itemView);
  }

  /** Holds back layout requests until the matching stopInterceptRequestLayout. */
  public void startInterceptRequestLayout() {
    interceptRequestLayoutDepth++;
  }

  /** Ends a startInterceptRequestLayout; the last one lays out again when asked to. */
  public void stopInterceptRequestLayout(boolean performLayout) {
    interceptRequestLayoutDepth--;
    if (interceptRequestLayoutDepth == 0 && performLayout) {
      requestLayout();
    }
  }

  @Override
  public void removeDetachedView(View child, boolean animate) {
    super.removeDetachedView(child, animate);
  }

  @Override
  protected void onLayout(boolean changed, int l, int t, int r, int b) {
    for (int i = 0; i < getChildCount(); i++) {
      View child = getChildAt(i);
      // Stacks the children top to bottom at their measured heights; the real RecyclerView leaves
      // child layout to its LayoutManager.
      child.layout(0, t, r - l, t + child.getMeasuredHeight());
      t += child.getMeasuredHeight();
    }
  }
}

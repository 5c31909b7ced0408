// Stand-in for androidx RecyclerView: the served one has none of the members that ItemAnimator
// calls (F, c0, d0, g, d_2, I) in public form. It keeps its children, their holders and the
// layout-suppression count.
package androidx.recyclerview.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import P.l_2;
import ir.privora.animation.N_2;
import ir.privora.animation.W_2;
import ir.privora.animation.y_2;

public class RecyclerView extends ViewGroup {
  /** Holds the children, hidden ones included. */
  public final l_2 g = new l_2(new y_2(this));
  public final N_2 d_2 = new N_2();
  private int interceptRequestLayoutDepth;

  public RecyclerView(Context context) {
    super(context);
  }

  /** A child's layout params carry its holder. */
  public static class LayoutParams extends ViewGroup.LayoutParams {
    public final W_2 holder;

    public LayoutParams(W_2 holder) {
      super(MATCH_PARENT, WRAP_CONTENT);
      this.holder = holder;
    }
  }

  /** The holder of a child view. */
  public static W_2 I(View view) {
    return ((LayoutParams) view.getLayoutParams()).holder;
  }

  /** The holder's position among the children, -1 when it is not one. */
  public int F(W_2 holder) {
    return indexOfChild(holder.a);
  }

  /** Holds back layout requests until the matching d0. */
  public void c0() {
    interceptRequestLayoutDepth++;
  }

  /** Ends a c0; the last one lays out again when asked to. */
  public void d0(boolean performLayout) {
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
      child.layout(0, t, r - l, t + child.getMeasuredHeight());
      t += child.getMeasuredHeight();
    }
  }
}

package P;

import android.view.View;

import ir.privora.animation.y_2;

import java.util.ArrayList;

import x1.b_2;

/** The child helper: which children are hidden, by index in e and by view. */
public final class l_2 {
  public final y_2 d_2;
  public final b_2 e = new b_2();
  public final ArrayList<View> hiddenViews = new ArrayList<>();

  public l_2(y_2 callback) {
    this.d_2 = callback;
  }

  /** The view is no longer hidden. */
  public void H(View view) {
    hiddenViews.remove(view);
  }
}

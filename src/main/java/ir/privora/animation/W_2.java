package ir.privora.animation;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A view holder: an item view, its flags and the recycler view it belongs to. */
public class W_2 {
  public final View a;
  /** Flags: 4 invalid, 0x10 kept as a child, 0x100 temporarily detached. */
  public int j;
  public RecyclerView r;
  /** The holder this one shadows during a change animation, and the one shadowing it. */
  public W_2 h;
  public W_2 i;
  private int recyclableDepth;

  public W_2(View itemView) {
    this.a = itemView;
    itemView.setLayoutParams(new RecyclerView.LayoutParams(this));
  }

  /** Whether the holder's data is invalid. */
  public final boolean g() {
    return (j & 4) != 0;
  }

  /** Whether the view is detached for now. */
  public final boolean k() {
    return (j & 0x100) != 0;
  }

  /** Paired calls: false while something, such as an animation, still uses the holder. */
  public final void o(boolean recyclable) {
    recyclableDepth = recyclable ? Math.max(0, recyclableDepth - 1) : recyclableDepth + 1;
    j = recyclableDepth == 0 ? j & ~0x10 : j | 0x10;
  }
}

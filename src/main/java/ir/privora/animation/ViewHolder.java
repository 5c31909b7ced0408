/*
 * Pairs an item view with a state bitmask and change-animation links. Recyclability is a nesting
 * counter that mirrors itself into the 0x10 flag.
 */
package ir.privora.animation;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A view holder: an item view, its flags and the recycler view it belongs to. */
public class ViewHolder {
  public final View itemView;
  /** Flags: 4 invalid, 0x10 kept as a child, 0x100 temporarily detached. */
  public int flags;
  public RecyclerView ownerRecyclerView;
  /** The holder this one shadows during a change animation, and the one shadowing it. */
  public ViewHolder shadowedHolder;
  public ViewHolder shadowingHolder;
  /**
   * Counts unmatched setIsRecyclable(false) calls and never goes below zero.
   */
  private int recyclableDepth;

  public ViewHolder(View itemView) {
    this.itemView = itemView;
    itemView.setLayoutParams(new RecyclerView.LayoutParams(this));
  }

  /** Whether the holder's data is invalid. */
  public final boolean isInvalid() {
    return (flags & 4) != 0;
  }

  /** Whether the view is detached for now. */
  public final boolean isTmpDetached() {
    return (flags & 0x100) != 0;
  }

  /** Paired calls: false while something, such as an animation, still uses the holder. */
  public final void setIsRecyclable(boolean recyclable) {
    // For example, false, false gives depth 2 and sets 0x10. Then true, true clears it, and an
    // extra true keeps the depth at 0.
    recyclableDepth = recyclable ? Math.max(0, recyclableDepth - 1) : recyclableDepth + 1;
    flags = recyclableDepth == 0 ? flags & ~0x10 : flags | 0x10;
  }
}

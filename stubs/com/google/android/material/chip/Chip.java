// Stand-in for Material Components' Chip: the served Chip has none of the members that the chip/
// helpers call (g, j, k, y, c(), a(Chip)). It wires those helpers the way a chip widget does.
package com.google.android.material.chip;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.view.ViewCompat;

import chip.ChipAccessibilityHelper;
import chip.ChipCheckedListener;
import chip.ChipDrawable;
import chip.ChipOutlineProvider;
import chip.ChipStateCallback;

public class Chip extends AppCompatCheckBox {
  /** Empty bounds, for the chip body's virtual view. */
  public static final Rect y = new Rect();
  public ChipDrawable g;
  /** Listens to clicks on the close icon. */
  public View.OnClickListener j;
  /** The checked listener of the group that holds this chip. */
  public CompoundButton.OnCheckedChangeListener k;
  public final ChipStateCallback fontCallback = new ChipStateCallback(0, this);
  private CharSequence closeIconContentDescription;

  public Chip(Context context) {
    this(context, null);
  }

  public Chip(Context context, AttributeSet attrs) {
    super(context, attrs);
    g = new ChipDrawable();
    setBackground(g);
    setOnCheckedChangeListener(new ChipCheckedListener(this));
    setOutlineProvider(new ChipOutlineProvider(this));
    ViewCompat.setAccessibilityDelegate(this, new ChipAccessibilityHelper(this, this));
  }

  /** Whether the chip has a close icon. */
  public boolean c() {
    return g != null && g.closeIcon != null;
  }

  /** The close icon's bounds: a square at the chip's end, empty without one. */
  public static Rect a(Chip chip) {
    Rect bounds = new Rect();
    if (chip.c()) {
      bounds.set(chip.getWidth() - chip.getHeight(), 0, chip.getWidth(), chip.getHeight());
    }
    return bounds;
  }

  public CharSequence getCloseIconContentDescription() {
    return closeIconContentDescription;
  }

  public void setCloseIconContentDescription(CharSequence description) {
    closeIconContentDescription = description;
  }
}

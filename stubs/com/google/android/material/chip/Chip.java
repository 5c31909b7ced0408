// Stand-in for Material Components' Chip: the served Chip has none of the members that the chip/
// helpers call in public form. It wires those helpers the way a chip widget does.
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
  public static final Rect EMPTY_BOUNDS = new Rect();
  public ChipDrawable chipDrawable;
  /** Listens to clicks on the close icon. */
  public View.OnClickListener onCloseIconClickListener;
  /** The checked listener of the group that holds this chip. */
  public CompoundButton.OnCheckedChangeListener onCheckedChangeListenerInternal;
  public final ChipStateCallback fontCallback = new ChipStateCallback(0, this);
  private CharSequence closeIconContentDescription;

  public Chip(Context context) {
    this(context, null);
  }

  public Chip(Context context, AttributeSet attrs) {
    super(context, attrs);
    chipDrawable = new ChipDrawable();
    setBackground(chipDrawable);
    setOnCheckedChangeListener(new ChipCheckedListener(this));
    setOutlineProvider(new ChipOutlineProvider(this));
    ViewCompat.setAccessibilityDelegate(this, new ChipAccessibilityHelper(this));
  }

  /** Whether the chip has a close icon. */
  public boolean hasCloseIcon() {
    return chipDrawable != null && chipDrawable.closeIcon != null;
  }

  /** The close icon's bounds: a square at the chip's end, empty without one. */
  public static Rect getCloseIconTouchBounds(Chip chip) {
    Rect bounds = new Rect();
    if (chip.hasCloseIcon()) {
      // Takes a height-sized square at the right edge, whatever the layout direction or padding;
      // the real Chip asks its ChipDrawable for the close icon's touch bounds.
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

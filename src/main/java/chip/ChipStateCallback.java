/*
 * Reacts to the result of an asynchronous font load for one of two targets, chosen by kind. Kind 0
 * targets a Chip, and any other kind targets a TextWidthHelper whose listener is a ChipDrawable.
 */
package chip;

import android.graphics.Typeface;

import com.google.android.material.chip.Chip;

import common.TaskCallback;

import text.TextSizeListener;
import text.TextWidthHelper;

public final class ChipStateCallback extends TaskCallback {
  public final int kind;
  public final Object target;

  public ChipStateCallback(int kind, Object target) {
    super();
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void onFailed(int reason) {
    // On failure, kind 0 does nothing. The helper kind marks its cached width dirty and makes the
    // drawable recompute its text size and redraw, so the fallback typeface is measured.
    switch (this.kind) {
      case 0:
        break;
      default:
        TextWidthHelper helper = (TextWidthHelper) this.target;
        helper.widthDirty = true;
        // When the listener reference yields null, only the dirty flag is set and no drawable is
        // refreshed.
        TextSizeListener callback = helper.listenerRef.get();
        if (callback != null) {
          ChipDrawable drawable = (ChipDrawable) callback;
          drawable.onTextSizeChange();
          drawable.invalidateSelf();
        }
        break;
    }
  }

  @Override
  public final void onLoaded(Typeface typeface, boolean fontResolvedSynchronously) {
    switch (this.kind) {
      case 0:
        Chip chip = (Chip) this.target;
        ChipDrawable chipDrawable = chip.chipDrawable;
        // Setting the text again makes the chip lay out with the new typeface. The drawable's text
        // is used when the drawable draws text itself, otherwise the chip's current text.
        chip.setText(chipDrawable.shouldDrawText ? chipDrawable.text : chip.getText());
        chip.requestLayout();
        chip.invalidate();
        break;
      default:
        // A font that resolved synchronously needs no refresh here; only a font that arrives later
        // marks the width dirty and refreshes the drawable.
        if (!fontResolvedSynchronously) {
          TextWidthHelper helper = (TextWidthHelper) this.target;
          helper.widthDirty = true;
          TextSizeListener callback = helper.listenerRef.get();
          if (callback != null) {
            ChipDrawable drawable = (ChipDrawable) callback;
            drawable.onTextSizeChange();
            drawable.invalidateSelf();
          }
        }
        break;
    }
  }
}

/*
 * Exposes a chip to accessibility services as up to two virtual views: id 0 for the chip body and
 * id 1 for its close icon. ExploreByTouchHelper first asks getVisibleVirtualViews which ids exist,
 * then calls onPopulateNodeForVirtualView to fill a node for each id. Hover lookup and actions on
 * virtual views are not handled here, so those methods return the no-op values.
 */
package chip;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat.AccessibilityActionCompat;
import androidx.customview.widget.ExploreByTouchHelper;

import com.google.android.material.R;
import com.google.android.material.chip.Chip;

import java.util.List;

/** Accessibility helper class for chip that supports virtual views for close icon. */
public final class ChipAccessibilityHelper extends ExploreByTouchHelper {
  /**
   * The chip whose close icon state, listener and text feed the virtual nodes.
   */
  public final Chip chip;

  public ChipAccessibilityHelper(Chip chip) {
    super(chip);
    this.chip = chip;
  }

  @Override
  protected int getVirtualViewAt(float x, float y) {
    // The chip does not pass hover events on, so no point maps to a virtual view.
    return INVALID_ID;
  }

  @Override
  protected boolean onPerformActionForVirtualView(int virtualViewId, int action, Bundle arguments) {
    return false;
  }

  @Override
  public final void getVisibleVirtualViews(List<Integer> arrayList) {
    // Id 0, the chip body, is always listed. Id 1 is added only when the chip has a close icon,
    // its drawable marks the icon visible, and a close-icon click listener is set.
    arrayList.add(0);
    Chip chip = this.chip;
    if (!chip.hasCloseIcon()) {
      return;
    }
    ChipDrawable chipDrawable = chip.chipDrawable;
    boolean closeIconVisible = false;
    if (chipDrawable != null && chipDrawable.closeIconVisible) {
      closeIconVisible = true;
    }
    if (!closeIconVisible || chip.onCloseIconClickListener == null) {
      return;
    }
    arrayList.add(1);
  }

  @Override
  public final void onPopulateNodeForVirtualView(int virtualViewId, AccessibilityNodeInfoCompat nodeInfo) {
    AccessibilityNodeInfo accessibilityNodeInfo = nodeInfo.unwrap();
    // Id 1 gets a label, the close icon's touch bounds, a click action and the chip's enabled
    // state, so it can be focused and activated on its own.
    if (virtualViewId == 1) {
      Chip chip = this.chip;
      CharSequence closeIconContentDescription = chip.getCloseIconContentDescription();
      if (closeIconContentDescription != null) {
        accessibilityNodeInfo.setContentDescription(closeIconContentDescription);
      } else {
        // Without an explicit description, the resource string is formatted with the chip text, or
        // with an empty string when the text is empty, and then trimmed of surrounding whitespace.
        CharSequence text = chip.getText();
        accessibilityNodeInfo.setContentDescription(
            chip.getContext().getString(R.string.mtrl_chip_close_icon_content_description, TextUtils.isEmpty(text) ? "" : text).trim());
      }
      accessibilityNodeInfo.setBoundsInParent(Chip.getCloseIconTouchBounds(chip));
      nodeInfo.addAction(AccessibilityActionCompat.ACTION_CLICK);
      accessibilityNodeInfo.setEnabled(chip.isEnabled());
      return;
    }
    // Every other id, including 0, gets an empty description and EMPTY_BOUNDS, so only the close
    // icon carries its own label and area.
    accessibilityNodeInfo.setContentDescription("");
    accessibilityNodeInfo.setBoundsInParent(Chip.EMPTY_BOUNDS);
  }
}

package chip;

import accessibility.NodeAction;
import accessibility.NodeInfo;

import android.graphics.Rect;
import android.text.TextUtils;
import android.view.accessibility.AccessibilityNodeInfo;

import com.google.android.material.chip.Chip;

import java.util.ArrayList;

import touch.VirtualViewHelper;

/** Accessibility helper class for chip that supports virtual views for close icon. */
public final class ChipAccessibilityHelper extends VirtualViewHelper {
  public final Chip chip;

  public ChipAccessibilityHelper(Chip chip0, Chip chip) {
    super(chip);
    this.chip = chip0;
  }

  @Override
  public final void collectVirtualViews(ArrayList arrayList) {
    arrayList.add(0);
    Rect rect = Chip.y;
    Chip chip = this.chip;
    if (!chip.c()) {
      return;
    }
    ChipDrawable chipDrawable = chip.g;
    boolean z4 = false;
    if (chipDrawable != null && chipDrawable.M) {
      z4 = true;
    }
    if (!z4 || chip.j == null) {
      return;
    }
    arrayList.add(1);
  }

  @Override
  public final void populateVirtualNode(int virtualViewId, NodeInfo nodeInfo) {
    AccessibilityNodeInfo accessibilityNodeInfo = nodeInfo.info;
    if (virtualViewId == 1) {
      Chip chip = this.chip;
      CharSequence closeIconContentDescription = chip.getCloseIconContentDescription();
      if (closeIconContentDescription != null) {
        accessibilityNodeInfo.setContentDescription(closeIconContentDescription);
      } else {
        CharSequence text = chip.getText();
        accessibilityNodeInfo.setContentDescription(
            chip.getContext().getString(2131755134, TextUtils.isEmpty(text) ? "" : text).trim());
      }
      accessibilityNodeInfo.setBoundsInParent(Chip.a(chip));
      nodeInfo.addAction(NodeAction.CLICK);
      accessibilityNodeInfo.setEnabled(chip.isEnabled());
      return;
    }
    accessibilityNodeInfo.setContentDescription("");
    accessibilityNodeInfo.setBoundsInParent(Chip.y);
  }
}

package accessibility;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat.AccessibilityActionCompat;

/** An action that an accessibility node offers. */
public final class NodeAction {
  public static final NodeAction CLICK = new NodeAction(AccessibilityActionCompat.ACTION_CLICK);
  public final AccessibilityActionCompat action;

  public NodeAction(AccessibilityActionCompat action) {
    this.action = action;
  }
}

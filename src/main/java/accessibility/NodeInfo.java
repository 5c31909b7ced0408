package accessibility;

import android.view.accessibility.AccessibilityNodeInfo;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

/** The accessibility node of a virtual view, as it is filled in. */
public final class NodeInfo {
  public final AccessibilityNodeInfoCompat compat;
  public final AccessibilityNodeInfo info;

  public NodeInfo(AccessibilityNodeInfoCompat compat) {
    this.compat = compat;
    this.info = compat.unwrap();
  }

  public void addAction(NodeAction action) {
    compat.addAction(action.action);
  }
}

package touch;

import android.os.Bundle;
import android.view.View;

import accessibility.NodeInfo;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.customview.widget.ExploreByTouchHelper;

import java.util.ArrayList;
import java.util.List;

/** Gives accessibility services virtual views inside host, listed and described by the subclass. */
public abstract class VirtualViewHelper extends ExploreByTouchHelper {
  public VirtualViewHelper(View host) {
    super(host);
  }

  public abstract void collectVirtualViews(ArrayList arrayList);

  public abstract void populateVirtualNode(int virtualViewId, NodeInfo nodeInfo);

  @Override
  protected int getVirtualViewAt(float x, float y) {
    // The host does not pass hover events on, so no point maps to a virtual view.
    return INVALID_ID;
  }

  @Override
  protected void getVisibleVirtualViews(List<Integer> virtualViewIds) {
    ArrayList ids = new ArrayList();
    collectVirtualViews(ids);
    virtualViewIds.addAll(ids);
  }

  @Override
  protected void onPopulateNodeForVirtualView(int virtualViewId, AccessibilityNodeInfoCompat node) {
    populateVirtualNode(virtualViewId, new NodeInfo(node));
  }

  @Override
  protected boolean onPerformActionForVirtualView(int virtualViewId, int action, Bundle arguments) {
    return false;
  }
}

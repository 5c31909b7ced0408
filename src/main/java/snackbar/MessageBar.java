/*
 * Builds a bar from content wrapped in a frame and gives the manager a callback to show or dismiss
 * it. Both actions post to the manager's main-looper handler and attach or detach the frame at the
 * bottom of parent. Each then reports back, so the manager can start the timeout or move on to the
 * next bar.
 */
package snackbar;

import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityManager;
import android.widget.FrameLayout;

import app.compat.SlotHolder;

import com.google.android.material.R;
import com.google.android.material.snackbar.ContentViewCallback;

/** A message bar at the bottom of parent; SlotHolder.getInstance() shows one at a time. */
public final class MessageBar {
  public static final int[] STYLE_ATTRS = {R.attr.snackbarButtonStyle, R.attr.snackbarTextViewStyle};
  public final ViewGroup parent;
  public final ViewGroup view;
  public final ContentViewCallback contentViewCallback;
  public final AccessibilityManager accessibilityManager;
  public int duration;

  public final MessageBarCallback managerCallback = new MessageBarCallback() {
    @Override
    public void show() {
      // Posting keeps the view change on the main thread even when the manager calls from
      // elsewhere.
      mainHandler().post(() -> {
        parent.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        contentViewCallback.animateContentIn(0, 250);
        // Inside the lambda, this is the anonymous callback, the same object the record refers to,
        // so isCurrent can match it.
        SlotHolder.getInstance().onShown(this);
      });
    }

    @Override
    public void dismiss(int event) {
      mainHandler().post(() -> {
        parent.removeView(view);
        // Reported only after removal, so the next bar shows once this one's view is gone.
        SlotHolder.getInstance().onDismissed(this);
      });
    }
  };

  public MessageBar(Context context, ViewGroup parent, View content, ContentViewCallback contentViewCallback) {
    this.parent = parent;
    this.contentViewCallback = contentViewCallback;
    this.view = new FrameLayout(context);
    this.view.addView(content);
    this.accessibilityManager = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
  }

  private static Handler mainHandler() {
    return (Handler) SlotHolder.getInstance().second;
  }
}

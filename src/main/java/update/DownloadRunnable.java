/*
 * Runs the update download on whatever thread executes it and handles a failed download. When the
 * download throws, it dismisses the progress dialog and deletes the partial file through the
 * FileProvider authority. It then builds a long message bar under the nearest suitable parent of
 * the activity content view. Finally it queues the bar with the shared SlotHolder manager, either
 * updating the record already shown or queueing it next.
 */
package update;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.FileProvider;

import app.compat.AccessibilityTimeouts;
import app.compat.SlotHolder;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.SnackbarContentLayout;

import common.TaskCallback;

import androidx.appcompat.app.AlertDialog;

import ir.privora.R;
import ir.privora.activity.MainActivity;

import kotlin.jvm.internal.Intrinsics;

import snackbar.MessageBar;
import snackbar.MessageBarCallback;
import snackbar.MessageBarRecord;

import java.io.File;

public final class DownloadRunnable implements Runnable {
  public final SlotHolder progress;
  public final String url;
  public final File file;
  public final MainActivity activity;

  public DownloadRunnable(String url, File file, SlotHolder progress, MainActivity activity) {
    this.url = url;
    this.file = file;
    this.progress = progress;
    this.activity = activity;
  }

  @Override
  public final void run() {
    String url = this.url;
    File file = this.file;
    SlotHolder progress = this.progress;
    MainActivity activity = this.activity;
    Intrinsics.checkNotNullParameter(url, "$url");
    Intrinsics.checkNotNullParameter(file, "$file");
    Intrinsics.checkNotNullParameter(progress, "$progress");
    Intrinsics.checkNotNullParameter(activity, "this$0");
    try {
      // Progress and completion are reported through DownloadProgressCallback; only an exception
      // leads into the cleanup below.
      TaskCallback.download(url, file, new DownloadProgressCallback(activity, progress, file));
    } catch (Exception e) {
      ((AlertDialog) progress.first).dismiss();
      if (file.exists()) {
        // The partial APK is deleted, so the exists() check in UpdateDialogClickListener will not
        // install an incomplete file on the next click.
        activity.getContentResolver().delete(FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", file), null, null);
      }
      View view = activity.getWindow().getDecorView().getRootView().findViewById(android.R.id.content);
      Intrinsics.checkNotNullExpressionValue(view, "findViewById(...)");
      CharSequence text = view.getResources().getText(R.string.download_error);
      ViewGroup suitableParent = null;
      // Walks up from the content view. A CoordinatorLayout ends the walk at once; otherwise the
      // last FrameLayout seen is kept, and the walk stops at the one with the content id. Example:
      // if the content view is itself such a FrameLayout, the first pass picks it and breaks.
      while (!(view instanceof CoordinatorLayout)) {
        if (view instanceof FrameLayout) {
          suitableParent = (ViewGroup) view;
          if (view.getId() == android.R.id.content) {
            break;
          }
        }
        ViewParent tempParent = view.getParent();
        view = tempParent instanceof View ? (View) tempParent : null;
        if (view == null) {
          break;
        }
      }
      if (view instanceof CoordinatorLayout) {
        suitableParent = (ViewGroup) view;
      }
      // Reached only when the walk meets neither a CoordinatorLayout nor a FrameLayout before the
      // root.
      if (suitableParent == null) {
        throw new IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.");
      }
      ViewGroup parent = suitableParent;
      Context context = parent.getContext();
      LayoutInflater inflater = LayoutInflater.from(context);
      TypedArray a = context.obtainStyledAttributes(MessageBar.STYLE_ATTRS);
      int snackbarButtonStyleResId = a.getResourceId(0, -1);
      int snackbarTextViewStyleResId = a.getResourceId(1, -1);
      a.recycle();
      boolean hasSnackbarButtonStyle = snackbarButtonStyleResId != -1;
      boolean hasSnackbarTextViewStyle = snackbarTextViewStyleResId != -1;
      // The mtrl layout is used only when the theme defines both the button style and the text
      // view style; if either lookup returned -1, the design layout is inflated.
      int snackbarLayoutResId = !hasSnackbarButtonStyle || !hasSnackbarTextViewStyle ? R.layout.design_layout_snackbar_include : R.layout.mtrl_layout_snackbar_include;
      View content = inflater.inflate(snackbarLayoutResId, parent, false);
      SnackbarContentLayout contentLayout = (SnackbarContentLayout) content;
      MessageBar snackbar = new MessageBar(context, parent, contentLayout, contentLayout);
      ((SnackbarContentLayout) snackbar.view.getChildAt(0)).getMessageView().setText(text);
      snackbar.duration = BaseTransientBottomBar.LENGTH_LONG;
      SlotHolder manager = SlotHolder.getInstance();
      int duration = snackbar.duration;
      // An indefinite duration is kept. On API 29 and later, any other duration is replaced by the
      // value AccessibilityTimeouts gives for the accessibility manager; below 29, LENGTH_LONG
      // stays.
      if (duration == BaseTransientBottomBar.LENGTH_INDEFINITE) {
        duration = BaseTransientBottomBar.LENGTH_INDEFINITE;
      } else if (Build.VERSION.SDK_INT >= 29) {
        duration = AccessibilityTimeouts.recommendedTimeout(snackbar.accessibilityManager);
      }
      MessageBarCallback callback = snackbar.managerCallback;
      Object lock = manager.first;
      // All queue changes happen under manager.first as the lock. In the manager, third holds the
      // record being shown, fourth the record waiting next, and second the Handler that runs
      // timeouts.
      synchronized (lock) {
        // If this bar is already showing, only its duration changes: pending timeout messages for
        // the record are removed and a new timeout is scheduled.
        if (manager.isCurrent(callback)) {
          MessageBarRecord current = (MessageBarRecord) manager.third;
          current.duration = duration;
          ((Handler) manager.second).removeCallbacksAndMessages(current);
          manager.scheduleTimeout((MessageBarRecord) manager.third);
        } else {
          MessageBarRecord next = (MessageBarRecord) manager.fourth;
          // A waiting record for the same callback is reused with the new duration, so the same
          // bar is never queued twice.
          if (next != null && callback != null && next.callbackRef.get() == callback) {
            ((MessageBarRecord) manager.fourth).duration = duration;
          } else {
            manager.fourth = new MessageBarRecord(duration, callback);
          }

          MessageBarRecord current = (MessageBarRecord) manager.third;
          // A record that is showing is asked to dismiss with the consecutive event, and the new
          // record stays queued. When nothing is showing, or cancelRecord returns false, the
          // current slot is cleared and the waiting record is shown at once.
          if (current == null || !manager.cancelRecord(current, BaseTransientBottomBar.BaseCallback.DISMISS_EVENT_CONSECUTIVE)) {
            manager.third = null;
            manager.showNextRecord();
          }
        }

        return;
      }
    }

  }
}

/*
 * Handles clicks on the update dialog, with mode fixed by the constructor used. Mode 0 closes the
 * dialog and either installs an APK already downloaded for this version or shows a progress dialog
 * and starts a DownloadRunnable on a new thread. Mode 1 finishes the activity for a forced update
 * and otherwise only closes the dialog.
 */
package update;

import android.view.View;
import android.widget.TextView;

import app.compat.SlotHolder;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import androidx.appcompat.app.AlertDialog;

import ir.privora.activity.MainActivity;
import ir.privora.model.AppUpdate;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;

public final class UpdateDialogClickListener implements View.OnClickListener {
  public final int mode;
  public final AlertDialog alertDialog;
  public final MainActivity activity;
  public final AppUpdate appUpdate;

  /**
   * Both constructors take the same three values; the argument order alone selects mode 0 or mode
   * 1.
   */
  public UpdateDialogClickListener(AlertDialog alertDialog, MainActivity activity, AppUpdate appUpdate) {
    this.mode = 0;
    this.alertDialog = alertDialog;
    this.activity = activity;
    this.appUpdate = appUpdate;
  }

  public UpdateDialogClickListener(AppUpdate appUpdate, MainActivity activity, AlertDialog alertDialog) {
    this.mode = 1;
    this.appUpdate = appUpdate;
    this.activity = activity;
    this.alertDialog = alertDialog;
  }

  @Override
  public final void onClick(View view) {
    AlertDialog alertDialog = this.alertDialog;
    MainActivity activity = this.activity;
    AppUpdate appUpdate = this.appUpdate;
    switch (this.mode) {
      case 0:
        Intrinsics.checkNotNullParameter(alertDialog, "$alertDialog");
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(appUpdate, "$appUpdate");
        alertDialog.dismiss();
        String downloadUrl = appUpdate.getUrl();
        String version = appUpdate.getVersionName();
        // getExternalFilesDir can return null when external storage is unavailable; then the click
        // only closes the dialog.
        File filesDir = activity.getExternalFilesDir("/");
        if (filesDir != null) {
          // The name depends only on the version name. For example, a finished download of version
          // 2.1 is stored as app-release-2.1.apk and reused without downloading again.
          File file = new File(filesDir.getAbsolutePath() + "/app-release-" + version + ".apk");
          if (file.exists()) {
            activity.apkFile = file;
            activity.launchInstaller();
          } else {
            // The text in fourth is always shown, while the bar and percent text are shown only
            // when present. The dialog opens before the thread starts, so progress reports find
            // the views ready.
            SlotHolder progress = new SlotHolder(activity);
            ((TextView) progress.fourth).setVisibility(View.VISIBLE);
            LinearProgressIndicator bar = (LinearProgressIndicator) progress.second;
            if (bar != null) {
              bar.setVisibility(View.VISIBLE);
            }
            TextView count = (TextView) progress.third;
            if (count != null) {
              count.setVisibility(View.VISIBLE);
            }
            ((AlertDialog) progress.first).show();
            (new Thread(new DownloadRunnable(downloadUrl, file, progress, activity))).start();
          }
        }
        break;
      default:
        Intrinsics.checkNotNullParameter(appUpdate, "$appUpdate");
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(alertDialog, "$alertDialog");
        // A forced update offers no skip: dismissing it closes the activity.
        if (appUpdate.isForce()) {
          activity.finish();
        } else {
          alertDialog.dismiss();
        }
    }
  }
}

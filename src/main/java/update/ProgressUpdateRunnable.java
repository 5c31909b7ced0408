/*
 * Applies one download progress report on the UI thread. It updates the percent text and progress
 * bar of the dialog held in SlotHolder. Once the download is finished, it closes the dialog and
 * launches the installer for the downloaded file.
 */
package update;

import android.widget.TextView;

import app.compat.SlotHolder;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import androidx.appcompat.app.AlertDialog;

import ir.privora.activity.MainActivity;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;

public final class ProgressUpdateRunnable implements Runnable {
  public final SlotHolder progress;
  public final long bytesRead;
  public final long totalBytes;
  public final boolean finished;
  public final MainActivity activity;
  public final File file;

  public ProgressUpdateRunnable(SlotHolder progress, long bytesRead, long totalBytes, boolean finished, MainActivity activity, File file) {
    this.progress = progress;
    this.bytesRead = bytesRead;
    this.totalBytes = totalBytes;
    this.finished = finished;
    this.activity = activity;
    this.file = file;
  }

  @Override
  public final void run() {
    SlotHolder progress = this.progress;
    Intrinsics.checkNotNullParameter(progress, "$progress");
    MainActivity activity = this.activity;
    Intrinsics.checkNotNullParameter(activity, "this$0");
    File file = this.file;
    Intrinsics.checkNotNullParameter(file, "$file");
    // The multiply comes first so integer division keeps precision: 512 of 2048 bytes gives 51200
    // / 2048 = 25, where 512 / 2048 * 100 would give 0.
    int percentage = (int)(100L * this.bytesRead / this.totalBytes);
    // SlotHolder slots: first holds the dialog, second the progress bar and third the percent
    // text. The two views may be null and are then skipped.
    TextView percentText = (TextView) progress.third;
    if (percentText != null) {
      percentText.setText(percentage + "%");
    }

    LinearProgressIndicator bar = (LinearProgressIndicator) progress.second;
    if (bar != null) {
      // Passing true animates the bar toward the new value instead of jumping to it.
      bar.setProgressCompat(percentage, true);
    }

    if (this.finished) {
      ((AlertDialog) progress.first).dismiss();
      // The file is stored on the activity before the installer is launched, the same order
      // UpdateDialogClickListener uses for an APK found on disk.
      activity.apkFile = file;
      activity.launchInstaller();
    }

  }
}

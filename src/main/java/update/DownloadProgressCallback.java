/*
 * Receives download progress as boxed values: bytes read, total bytes and a finished flag. Each
 * report is handed to runOnUiThread as a ProgressUpdateRunnable, so the dialog views are only
 * changed on the UI thread.
 */
package update;

import app.compat.SlotHolder;

import kotlin.Unit;

import kotlin.jvm.functions.Function3;

import ir.privora.activity.MainActivity;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;

public final class DownloadProgressCallback implements Function3 {
  public final MainActivity activity;
  public final SlotHolder progress;
  public final File file;

  public DownloadProgressCallback(MainActivity activity, SlotHolder progress, File file) {
    this.activity = activity;
    this.progress = progress;
    this.file = file;
  }

  @Override
  public final Object invoke(Object read, Object total, Object finished) {
    // Unboxing throws if an argument is null or of another type. The callback always returns Unit.
    long read_ = ((Long) read).longValue();
    long total_ = ((Long) total).longValue();
    boolean finished_ = ((Boolean) finished).booleanValue();
    MainActivity activity = this.activity;
    Intrinsics.checkNotNullParameter(activity, "this$0");
    SlotHolder progress = this.progress;
    Intrinsics.checkNotNullParameter(progress, "$progress");
    File file = this.file;
    Intrinsics.checkNotNullParameter(file, "$file");
    // A fresh runnable captures this report's values, so later reports cannot change one that is
    // still waiting to run.
    ProgressUpdateRunnable runnable = new ProgressUpdateRunnable(progress, read_, total_, finished_, activity, file);
    activity.runOnUiThread(runnable);
    return Unit.INSTANCE;
  }
}

/*
 * Serves two roles through the same target. As an activity-result callback it expects a
 * MainActivity and launches the installer on RESULT_OK. In commitContent it expects a View and
 * turns content committed by an input method into a ContentInfo passed to
 * ViewCompat.performReceiveContent.
 */
package update;

import android.app.Activity;
import android.content.ClipData;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;

import app.compat.CompatHolder;

import ir.privora.activity.MainActivity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.core.view.ContentInfoCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.inputmethod.InputConnectionCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;

import kotlin.jvm.internal.Intrinsics;

import shared.DefaultHolder;

import view.ContentBuilder;
import view.LegacyContentBuilder;

public final class InputContentHandler implements ActivityResultCallback {
  public final Object target;

  public InputContentHandler(Object target) {
    this.target = target;
  }

  public InputContentHandler() {
    this.target = DefaultHolder.INSTANCE;
  }

  @Override
  public final void onActivityResult(Object result) {
    ActivityResult data = (ActivityResult) result;
    MainActivity mainActivity = (MainActivity) this.target;
    Intrinsics.checkNotNullParameter(mainActivity, "this$0");
    Intrinsics.checkNotNullParameter(data, "result");
    // Any other result code, such as RESULT_CANCELED, leaves the installer unlaunched.
    if (data.getResultCode() == Activity.RESULT_OK) {
      mainActivity.launchInstaller();
    }
  }

  public boolean commitContent(InputContentInfoCompat inputContentInfoCompat, int flags, Bundle bundle) {
    // On API 25 and later with the read-grant flag set, URI permission is requested first. If that
    // request throws, the failure is logged and the content is rejected by returning false.
    if (Build.VERSION.SDK_INT >= 25 && (flags & InputConnectionCompat.INPUT_CONTENT_GRANT_READ_URI_PERMISSION) != 0) {
      try {
        inputContentInfoCompat.requestPermission();
      } catch (Exception e) {
        Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
        return false;
      }
      Object result = inputContentInfoCompat.unwrap();
      // The caller's bundle is copied rather than changed before the wrapped InputContentInfo is
      // added under the androidx extra key.
      if (bundle == null) {
        bundle = new Bundle();
      } else {
        bundle = new Bundle(bundle);
      }
      bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", (Parcelable) result);
    }
    // The clip carries the content's description and a single item holding its content URI.
    ClipData data = new ClipData(inputContentInfoCompat.getDescription(), new ClipData.Item(inputContentInfoCompat.getContentUri()));
    ContentBuilder builder;
    // API 31 and later build through CompatHolder; older versions fill the LegacyContentBuilder
    // fields directly. Both use source SOURCE_INPUT_METHOD.
    if (Build.VERSION.SDK_INT >= 31) {
      builder = new CompatHolder(data, ContentInfoCompat.SOURCE_INPUT_METHOD);
    } else {
      LegacyContentBuilder legacyBuilder = new LegacyContentBuilder();
      legacyBuilder.clip = data;
      legacyBuilder.source = ContentInfoCompat.SOURCE_INPUT_METHOD;
      builder = legacyBuilder;
    }
    builder.setLinkUri(inputContentInfoCompat.getLinkUri());
    builder.setExtras(bundle);
    // performReceiveContent returns the part of the payload that was not consumed, so true means
    // the view took all of it.
    return ViewCompat.performReceiveContent((View) this.target, builder.build()) == null;
  }
}

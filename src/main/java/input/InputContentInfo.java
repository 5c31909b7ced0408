package input;

import android.content.ClipDescription;
import android.net.Uri;

import androidx.core.view.inputmethod.InputContentInfoCompat;

/** Content that an input method commits: a content URI, its description and a link. */
public final class InputContentInfo {
  public final InputContentInfoCompat info;

  public InputContentInfo(InputContentInfoCompat info) {
    this.info = info;
  }

  public Uri getContentUri() {
    return info.getContentUri();
  }

  public ClipDescription getDescription() {
    return info.getDescription();
  }

  public Uri getLinkUri() {
    return info.getLinkUri();
  }

  public void requestPermission() {
    info.requestPermission();
  }

  public Object unwrap() {
    return info.unwrap();
  }
}

package view;

import android.view.View;

import androidx.core.view.ContentInfoCompat;
import androidx.core.view.ViewCompat;

public final class ViewHelper {
  private ViewHelper() {
  }

  /** Hands content to the view's receive-content listeners; returns what none of them took. */
  public static ContentInfoCompat performReceiveContent(View view, ContentInfoCompat content) {
    return ViewCompat.performReceiveContent(view, content);
  }
}

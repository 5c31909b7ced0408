package app.compat;

import android.view.accessibility.AccessibilityManager;

public final class AccessibilityTimeouts {
  private AccessibilityTimeouts() {
  }

  /** On API 29+: how long a long message with text stays up, as the accessibility settings ask. */
  public static int recommendedTimeout(AccessibilityManager manager) {
    return manager.getRecommendedTimeoutMillis(2750, AccessibilityManager.FLAG_CONTENT_TEXT);
  }
}

/*
 * One interface over the platform and legacy builders, so callers set the link and extras without
 * checking the API level.
 */
package view;

import android.net.Uri;
import android.os.Bundle;

import androidx.core.view.ContentInfoCompat;

/** Builds the content handed to a view's receive-content path. */
public interface ContentBuilder {
  void setLinkUri(Uri linkUri);

  void setExtras(Bundle extras);

  ContentInfoCompat build();
}

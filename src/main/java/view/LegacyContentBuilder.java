/*
 * Stores clip, source, link and extras in plain fields and assembles the content only when build
 * runs.
 */
package view;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;

import androidx.core.view.ContentInfoCompat;

/** The content builder below API 31: it keeps the parts until build. */
public final class LegacyContentBuilder implements ContentBuilder {
  public ClipData clip;
  public int source;
  public Uri linkUri;
  public Bundle extras;

  @Override
  public void setLinkUri(Uri linkUri) {
    this.linkUri = linkUri;
  }

  @Override
  public void setExtras(Bundle extras) {
    this.extras = extras;
  }

  @Override
  public ContentInfoCompat build() {
    // The caller sets clip and source as fields before build. Each call makes a fresh builder, so
    // every build returns a new content object.
    return new ContentInfoCompat.Builder(clip, source).setLinkUri(linkUri).setExtras(extras).build();
  }
}

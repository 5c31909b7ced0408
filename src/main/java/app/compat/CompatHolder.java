/*
 * Wraps a ContentInfoCompat.Builder behind ContentBuilder, so callers set the link and extras the
 * same way whichever builder they hold.
 */
package app.compat;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;

import androidx.core.view.ContentInfoCompat;

import view.ContentBuilder;

/** Made from a clip and a source, it builds the content that a view receives (API 31+). */
public final class CompatHolder implements ContentBuilder {
  public final ContentInfoCompat.Builder builder;

  public CompatHolder(ClipData clip, int source) {
    // The builder exists from construction, so each setter writes straight into it and build
    // reflects every call made so far.
    this.builder = new ContentInfoCompat.Builder(clip, source);
  }

  @Override
  public void setLinkUri(Uri linkUri) {
    builder.setLinkUri(linkUri);
  }

  @Override
  public void setExtras(Bundle extras) {
    builder.setExtras(extras);
  }

  @Override
  public ContentInfoCompat build() {
    return builder.build();
  }
}

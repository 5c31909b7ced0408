package app.compat;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;

import androidx.core.view.ContentInfoCompat;

import view.ContentBuilder;

/** Made from a clip and a source, it builds the content that a view receives (API 31+). */
public final class CompatHolder implements ContentBuilder {
  public final Object value;

  public CompatHolder(ClipData clip, int source) {
    this.value = new ContentInfoCompat.Builder(clip, source);
  }

  @Override
  public void setLinkUri(Uri linkUri) {
    ((ContentInfoCompat.Builder) value).setLinkUri(linkUri);
  }

  @Override
  public void setExtras(Bundle extras) {
    ((ContentInfoCompat.Builder) value).setExtras(extras);
  }

  @Override
  public ContentInfoCompat build() {
    return ((ContentInfoCompat.Builder) value).build();
  }
}

/*
 * Caches one text width per dirty cycle, and a font callback marks it dirty. The listener is held
 * weakly, so the helper never keeps its drawable alive.
 */
package text;

import android.graphics.Paint;
import android.text.TextPaint;

import chip.ChipStateCallback;

import java.lang.ref.WeakReference;

/** Measures a listener's text once until a font load marks the width dirty again. */
public final class TextWidthHelper {
  public final TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
  public final ChipStateCallback fontCallback = new ChipStateCallback(1, this);
  public final WeakReference<TextSizeListener> listenerRef;
  public boolean widthDirty = true;
  private float width;

  public TextWidthHelper(TextSizeListener listener) {
    this.listenerRef = new WeakReference<>(listener);
  }

  public float getTextWidth(CharSequence text) {
    if (widthDirty) {
      // A null text counts as width 0.
      width = text == null ? 0 : paint.measureText(text, 0, text.length());
      widthDirty = false;
    }
    return width;
  }
}

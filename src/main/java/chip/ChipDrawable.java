/*
 * Paints a chip as a pill. The height sets the corner radius, the text's left inset and the square
 * close-icon area at the right. The width is the cached text width plus one height. A font-driven
 * size change asks the hosting view to lay out again.
 */
package chip;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import text.TextSizeListener;
import text.TextWidthHelper;

/** A chip's background: a rounded shape, its text when it draws it, and a close icon at the end. */
public final class ChipDrawable extends Drawable implements TextSizeListener {
  /** Whether the close icon shows. */
  public boolean closeIconVisible;
  public Drawable closeIcon;
  /** Whether this draws the text rather than the chip. */
  public boolean shouldDrawText;
  public CharSequence text = "";
  public final TextWidthHelper textWidthHelper = new TextWidthHelper(this);
  private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

  /** The text's size changed: the chip lays out again. */
  @Override
  public void onTextSizeChange() {
    // Only a View callback can lay out again. With any other callback, or none, the change waits
    // for the next layout.
    if (getCallback() instanceof View) {
      ((View) getCallback()).requestLayout();
    }
  }

  @Override
  public int getIntrinsicWidth() {
    // For example, text 100 px wide in bounds 50 px high gives 150. When the text is not drawn,
    // only the height remains.
    return (int) textWidthHelper.getTextWidth(shouldDrawText ? text : "") + getBounds().height();
  }

  @Override
  public void getOutline(Outline outline) {
    // The radius is half the height, so the outline matches the drawn pill.
    outline.setRoundRect(getBounds(), getBounds().height() / 2f);
  }

  @Override
  public void draw(Canvas canvas) {
    Rect bounds = getBounds();
    paint.setColor(0xffe0e0e0);
    canvas.drawRoundRect(bounds.left, bounds.top, bounds.right, bounds.bottom, bounds.height() / 2f, bounds.height() / 2f, paint);
    if (shouldDrawText) {
      textWidthHelper.paint.setColor(0xff212121);
      // The text starts half a height in, clear of the rounded left end.
      canvas.drawText(text, 0, text.length(), bounds.left + bounds.height() / 2f, bounds.exactCenterY(), textWidthHelper.paint);
    }
    if (closeIconVisible && closeIcon != null) {
      // The icon gets a square as tall as the chip at the right edge. For 200 by 50 bounds, that
      // square runs from 150 to 200.
      closeIcon.setBounds(bounds.right - bounds.height(), bounds.top, bounds.right, bounds.bottom);
      closeIcon.draw(canvas);
    }
  }

  @Override
  public void setAlpha(int alpha) {
    paint.setAlpha(alpha);
  }

  @Override
  public void setColorFilter(ColorFilter colorFilter) {
    paint.setColorFilter(colorFilter);
  }

  @Override
  public int getOpacity() {
    // Translucent because the rounded corners leave transparent pixels.
    return PixelFormat.TRANSLUCENT;
  }
}

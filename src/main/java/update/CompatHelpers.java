/*
 * Static wrappers that give callers one class for newer platform and JDK calls.
 */
package update;

import android.content.res.Configuration;
import android.graphics.Canvas;
import android.graphics.RectF;

import api.ApiService;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.reflect.Method;

public abstract class CompatHelpers {

  /**
   * unreflectSpecial binds the handle with ApiService as the special caller, so invoking it runs
   * exactly that method implementation and skips any override.
   */
  public static MethodHandle createSpecialHandle(MethodHandles.Lookup lookup, Method method) throws IllegalAccessException {
    return lookup.unreflectSpecial(method, ApiService.class);
  }


  /**
   * Writes the public colorMode field of the configuration directly.
   */
  public static void setColorMode(Configuration config, int colorMode) {
    config.colorMode = colorMode;
  }


  /**
   * clipOutRect removes the bounds from the canvas clip region and requires API 26 or later.
   */
  public static void clipOutBounds(Canvas canvas, RectF bounds) {
    canvas.clipOutRect(bounds);
  }
}

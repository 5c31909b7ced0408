/*
 * Handles the result of the update check on the splash screen. A newer update opens MainActivity
 * with the update attached; otherwise the activity opens the incoming deep link or a default page.
 * The splash activity finishes in both cases.
 */
package update;

import android.content.Intent;
import android.net.Uri;

import api.ApiResult;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import ir.privora.activity.MainActivity;
import ir.privora.activity.SplashScreenActivity;
import ir.privora.model.AppUpdate;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class SplashUpdateCallback implements Function1 {
  public final SplashScreenActivity activity;

  public SplashUpdateCallback(SplashScreenActivity splashScreenActivity) {
    this.activity = splashScreenActivity;
  }

  @Override
  public final Object invoke(Object update) {
    ApiResult result = (ApiResult) update;
    SplashScreenActivity splashScreenActivity = this.activity;
    Intrinsics.checkNotNullParameter(splashScreenActivity, "this$0");
    Intrinsics.checkNotNullParameter(result, "it");
    AppUpdate appUpdate = (AppUpdate) result.data;
    // An update counts as newer only when its version code is above 18. Null result data, or a
    // code of 18 or less, skips the update screen.
    if (appUpdate != null && appUpdate.getVersionCode() > 18) {
      splashScreenActivity.startActivity(new Intent(splashScreenActivity, MainActivity.class).putExtra("update", (Serializable) appUpdate));
    } else {
      Uri data = splashScreenActivity.getIntent().getData();
      String host;
      if (data != null) {
        host = data.getHost();
      } else {
        host = null;
      }

      // The data URI of the incoming intent is opened only when it has a non-empty host; a missing
      // URI or an empty host falls back to the default page.
      splashScreenActivity.openUrl(host != null && host.length() != 0
          ? String.valueOf(splashScreenActivity.getIntent().getData())
          : "https://www.shop-home.example/main");
    }

    // Finishing here removes the splash from the back stack whichever branch ran.
    splashScreenActivity.finish();
    return Unit.INSTANCE;
  }
}

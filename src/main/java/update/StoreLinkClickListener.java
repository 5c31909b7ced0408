/*
 * Opens this app's store page when the update link is tapped. A substring match on the custom URL
 * picks one of three stores, checked in a fixed order. A view intent with that store's details
 * scheme and package is then started. If starting it throws, the custom URL itself is opened with
 * a plain view intent.
 */
package update;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import ir.privora.activity.MainActivity;
import ir.privora.model.AppUpdate;

import kotlin.jvm.internal.Intrinsics;

import strings.StringMatcher;

import viewmodel.SplashViewModel;

public final class StoreLinkClickListener implements View.OnClickListener {
  public final MainActivity activity;
  public final AppUpdate appUpdate;

  public StoreLinkClickListener(MainActivity activity, AppUpdate appUpdate) {
    this.activity = activity;
    this.appUpdate = appUpdate;
  }

  @Override
  public final void onClick(View view) {
    MainActivity mainActivity = this.activity;
    Intrinsics.checkNotNullParameter(mainActivity, "this$0");
    AppUpdate update = this.appUpdate;
    Intrinsics.checkNotNullParameter(update, "$appUpdate");
    SplashViewModel model = mainActivity.getSplashViewModel();
    String url = update.getCustomUrl();
    Intrinsics.checkNotNullParameter(url, "url");
    String packageName;
    String uriPrefix;
    // Order matters: a URL containing more than one store name uses the first match.
    if (StringMatcher.contains(url, "cafebazaar")) {
      packageName = "com.farsitel.bazaar";
      uriPrefix = "bazaar://details?id=";
    } else if (StringMatcher.contains(url, "myket")) {
      packageName = "ir.mservices.market";
      uriPrefix = "myket://details?id=";
    } else if (StringMatcher.contains(url, "google")) {
      packageName = "com.android.vending";
      uriPrefix = "market://details?id=";
    } else {
      uriPrefix = null;
      packageName = null;
    }
    try {
      Intent i = new Intent("android.intent.action.VIEW");
      i.setData(Uri.parse(uriPrefix + mainActivity.getPackageName()));
      // Setting the package limits the intent to that store app instead of offering a chooser.
      i.setPackage(packageName);
      mainActivity.startActivity(i);
    } catch (Exception e) {
      Uri fallbackUri;
      try {
        fallbackUri = Uri.parse(url);
      } catch (Exception parseError) {
        fallbackUri = null;
      }
      if (fallbackUri != null) {
        mainActivity.startActivity(new Intent("android.intent.action.VIEW", fallbackUri), null);
      }
    }
  }
}

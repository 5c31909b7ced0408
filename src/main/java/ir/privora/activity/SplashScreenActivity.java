/*
 * Shows the platform splash screen while a SplashViewModel coroutine runs, then passes the view
 * model's appUpdate LiveData values to SplashUpdateCallback, which receives this activity. openUrl
 * binds a Custom Tabs service connection that carries the URL and the application context.
 */
package ir.privora.activity;

import update.ComponentActivityProvider;
import update.SplashNavigator;
import update.CustomTabsConnection;

import update.SplashUpdateCallback;

import kotlin.coroutines.EmptyCoroutineContext;

import viewmodel.ViewModelCoroutineJob;

import viewmodel.SplashViewModel;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.BuildersKt;

import kotlinx.coroutines.CoroutineStart;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelLazy;

import androidx.appcompat.app.AppCompatActivity;

import databinding.SplashBinding;

import androidx.core.splashscreen.SplashScreen;


@SuppressLint("CustomSplashScreen")
public final class SplashScreenActivity extends AppCompatActivity {
    public final ViewModelLazy viewModel;
    public SplashBinding binding;

    public SplashScreenActivity() {
        ComponentActivityProvider factoryProducer = new ComponentActivityProvider(this, 3);
        // Going by the androidx ViewModelLazy parameter order, the providers built with 4, 3 and 5
        // are the store producer, the factory producer and the extras producer. The view model is
        // created on the first getValue and reused after that.
        this.viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(SplashViewModel.class), new ComponentActivityProvider(this, 4), factoryProducer, new ComponentActivityProvider(this, 5));
    }

    public final void openUrl(String url) {
        bindCustomTabs(url);
    }

    public final void bindCustomTabs(String url) {
        CustomTabsConnection customTabsConnection = new CustomTabsConnection(this, url);
        customTabsConnection.applicationContext = getApplicationContext();
        // The intent names only the Custom Tabs service action. Setting the package limits binding
        // to Chrome, and because the constant is never empty, the package is always set.
        Intent intent = new Intent("android.support.customtabs.action.CustomTabsService");
        String chromePackage = "com.android.chrome";
        String packageName = TextUtils.isEmpty(chromePackage) ? null : chromePackage;
        if (packageName != null) {
            intent.setPackage(packageName);
        }
        bindService(intent, customTabsConnection, Context.BIND_AUTO_CREATE | Context.BIND_WAIVE_PRIORITY);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // installSplashScreen runs before super.onCreate. The splash stays visible for as long as
        // the navigator's keep-on-screen condition holds.
        SplashScreen helper = SplashScreen.installSplashScreen(this);
        
        
        SplashNavigator navigator = new SplashNavigator(0);
        helper.setKeepOnScreenCondition(navigator);
        
        super.onCreate(savedInstanceState);
        SplashViewModel splashViewModel = (SplashViewModel) this.viewModel.getValue();
        ViewModelCoroutineJob block = new ViewModelCoroutineJob(splashViewModel, null);
        // The job runs in viewModelScope, so it is cancelled when the view model is cleared, not
        // when this activity is recreated.
        BuildersKt.launch(ViewModelKt.getViewModelScope(splashViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block);
        LiveData appUpdate = ((SplashViewModel) this.viewModel.getValue()).appUpdate;
        SplashUpdateCallback callback = new SplashUpdateCallback(this);
        Intrinsics.checkNotNullParameter(appUpdate, "<this>");
        // With this activity as lifecycle owner, updates arrive only while it is started, and the
        // observer is removed on destroy.
        appUpdate.observe(this, callback::invoke);
    }
}

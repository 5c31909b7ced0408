package ir.privora.activity;

import update.ComponentActivityProvider;
import update.SplashNavigator;
import update.CustomTabsConnection;

import update.SplashUpdateCallback;

import E1.c_2;

import viewmodel.ViewModelCoroutineJob;

import viewmodel.SplashViewModel;

import L.e_2;

import S1.g_2;

import S1.k_2;

import a2.D_2;
import a2.a_2;
import a2.d0_2;
import a2.e0_2;
import a2.v_2;
import a2.x_2;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.lifecycle.z_2;

import g.j_2;

import databinding.SplashBinding;

import java.util.HashMap;

import kotlinx.coroutines.internal.l_2;

/**
 * Lint's warning about a custom splash screen is suppressed because this activity acts as the
 * splash itself.
 */
@SuppressLint("CustomSplashScreen")
public final class SplashScreenActivity extends j_2 {
    public static final int FLAGS = 0;
    public final e_2 viewModel;
    public SplashBinding binding;

    public SplashScreenActivity() {
        ComponentActivityProvider objectLiveData = new ComponentActivityProvider(this, 3);
        this.viewModel = new e_2(k_2.a(SplashViewModel.class), new ComponentActivityProvider(this, 4), objectLiveData, new ComponentActivityProvider(this, 5));
    }

    public final void bindCustomTabs(String url) {
        CustomTabsConnection customTabsConnection = new CustomTabsConnection(this, url);
        customTabsConnection.a_3 = getApplicationContext();
        Intent intent = new Intent("android.support.customtabs.action.CustomTabsService");
        String chromePackage = "com.android.chrome";
        String packageName = TextUtils.isEmpty(chromePackage) ? null : chromePackage;
        if (packageName != null) {
            intent.setPackage(packageName);
        }
        // 33 = BIND_AUTO_CREATE | BIND_WAIVE_PRIORITY
        bindService(intent, customTabsConnection, 33);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        c_2 helper;
        // SDK 31 and above gets its own helper type; older versions use the base one.
        if (Build.VERSION.SDK_INT >= 31) {
            helper = new M.c_2(this);
        } else {
            helper = new c_2(this);
        }
        // Both helper calls come before super.onCreate; keep that order when editing.
        helper.J();
        
        
        SplashNavigator navigator = new SplashNavigator(0);
        helper.V(navigator);
        
        super.onCreate(savedInstanceState);
        SplashViewModel splashViewModel = (SplashViewModel) this.viewModel.h();
        HashMap tags = splashViewModel.a;
        Object scope;
        // A null tag map means no scope was stored yet; otherwise the map is read while holding
        // its own lock.
        if (tags == null) {
            scope = null;
        } else {
            synchronized (tags) {
                scope = splashViewModel.a.get("androidx.lifecycle.ViewModelCoroutineScope.JOB_KEY");
            }
        }
        v_2 coroutineScope = (v_2) scope;
        // A scope is built only when none is stored under the job key, so the view model keeps
        // reusing the one passed to c with that key.
        if (coroutineScope == null) {
            e0_2 job = new e0_2(null);
            kotlinx.coroutines.scheduling.d defaultDispatcher = D_2.a;
            J1.i_2 scopeContext = z1.d.A(job, l_2.a.h);
            coroutineScope = (v_2) splashViewModel.c(new androidx.lifecycle.e_2(scopeContext), "androidx.lifecycle.ViewModelCoroutineScope.JOB_KEY");
        }
        ViewModelCoroutineJob block = new ViewModelCoroutineJob(splashViewModel, null);
        J1.i_2 coroutineContext = x_2.g(coroutineScope, J1.j_2.c);
        a_2 coroutine = new d0_2(coroutineContext, true);
        coroutine.Q(1, coroutine, block);
        z_2 appUpdate = ((SplashViewModel) this.viewModel.h()).appUpdate;
        SplashUpdateCallback callback = new SplashUpdateCallback(this);
        g_2.f(appUpdate, "<this>");
        // The update is observed with this activity as owner, so the callback is tied to the
        // activity's lifecycle.
        appUpdate.d(this, new c_2(appUpdate, 0, callback));
    }
}

package org.zalmedex.mods.fentador;

import android.app.Application;
import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

import com.yandex.metrica.YandexMetrica;
import com.yandex.metrica.YandexMetricaConfig;

import kotlin.jvm.internal.Intrinsics;

import pro.moding.hide.and.seek.mc.R;

public final class FentadorApp extends Application {
    public static Context appContext;
    // One request queue for the whole process, so that its worker threads are started once.
    public static RequestQueue requestQueue;

    public final static Context getAppContext() {
        Context appContext = FentadorApp.appContext;
        // Reading this before onCreate has set the context throws through Intrinsics instead of
        // returning null.
        if (appContext != null) {
            return appContext;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("appContext");
            throw null;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();

        Context context = this.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(context, "applicationContext");
        // Set first in onCreate, before anything that may call getAppContext.
        FentadorApp.appContext = context;
        FentadorApp.requestQueue = Volley.newRequestQueue(context);

        // Metrika
        YandexMetricaConfig config = // metrikaKey
                YandexMetricaConfig.newConfigBuilder(this.getString(R.string.app_metrika)).build();
        Intrinsics.checkNotNullExpressionValue(config, "newConfigBuilder(getStri\u2026ing.app_metrika)).build()");
        // Activates metrics with the key from app_metrika. Activity auto-tracking is enabled only
        // after this activation.
        YandexMetrica.activate(this.getApplicationContext(), config);
        YandexMetrica.enableActivityAutoTracking(this);
    }
}

package org.zalmedex.mods.fentador;

import android.app.Application;
import android.content.Context;

import com.yandex.metrica.YandexMetrica;
import com.yandex.metrica.YandexMetricaConfig;

import app.common.Checks;

import pro.moding.hide.and.seek.mc.R;

public final class FentadorApp extends Application {
    public static Context appContext;

    public final static Context getAppContext() {
        Context appContext = FentadorApp.appContext;
        // Reading this before onCreate has set the context throws through Checks instead of
        // returning null.
        if (appContext != null) {
            return appContext;
        } else {
            Checks.throwUninitializedPropertyAccessException("appContext");
            throw null;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();

        Context context = this.getApplicationContext();
        Checks.checkNotNullExpressionValue(context, "applicationContext");
        // Set first in onCreate, before anything that may call getAppContext.
        FentadorApp.appContext = context;

        // Metrika
        YandexMetricaConfig config = // metrikaKey
                YandexMetricaConfig.newConfigBuilder(this.getString(R.string.app_metrika)).build();
        Checks.checkNotNullExpressionValue(config, "newConfigBuilder(getStri\u2026ing.app_metrika)).build()");
        // Activates metrics with the key from app_metrika. Activity auto-tracking is enabled only
        // after this activation.
        YandexMetrica.activate(this.getApplicationContext(), config);
        YandexMetrica.enableActivityAutoTracking(this);
    }
}

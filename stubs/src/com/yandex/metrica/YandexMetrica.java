package com.yandex.metrica;

import android.app.Application;
import android.content.Context;

/**
 * Stand-in for the metrics service, which reports to outside hosts: it keeps the activation and
 * sends nothing.
 */
public final class YandexMetrica {
    public static YandexMetricaConfig activeConfig;
    public static boolean activityAutoTracking;

    public static void activate(Context context, YandexMetricaConfig config) {
        activeConfig = config;
    }

    public static void enableActivityAutoTracking(Application application) {
        activityAutoTracking = activeConfig != null;
    }
}

// Stand-in for AppMetrica (com.yandex.metrica, not served here): analytics, a plain stand-in that keeps
// what it is given and sends nothing.
package com.yandex.metrica;

import android.app.Application;
import android.content.Context;

public class YandexMetrica {
    public static YandexMetricaConfig config;
    public static Application autoTracked;

    public static void activate(Context context, YandexMetricaConfig config) {
        YandexMetrica.config = config;
    }

    public static void enableActivityAutoTracking(Application application) {
        autoTracked = application;
    }
}

/*
 * When the application object is created, activates YandexMetrica with the stored key, then turns
 * on automatic tracking of activity lifecycles.
 */
package pro.norvelia.markelamazingspidermantwo;

import android.app.Application;

import com.yandex.metrica.YandexMetrica;

public class YandexAmazingSpiderMan extends Application {
    @Override
    public void onCreate() {
        super.onCreate();

        YandexMetrica.activate(getApplicationContext(), Constants.YANDEX_KEY);
        YandexMetrica.enableActivityAutoTracking(this);
    }
}

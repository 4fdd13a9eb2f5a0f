/*
 * Holds the keys passed to YandexMetrica activation and to each Appodeal initialize call.
 */
package pro.norvelia.markelamazingspidermantwo;

public class Constants {
    public static final String YANDEX_KEY = "YOUR_YANDEX_METRICA_API_KEY";
    public static final String APPODEAL_KEY = "YOUR_APPODEAL_APP_KEY";


}

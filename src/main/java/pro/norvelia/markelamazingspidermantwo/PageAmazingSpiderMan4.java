/*
 * Shows page four's layout, initializes Appodeal and caches type 131 ads by hand when created. On
 * back, the default handling runs first, then an ad is shown: type 128 if loaded, else type 3.
 */
package pro.norvelia.markelamazingspidermantwo;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.appodeal.ads.Appodeal;

public class PageAmazingSpiderMan4 extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page4);

        Appodeal.disableLocationPermissionCheck();
        Appodeal.initialize(this, Constants.APPODEAL_KEY, 131);
        // Auto caching is off, so the cache call below is the only request for type 131 ads made
        // while this page is open.
        Appodeal.setAutoCache(131, false);
        Appodeal.cache(this, 131);

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        if (Appodeal.isLoaded(128)) {
            Appodeal.show(this, 128);
        } else {
            Appodeal.show(this, 3);
        }

    }
}

/*
 * Drives the home activity and the five page activities through their lifecycles under
 * Robolectric. It checks them through the log lines the stubs write and the ad types the Appodeal
 * stub marks as loaded. Delayed main-thread work runs only when a test advances the looper clock
 * with pass, so each test picks when the five-second splash ends. The stub's static ad state is
 * set by cache and cleared by show, so the order of show, pass and isLoaded calls is part of each
 * check.
 */
package pro.norvelia.markelamazingspidermantwo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import com.appodeal.ads.Appodeal;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AmazingSpiderManTest {

    /**
     * True when any line logged under tag has exactly msg as its text; ShadowLog captures the
     * stubs' Log.i calls.
     */
    private static boolean logged(String tag, String msg) {
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(item -> item.msg.equals(msg));
    }

    /**
     * Moves the main looper's clock forward by millis and runs every task that comes due by then,
     * such as postDelayed callbacks.
     */
    private static void pass(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void appStartActivatesAnalyticsAndTracksTheSplash() {
        Robolectric.buildActivity(HomeAmazingSpiderMan.class).setup();
        assertTrue(logged("YandexMetrica", "activate key " + Constants.YANDEX_KEY));
        assertTrue(logged("YandexMetrica", "resume HomeAmazingSpiderMan"));
    }

    @Test
    public void splashCachesAdsThenShowsOneAndTheHomeAfterFiveSeconds() {
        Activity home = Robolectric.buildActivity(HomeAmazingSpiderMan.class).setup().get();
        // 131 is 128 + 2 + 1, the three types checked on the next line; the stub's cache loads
        // only types that were initialized first.
        assertTrue(logged("Appodeal", "initialize key " + Constants.APPODEAL_KEY + ", types 131"));
        assertTrue(Appodeal.isLoaded(128) && Appodeal.isLoaded(2) && Appodeal.isLoaded(1));
        // At 4900 ms the splash is still up, so the home layout's buttons are absent; the next 100
        // ms reach 5000, when the switch happens.
        pass(4900);
        assertNull(home.findViewById(R.id.button1));
        pass(100);
        assertTrue(logged("Appodeal", "show type 128 on HomeAmazingSpiderMan"));
        assertTrue(home.findViewById(R.id.button5) != null);
    }

    @Test
    public void leavingTheSplashEarlyShowsNoAd() {
        // The splash is destroyed before its delay runs out, so the type 128 ad stays loaded,
        // which proves no ad was shown.
        Robolectric.buildActivity(HomeAmazingSpiderMan.class).setup().pause().stop().destroy();
        pass(5000);
        assertTrue(Appodeal.isLoaded(128));
    }

    @Test
    public void splashShowsType3WhenType128IsNotLoaded() {
        Activity home = Robolectric.buildActivity(HomeAmazingSpiderMan.class).setup().get();
        // Consumes the type 128 ad, so the splash's show of types 3 finds 2 and 1 loaded; the stub
        // takes the highest bit, 2, and clears it, leaving 1.
        Appodeal.show(home, 128);
        pass(5000);
        assertFalse(Appodeal.isLoaded(2));
        assertTrue(Appodeal.isLoaded(1));
    }

    @Test
    public void eachHomeButtonOpensItsPage() {
        Activity home = Robolectric.buildActivity(HomeAmazingSpiderMan.class).setup().get();
        pass(5000);
        int[] buttons = {R.id.button1, R.id.button2, R.id.button3, R.id.button4, R.id.button5};
        for (int i = 0; i < 5; i++) {
            home.findViewById(buttons[i]).performClick();
            // Maps index i to a page class by swapping the digit: i = 2 turns
            // PageAmazingSpiderMan1 into PageAmazingSpiderMan3, which works because the package
            // name holds no '1'. getNextStartedActivity hands out each started intent once, so the
            // clicks are checked in order.
            assertEquals(PageAmazingSpiderMan1.class.getName().replace('1', (char) ('1' + i)),
                    shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void eachPageShowsItsLayoutCachesAdsAndBackFinishesItWithAnAd() {
        Class<?>[] pages = {PageAmazingSpiderMan1.class, PageAmazingSpiderMan2.class,
                PageAmazingSpiderMan3.class, PageAmazingSpiderMan4.class, PageAmazingSpiderMan5.class};
        for (Class<?> page : pages) {
            Activity activity = Robolectric.buildActivity(page.asSubclass(Activity.class)).setup().get();
            assertEquals(activity.getTitle(), ((TextView) shadowOf(activity).getContentView()).getText());
            // The previous page's back press cleared type 128, so this check proves each page
            // caches it again on its own.
            assertTrue(Appodeal.isLoaded(128));
            activity.onBackPressed();
            assertTrue(activity.isFinishing());
            // Back shows the type 128 ad, and the stub then marks it as no longer loaded.
            assertFalse(Appodeal.isLoaded(128));
        }
    }
}

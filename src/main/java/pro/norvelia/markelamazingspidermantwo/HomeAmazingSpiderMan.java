/*
 * Shows a splash layout, sets up Appodeal and asks it to cache ads of type 131 by hand, then five
 * seconds later shows an ad and swaps in the home layout. The buttons are wired only inside that
 * delayed block, where one shared listener maps each of the five button ids to one of the five
 * page activities. The handler field links the delayed block to onDestroy, which clears it so
 * nothing runs once the activity is gone.
 */
package pro.norvelia.markelamazingspidermantwo;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

import com.appodeal.ads.Appodeal;

public class HomeAmazingSpiderMan extends AppCompatActivity {

    /**
     * Created with no looper argument on the thread running onCreate, so the posted block runs on
     * the main thread, where views may be changed.
     */
    private final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash);

        Appodeal.disableLocationPermissionCheck();
        Appodeal.initialize(this, Constants.APPODEAL_KEY, 131);
        // With auto caching off, ads of type 131 are requested only by explicit cache calls such
        // as the one on the next line.
        Appodeal.setAutoCache(131, false);
        Appodeal.cache(this, 131);

        // Runs once, 5000 ms after onCreate, unless onDestroy removes it first.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                // Type 128 is shown only when it is already loaded; otherwise the show call goes
                // to type 3.
                if (Appodeal.isLoaded(128)) {
                    Appodeal.show(HomeAmazingSpiderMan.this, 128);
                } else {
                    Appodeal.show(HomeAmazingSpiderMan.this, 3);
                }

                // The home layout replaces the splash only here, so the buttons looked up below
                // exist from this point on and not during the splash.
                setContentView(R.layout.activity_home);
                Button button1 = findViewById(R.id.button1);
                Button button2 = findViewById(R.id.button2);
                Button button3 = findViewById(R.id.button3);
                Button button4 = findViewById(R.id.button4);
                Button button5 = findViewById(R.id.button5);


                View.OnClickListener onClickListener = new View.OnClickListener() {
                    // Kept on the shared listener and overwritten on every click, so each click
                    // opens the page chosen by the id of the button just pressed.
                    Intent intent;

                    @Override
                    public void onClick(View v) {

                        switch (v.getId()) {
                            case R.id.button1:
                                intent = new Intent(HomeAmazingSpiderMan.this, PageAmazingSpiderMan1.class);
                                break;
                            case R.id.button2:
                                intent = new Intent(HomeAmazingSpiderMan.this, PageAmazingSpiderMan2.class);
                                break;
                            case R.id.button3:
                                intent = new Intent(HomeAmazingSpiderMan.this, PageAmazingSpiderMan3.class);
                                break;
                            case R.id.button4:
                                intent = new Intent(HomeAmazingSpiderMan.this, PageAmazingSpiderMan4.class);
                                break;
                            case R.id.button5:
                                intent = new Intent(HomeAmazingSpiderMan.this, PageAmazingSpiderMan5.class);
                                break;
                        }
                        // Each page opens on top of this activity, so leaving the page returns
                        // here.
                        startActivity(intent);
                    }
                };

                button1.setOnClickListener(onClickListener);
                button2.setOnClickListener(onClickListener);
                button3.setOnClickListener(onClickListener);
                button4.setOnClickListener(onClickListener);
                button5.setOnClickListener(onClickListener);

            }
        }, 5000);
    }

    @Override
    protected void onDestroy() {
        // Leaving or rotating during the splash drops the pending block, so no ad or layout follows.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

}

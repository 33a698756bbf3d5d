/*
 * Runs a 5x5 lights-out puzzle with fifteen fixed starting layouts, a move counter and a
 * chronometer. Each of 25 boolean fields holds one cell's lit state. Each of 25 buttons toggles
 * its own cell and its orthogonal neighbours, then calls Check to repaint every cell and test for
 * a dark board, and OnTouch to count the move. Check_level loads the layout for the current level
 * and restarts the timer. A cleared board advances the level and shows a dialog whose confirm
 * button relaunches this activity. The level number and an ad counter reach the relaunched
 * instance only through SharedPreferences, written in onPause and read back in onResume before
 * Check_level and Check run.
 */
package alex.aldgames.lightsoff;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.heyzap.sdk.ads.HeyzapAds;
import com.heyzap.sdk.ads.InterstitialAd;

/**
 * All game state lives in instance fields. A fresh instance starts at level 1, zero touches and an
 * ad count of 0, until onResume overwrites the level and ad count from preferences.
 */
public class Halloween extends Activity {


    private RelativeLayout layout;
    /**
     * Image views paired with the four menu buttons; each is shown or hidden together with its
     * button. They are looked up after the listeners that use them are attached, which works
     * because those listeners only run after onCreate has returned.
     */
    ImageView s_pause;
    ImageView s_cont;
    ImageView s_replay;
    ImageView s_exit;

    /**
     * Dialog builder shared by Check and Check_level. onCreate configures it as the level-complete
     * dialog, and the default branch of Check_level replaces it with the end-of-game dialog, so
     * any later show() on this field opens whichever was built last.
     */
    public AlertDialog.Builder ad;
    Context context;
    /**
     * Private preferences file named by APP_PREFERENCES; it carries the level and the ad count
     * from one instance of this activity to the next.
     */
    SharedPreferences mSettings;

    public final String APP_PREFERENCES = "mysettings";
    /**
     * Key for the level reached. onPause writes it and onResume reads it, and that round trip is
     * how a level advance reaches the relaunched activity.
     */
    public final String APP_PREFERENCES_COUNTER = "counter_halloween";
    /**
     * Key for ad_cnt, so the count toward the next interstitial continues across relaunches
     * instead of restarting at 0.
     */
    public final String APP_PREFERENCES_COUNTER_2 = "adcounter";

    /**
     * Pauses since the last interstitial. It stays between 0 and 4 between displays, because the
     * pause handler resets it to 0 as soon as it reaches 5.
     */
    int ad_cnt=0;
    /**
     * Current level: 1 to 15 while playing, 16 once the game is finished. Check_level treats a
     * value below 1 as a reason to leave for DLC_Class.
     */
    public int level_counter_halloween = 1;

    public TextView level;
    public TextView touch;
    public Chronometer chrome;

    /**
     * Lit state of each cell, named butt<row>x<column> with row and column from 0 to 4. A true
     * cell is drawn with its pressed drawable, and the level counts as cleared only when all 25
     * are false.
     */
    public boolean butt0x0 = false;
    public boolean butt0x1 = false;
    public boolean butt0x2 = false;
    public boolean butt0x3 = false;
    public boolean butt0x4 = false;

    public boolean butt1x0 = false;
    public boolean butt1x1 = false;
    public boolean butt1x2 = false;
    public boolean butt1x3 = false;
    public boolean butt1x4 = false;

    public boolean butt2x0 = false;
    public boolean butt2x1 = false;
    public boolean butt2x2 = false;
    public boolean butt2x3 = false;
    public boolean butt2x4 = false;

    public boolean butt3x0 = false;
    public boolean butt3x1 = false;
    public boolean butt3x2 = false;
    public boolean butt3x3 = false;
    public boolean butt3x4 = false;

    public boolean butt4x0 = false;
    public boolean butt4x1 = false;
    public boolean butt4x2 = false;
    public boolean butt4x3 = false;
    public boolean butt4x4 = false;

    /**
     * Moves made in this instance. It is not saved to preferences, so every relaunch, whether by
     * replay or by the level-complete dialog, starts it again at 0.
     */
    public int touch_count = 0;

    /**
     * Grid buttons, named with the same row and column scheme as the butt fields; each one's
     * listener flips the matching cell and its neighbours.
     */
    public Button press0x0;
    public Button press0x1;
    public Button press0x2;
    public Button press0x3;
    public Button press0x4;

    public Button press1x0;
    public Button press1x1;
    public Button press1x2;
    public Button press1x3;
    public Button press1x4;

    public Button press2x0;
    public Button press2x1;
    public Button press2x2;
    public Button press2x3;
    public Button press2x4;

    public Button press3x0;
    public Button press3x1;
    public Button press3x2;
    public Button press3x3;
    public Button press3x4;

    public Button press4x0;
    public Button press4x1;
    public Button press4x2;
    public Button press4x3;
    public Button press4x4;

    /**
     * Chronometer base minus the current clock at the moment the timer stopped. That is the
     * negated elapsed time in milliseconds, so adding it back to the clock on continue resumes the
     * display from the same reading.
     */
    public long timeWhenStopped = 0;

    Button b_pause;
    Button b_cont;
    Button b_replay;
    Button b_exit;


    /**
     * True while the pause menu is open. Check_level reads it, so an onResume during a pause keeps
     * the board and the frozen timer instead of reloading the level.
     */
    boolean pause_on = false;

    /**
     * Builds the screen once per instance: it binds views, wires the menu buttons, sets fonts and
     * the timer format, prepares the level-complete dialog and attaches the toggle rule to every
     * cell. No level is loaded here; onResume does that after reading preferences. The TargetApi
     * annotation covers View.setBackground, which exists from API 16.
     */
    @Override
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.game5x5);
        // Keeps the display awake for as long as this window is shown, so the screen does not dim
        // while the player thinks over a move.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        layout = this.findViewById(R.id.adField3);
        // Starts the ad SDK for this activity ahead of the interstitial calls made by the pause
        // and continue handlers.
        HeyzapAds.start("YOUR_HEYZAP_PUBLISHER_ID", this);

        RelativeLayout rl = findViewById(R.id.rl);

        // The rl container gets the background drawable specific to this board.
        rl.setBackground(getResources().getDrawable(R.drawable.bg_h));

        b_pause = findViewById(R.id.pause);
        // Opens the pause menu. It swaps the pause control for continue, replay and exit, hides
        // the grid and freezes the timer.
        b_pause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                pause_on = true;

                b_pause.setVisibility(View.GONE);
                s_pause.setVisibility(View.GONE);

                b_cont.setVisibility(View.VISIBLE);
                s_cont.setVisibility(View.VISIBLE);

                b_replay.setVisibility(View.VISIBLE);
                s_replay.setVisibility(View.VISIBLE);

                b_exit.setVisibility(View.VISIBLE);
                s_exit.setVisibility(View.VISIBLE);

                // Cells become INVISIBLE rather than GONE, so they keep their space and the layout
                // does not shift. While the menu is up they also cannot be pressed.
                press0x0.setVisibility(View.INVISIBLE);
                press0x1.setVisibility(View.INVISIBLE);
                press0x2.setVisibility(View.INVISIBLE);
                press0x3.setVisibility(View.INVISIBLE);
                press0x4.setVisibility(View.INVISIBLE);

                press1x0.setVisibility(View.INVISIBLE);
                press1x1.setVisibility(View.INVISIBLE);
                press1x2.setVisibility(View.INVISIBLE);
                press1x3.setVisibility(View.INVISIBLE);
                press1x4.setVisibility(View.INVISIBLE);

                press2x0.setVisibility(View.INVISIBLE);
                press2x1.setVisibility(View.INVISIBLE);
                press2x2.setVisibility(View.INVISIBLE);
                press2x3.setVisibility(View.INVISIBLE);
                press2x4.setVisibility(View.INVISIBLE);

                press3x0.setVisibility(View.INVISIBLE);
                press3x1.setVisibility(View.INVISIBLE);
                press3x2.setVisibility(View.INVISIBLE);
                press3x3.setVisibility(View.INVISIBLE);
                press3x4.setVisibility(View.INVISIBLE);

                press4x0.setVisibility(View.INVISIBLE);
                press4x1.setVisibility(View.INVISIBLE);
                press4x2.setVisibility(View.INVISIBLE);
                press4x3.setVisibility(View.INVISIBLE);
                press4x4.setVisibility(View.INVISIBLE);

                // Every fifth pause shows an interstitial. With ad_cnt at 4, this press makes it
                // 5, resets it to 0 and displays the ad; the value is saved in onPause, so the
                // count spans relaunches.
                ad_cnt++;
                if(ad_cnt==5){
                    ad_cnt = 0;
                    InterstitialAd.display(Halloween.this);
                }

                // Example: a base of 10000 ms and a clock of 13500 ms give -3500, which the
                // continue handler adds back to the clock.
                timeWhenStopped = chrome.getBase() - SystemClock.elapsedRealtime();
                // stop only halts the display updates. The base is replaced on continue, so the
                // time spent in the menu is not counted.
                chrome.stop();
            }
        });

        b_cont = findViewById(R.id.b_cont);
        // Reverses every visibility change made by the pause handler, closes an interstitial if
        // one is up, and restarts the timer from where it stopped.
        b_cont.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                pause_on = false;

                b_pause.setVisibility(View.VISIBLE);
                s_pause.setVisibility(View.VISIBLE);

                b_cont.setVisibility(View.GONE);
                s_cont.setVisibility(View.GONE);

                b_replay.setVisibility(View.GONE);
                s_replay.setVisibility(View.GONE);

                b_exit.setVisibility(View.GONE);
                s_exit.setVisibility(View.GONE);

                press0x0.setVisibility(View.VISIBLE);
                press0x1.setVisibility(View.VISIBLE);
                press0x2.setVisibility(View.VISIBLE);
                press0x3.setVisibility(View.VISIBLE);
                press0x4.setVisibility(View.VISIBLE);

                press1x0.setVisibility(View.VISIBLE);
                press1x1.setVisibility(View.VISIBLE);
                press1x2.setVisibility(View.VISIBLE);
                press1x3.setVisibility(View.VISIBLE);
                press1x4.setVisibility(View.VISIBLE);

                press2x0.setVisibility(View.VISIBLE);
                press2x1.setVisibility(View.VISIBLE);
                press2x2.setVisibility(View.VISIBLE);
                press2x3.setVisibility(View.VISIBLE);
                press2x4.setVisibility(View.VISIBLE);

                press3x0.setVisibility(View.VISIBLE);
                press3x1.setVisibility(View.VISIBLE);
                press3x2.setVisibility(View.VISIBLE);
                press3x3.setVisibility(View.VISIBLE);
                press3x4.setVisibility(View.VISIBLE);

                press4x0.setVisibility(View.VISIBLE);
                press4x1.setVisibility(View.VISIBLE);
                press4x2.setVisibility(View.VISIBLE);
                press4x3.setVisibility(View.VISIBLE);
                press4x4.setVisibility(View.VISIBLE);

                InterstitialAd.dismiss();
                // With timeWhenStopped at -3500 and the clock at 20000, the base becomes 16500, so
                // the chronometer again reads three and a half seconds and counts on from there.
                chrome.setBase(SystemClock.elapsedRealtime() + timeWhenStopped);
                chrome.start();
            }
        });

        b_replay = findViewById(R.id.replay);
        // Restarts the level by launching a new instance of this activity and finishing the
        // current one. The current instance is paused first, so onPause saves the level and the
        // new instance reloads the same layout with touches and timer reset.
        b_replay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent peresborka = new Intent(Halloween.this, Halloween.class);
                startActivity(peresborka);
                finish();

            }
        });

        b_exit = findViewById(R.id.exit);
        // Leaves for DLC_Class. onPause still stores the level reached, so coming back resumes at
        // that level.
        b_exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent vyhod = new Intent(Halloween.this, DLC_Class.class);
                startActivity(vyhod);
                finish();


            }
        });

        s_pause = findViewById(R.id.pauseimage);
        s_cont = findViewById(R.id.c_shadow);
        s_replay = findViewById(R.id.replay_exit);
        s_exit = findViewById(R.id.exit_shadow);


        TextView levels_font = findViewById(R.id.level);
        // The level, touch and timer labels all load the same font from assets.
        levels_font.setTypeface(Typeface.createFromAsset(getAssets(), "Neuropol_Medium.ttf"));
        TextView touch_font = findViewById(R.id.touch);
        touch_font.setTypeface(Typeface.createFromAsset(getAssets(), "Neuropol_Medium.ttf"));
        // This is the same view that is bound to chrome just below; only the font is set through
        // this reference.
        TextView chrome_font = findViewById(R.id.chrome);
        chrome_font.setTypeface(Typeface.createFromAsset(getAssets(), "Neuropol_Medium.ttf"));
        String chr_t = getResources().getString(R.string.chr);
        chrome = findViewById(R.id.chrome);
        // The format puts the localized label in front, and the chronometer substitutes its
        // elapsed-time text for %s.
        chrome.setFormat(chr_t + "%s");

        context = this;

        String title = getResources().getString(R.string.cngrat);
        String message = getResources().getString(R.string.level_comp);
        String button1String = getResources().getString(R.string.butt_ok);
        String button2String = getResources().getString(R.string.butt_dis);


        // Level-complete dialog, shown by Check after the board goes dark on levels 1 to 15.
        ad = new AlertDialog.Builder(context);
        ad.setTitle(title);  // заголовок
        ad.setMessage(message); // сообщение
        ad.setPositiveButton(button1String, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int arg1) {

                // Confirm relaunches this activity. Because onPause saves the already incremented
                // level, the new instance opens on the next layout, and its own touch count starts
                // at 0.
                touch_count = 0;

                Intent peresborka = new Intent(Halloween.this, Halloween.class);
                startActivity(peresborka);
                finish();
            }
        });
        ad.setNegativeButton(button2String, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int arg1) {

                // Decline goes to Main_menu. The incremented level is still written by onPause, so
                // the progress is kept.
                Intent vyhod = new Intent(Halloween.this, Main_menu.class);
                startActivity(vyhod);
                finish();
            }
        });
        // Cancelling the dialog, for example with the back key, shows it again through the
        // listener below, so the player has to choose one of the two buttons.
        ad.setCancelable(true);
        ad.setOnCancelListener(new DialogInterface.OnCancelListener() {
            public void onCancel(DialogInterface dialog) {

                ad.show();
            }
        });

        // Opened here so that onResume, which runs right after onCreate, can read the stored level
        // and ad count.
        mSettings = getSharedPreferences(APP_PREFERENCES, Context.MODE_PRIVATE);
        level = findViewById(R.id.level);
        touch = findViewById(R.id.touch);


        press0x0 = findViewById(R.id.press0x0);
        // Corner cell: it toggles itself and its two neighbours, (1,0) and (0,1). Check must
        // follow the toggles so the repaint and the win test see the new state; OnTouch then
        // counts the move, even when that move cleared the board.
        press0x0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                butt0x0 = !butt0x0;
                butt1x0 = !butt1x0;
                butt0x1 = !butt0x1;
                Check();
                OnTouch();
            }
        });


        press0x1 = findViewById(R.id.press0x1);
        // Top-edge cell: it toggles four cells, namely itself, its left and right neighbours, and
        // the cell below.
        press0x1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                butt0x1 = !butt0x1;
                butt0x0 = !butt0x0;
                butt1x1 = !butt1x1;
                butt0x2 = !butt0x2;
                Check();
                OnTouch();
            }
        });

        press0x2 = findViewById(R.id.press0x2);
        press0x2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                butt0x1 = !butt0x1;
                butt1x2 = !butt1x2;
                butt0x2 = !butt0x2;
                butt0x3 = !butt0x3;
                Check();
                OnTouch();
            }
        });
        press0x3 = findViewById(R.id.press0x3);
        press0x3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                butt0x2 = !butt0x2;
                butt1x3 = !butt1x3;
                butt0x3 = !butt0x3;
                butt0x4 = !butt0x4;
                Check();
                OnTouch();
            }
        });
        press0x4 = findViewById(R.id.press0x4);
        // Corner cell (0,4): it toggles itself, (0,3) to its left and (1,4) below.
        press0x4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                butt1x4 = !butt1x4;
                butt0x3 = !butt0x3;
                butt0x4 = !butt0x4;
                Check();
                OnTouch();
            }
        });

        press1x0 = findViewById(R.id.press1x0);
        // Left-edge cell: it toggles itself, the cells above and below, and the one to its right.
        press1x0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                butt1x0 = !butt1x0;
                butt0x0 = !butt0x0;
                butt1x1 = !butt1x1;
                butt2x0 = !butt2x0;
                Check();
                OnTouch();
            }
        });
        press1x1 = findViewById(R.id.press1x1);
        // Interior cell: it toggles five cells, itself and all four orthogonal neighbours.
        // Pressing the same cell twice restores the board, since each toggle undoes itself.
        press1x1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                butt0x1 = !butt0x1;
                butt2x1 = !butt2x1;
                butt1x1 = !butt1x1;
                butt1x0 = !butt1x0;
                butt1x2 = !butt1x2;
                Check();
                OnTouch();
            }
        });
        press1x2 = findViewById(R.id.press1x2);
        press1x2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                butt1x2 = !butt1x2;
                butt0x2 = !butt0x2;
                butt1x1 = !butt1x1;
                butt2x2 = !butt2x2;
                butt1x3 = !butt1x3;
                Check();
                OnTouch();
            }
        });
        press1x3 = findViewById(R.id.press1x3);
        press1x3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                butt0x3 = !butt0x3;
                butt1x3 = !butt1x3;
                butt2x3 = !butt2x3;
                butt1x2 = !butt1x2;
                butt1x4 = !butt1x4;
                Check();
                OnTouch();
            }
        });
        press1x4 = findViewById(R.id.press1x4);
        // Right-edge cell: it toggles itself, the cells above and below, and (1,3) to its left.
        press1x4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                butt0x4 = !butt0x4;
                butt1x3 = !butt1x3;
                butt2x4 = !butt2x4;
                butt1x4 = !butt1x4;
                Check();
                OnTouch();
            }
        });


        press2x0 = findViewById(R.id.press2x0);
        press2x0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                butt2x0 = !butt2x0;
                butt2x1 = !butt2x1;
                butt1x0 = !butt1x0;
                butt3x0 = !butt3x0;
                Check();
                OnTouch();
            }
        });
        press2x1 = findViewById(R.id.press2x1);
        press2x1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                butt1x1 = !butt1x1;
                butt2x1 = !butt2x1;
                butt2x0 = !butt2x0;
                butt2x2 = !butt2x2;
                butt3x1 = !butt3x1;
                Check();
                OnTouch();
            }
        });
        press2x2 = findViewById(R.id.press2x2);
        // Example: from a dark board, pressing the centre lights (1,2), (2,1), (2,2), (3,2) and
        // (2,3); pressing it again turns all five off.
        press2x2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                butt1x2 = !butt1x2;
                butt2x1 = !butt2x1;
                butt2x2 = !butt2x2;
                butt3x2 = !butt3x2;
                butt2x3 = !butt2x3;
                Check();
                OnTouch();
            }
        });
        press2x3 = findViewById(R.id.press2x3);
        press2x3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                butt1x3 = !butt1x3;
                butt2x3 = !butt2x3;
                butt2x2 = !butt2x2;
                butt3x3 = !butt3x3;
                butt2x4 = !butt2x4;
                Check();
                OnTouch();
            }
        });
        press2x4 = findViewById(R.id.press2x4);
        press2x4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                butt1x4 = !butt1x4;
                butt2x3 = !butt2x3;
                butt3x4 = !butt3x4;
                butt2x4 = !butt2x4;
                Check();
                OnTouch();
            }
        });


        press3x0 = findViewById(R.id.press3x0);
        press3x0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                butt2x0 = !butt2x0;
                butt3x0 = !butt3x0;
                butt3x1 = !butt3x1;
                butt4x0 = !butt4x0;
                Check();
                OnTouch();
            }
        });
        press3x1 = findViewById(R.id.press3x1);
        press3x1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                butt3x1 = !butt3x1;
                butt2x1 = !butt2x1;
                butt3x2 = !butt3x2;
                butt3x0 = !butt3x0;
                butt4x1 = !butt4x1;
                Check();
                OnTouch();
            }
        });
        press3x2 = findViewById(R.id.press3x2);
        press3x2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                butt3x1 = !butt3x1;
                butt2x2 = !butt2x2;
                butt3x2 = !butt3x2;
                butt3x3 = !butt3x3;
                butt4x2 = !butt4x2;
                Check();
                OnTouch();
            }
        });
        press3x3 = findViewById(R.id.press3x3);
        press3x3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                butt2x3 = !butt2x3;
                butt3x2 = !butt3x2;
                butt3x3 = !butt3x3;
                butt4x3 = !butt4x3;
                butt3x4 = !butt3x4;
                Check();
                OnTouch();
            }
        });
        press3x4 = findViewById(R.id.press3x4);
        press3x4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                butt2x4 = !butt2x4;
                butt3x4 = !butt3x4;
                butt3x3 = !butt3x3;
                butt4x4 = !butt4x4;
                Check();
                OnTouch();
            }
        });


        press4x0 = findViewById(R.id.press4x0);
        // Bottom-left corner: it toggles itself, (3,0) above and (4,1) to the right.
        press4x0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                butt4x0 = !butt4x0;
                butt3x0 = !butt3x0;
                butt4x1 = !butt4x1;
                Check();
                OnTouch();
            }
        });
        press4x1 = findViewById(R.id.press4x1);
        // Bottom-edge cell: it toggles itself, its left and right neighbours, and the cell above.
        press4x1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                butt3x1 = !butt3x1;
                butt4x2 = !butt4x2;
                butt4x0 = !butt4x0;
                butt4x1 = !butt4x1;
                Check();
                OnTouch();
            }
        });
        press4x2 = findViewById(R.id.press4x2);
        press4x2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                butt4x1 = !butt4x1;
                butt3x2 = !butt3x2;
                butt4x3 = !butt4x3;
                butt4x2 = !butt4x2;
                Check();
                OnTouch();
            }
        });
        press4x3 = findViewById(R.id.press4x3);
        press4x3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                butt4x2 = !butt4x2;
                butt3x3 = !butt3x3;
                butt4x3 = !butt4x3;
                butt4x4 = !butt4x4;
                Check();
                OnTouch();
            }
        });
        press4x4 = findViewById(R.id.press4x4);
        // Bottom-right corner: it toggles itself, (3,4) above and (4,3) to the left.
        press4x4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                butt3x4 = !butt3x4;
                butt4x3 = !butt4x3;
                butt4x4 = !butt4x4;
                Check();
                OnTouch();
            }
        });


    }
    /**
     * Repaints all 25 cells from the boolean fields, then advances the level when the board is
     * dark. Corner, edge and interior cells each use their own pair of drawables, with the pressed
     * one for a lit cell. It runs after every toggle, and once from onResume after Check_level has
     * set the fields.
     */
    public void Check(){

        // Each block sets exactly one of its cell's two drawables, so after this pass every button
        // matches its field whatever it showed before.
        if(butt0x0){
            press0x0.setBackground(getResources().getDrawable(R.drawable.leftt_top_pressed_halloween));
        }else{
            if(!butt0x0)press0x0.setBackground(getResources().getDrawable(R.drawable.leftt_top_halloween));}

        if(butt0x1){
            press0x1.setBackground(getResources().getDrawable(R.drawable.certan_top_pressed_halloween));
        }else{
            if(!butt0x1)press0x1.setBackground(getResources().getDrawable(R.drawable.certan_top_halloween));}

        if(butt0x2){
            press0x2.setBackground(getResources().getDrawable(R.drawable.certan_top_pressed_halloween));
        }else{
            if(!butt0x2)press0x2.setBackground(getResources().getDrawable(R.drawable.certan_top_halloween));}

        if(butt0x3){
            press0x3.setBackground(getResources().getDrawable(R.drawable.certan_top_pressed_halloween));}
        else{
            if(!butt0x3)press0x3.setBackground(getResources().getDrawable(R.drawable.certan_top_halloween));}

        if(butt0x4){
            press0x4.setBackground(getResources().getDrawable(R.drawable.right_top_pressed_halloween));}
        else{
            if(!butt0x4)press0x4.setBackground(getResources().getDrawable(R.drawable.right_top_halloween));}


        if(butt1x0){
            press1x0.setBackground(getResources().getDrawable(R.drawable.left_certan_pressed_halloween));}
        else{
            if(!butt1x0)press1x0.setBackground(getResources().getDrawable(R.drawable.left_certan_halloween));}

        if(butt1x1){
            press1x1.setBackground(getResources().getDrawable(R.drawable.certan_certan_pressed_halloween));}
        else{
            if(!butt1x1)press1x1.setBackground(getResources().getDrawable(R.drawable.certan_certan_halloween));}

        if(butt1x2){
            press1x2.setBackground(getResources().getDrawable(R.drawable.certan_certan_pressed_halloween));}
        else{
            if(!butt1x2)press1x2.setBackground(getResources().getDrawable(R.drawable.certan_certan_halloween));}

        if(butt1x3){
            press1x3.setBackground(getResources().getDrawable(R.drawable.certan_certan_pressed_halloween));}
        else{
            if(!butt1x3)press1x3.setBackground(getResources().getDrawable(R.drawable.certan_certan_halloween));}

        if(butt1x4){
            press1x4.setBackground(getResources().getDrawable(R.drawable.right_certan_pressed_halloween));}
        else{
            if(!butt1x4)press1x4.setBackground(getResources().getDrawable(R.drawable.right_certan_halloween));}


        if(butt2x0){
            press2x0.setBackground(getResources().getDrawable(R.drawable.left_certan_pressed_halloween));}
        else{
            if(!butt2x0)press2x0.setBackground(getResources().getDrawable(R.drawable.left_certan_halloween));}

        if(butt2x1){
            press2x1.setBackground(getResources().getDrawable(R.drawable.certan_certan_pressed_halloween));}
        else{
            if(!butt2x1)press2x1.setBackground(getResources().getDrawable(R.drawable.certan_certan_halloween));}

        if(butt2x2){
            press2x2.setBackground(getResources().getDrawable(R.drawable.certan_certan_pressed_halloween));}
        else{
            if(!butt2x2)press2x2.setBackground(getResources().getDrawable(R.drawable.certan_certan_halloween));}

        if(butt2x3){
            press2x3.setBackground(getResources().getDrawable(R.drawable.certan_certan_pressed_halloween));}
        else{
            if(!butt2x3)press2x3.setBackground(getResources().getDrawable(R.drawable.certan_certan_halloween));}

        if(butt2x4){
            press2x4.setBackground(getResources().getDrawable(R.drawable.right_certan_pressed_halloween));}
        else{
            if(!butt2x4)press2x4.setBackground(getResources().getDrawable(R.drawable.right_certan_halloween));}



        if(butt3x0){
            press3x0.setBackground(getResources().getDrawable(R.drawable.left_certan_pressed_halloween));}
        else{
            if(!butt3x0)press3x0.setBackground(getResources().getDrawable(R.drawable.left_certan_halloween));}

        if(butt3x1){
            press3x1.setBackground(getResources().getDrawable(R.drawable.certan_certan_pressed_halloween));}
        else{
            if(!butt3x1)press3x1.setBackground(getResources().getDrawable(R.drawable.certan_certan_halloween));}

        if(butt3x2){
            press3x2.setBackground(getResources().getDrawable(R.drawable.certan_certan_pressed_halloween));}
        else{
            if(!butt3x2)press3x2.setBackground(getResources().getDrawable(R.drawable.certan_certan_halloween));}

        if(butt3x3){
            press3x3.setBackground(getResources().getDrawable(R.drawable.certan_certan_pressed_halloween));}
        else{
            if(!butt3x3)press3x3.setBackground(getResources().getDrawable(R.drawable.certan_certan_halloween));}

        if(butt3x4){
            press3x4.setBackground(getResources().getDrawable(R.drawable.right_certan_pressed_halloween));}
        else{
            if(!butt3x4)press3x4.setBackground(getResources().getDrawable(R.drawable.right_certan_halloween));}


        if(butt4x0){
            press4x0.setBackground(getResources().getDrawable(R.drawable.left_bottom_pressed_halloween));}
        else{
            if(!butt4x0)press4x0.setBackground(getResources().getDrawable(R.drawable.leftt_bottom_halloween));}

        if(butt4x1){
            press4x1.setBackground(getResources().getDrawable(R.drawable.certan_bottom_pressed_halloween));}
        else{
            if(!butt4x1)press4x1.setBackground(getResources().getDrawable(R.drawable.certan_bottom_halloween));}

        if(butt4x2){
            press4x2.setBackground(getResources().getDrawable(R.drawable.certan_bottom_pressed_halloween));}
        else{
            if(!butt4x2)press4x2.setBackground(getResources().getDrawable(R.drawable.certan_bottom_halloween));}

        if(butt4x3){
            press4x3.setBackground(getResources().getDrawable(R.drawable.certan_bottom_pressed_halloween));}
        else{
            if(!butt4x3)press4x3.setBackground(getResources().getDrawable(R.drawable.certan_bottom_halloween));}

        if(butt4x4){
            press4x4.setBackground(getResources().getDrawable(R.drawable.right_bottom_pressed_halloween));}
        else{
            if(!butt4x4)press4x4.setBackground(getResources().getDrawable(R.drawable.right_bottom_halloween));}


        // A win is all 25 cells off. The level is incremented before Check_level so that call sets
        // up the next layout, or shows the end-of-game dialog once the level passes 15. The
        // end state, 16, has no lit cells and is not counted again.
        if(level_counter_halloween<16&&!butt0x0&&!butt0x1&&!butt0x2&&!butt0x3&&!butt0x4&&!butt1x0&&
                !butt1x1&&!butt1x2&&!butt1x3&&!butt1x4&&!butt2x0&&!butt2x1&&
                !butt2x2&&!butt2x3&&!butt2x4&& !butt3x0&&!butt3x1&&!butt3x2&&
                !butt3x3&&!butt3x4&&!butt4x0&&!butt4x1&&!butt4x2&&!butt4x3&&!butt4x4){

            level_counter_halloween++;
            // Check_level sets the next layout's fields but does not repaint them, so the board
            // stays dark until the relaunch, whose onResume calls Check.
            Check_level();


            // Check_level has just restarted the timer for the new level, so this captures roughly
            // zero and stops it. The clock then stays still while the dialog is open, and the
            // relaunched instance starts it again from zero.
            timeWhenStopped = chrome.getBase() - SystemClock.elapsedRealtime();
            chrome.stop();

            // Skipped at 16, because Check_level has already shown the end-of-game dialog from the
            // replaced builder, and calling show here as well would open it a second time.
            if(level_counter_halloween<16) ad.show();
        }

    }

    /**
     * Clears every cell, so that each layout in Check_level starts from a dark board and only its
     * listed cells end up lit, whatever the previous board held.
     */
    public void Lights_off(){
        butt0x0=false;
        butt0x1=false;
        butt0x2=false;
        butt0x3=false;
        butt0x4=false;
        butt1x0=false;
        butt1x1=false;
        butt1x2=false;
        butt1x3=false;
        butt1x4=false;
        butt2x0=false;
        butt2x1=false;
        butt2x2=false;
        butt2x3=false;
        butt2x4=false;
        butt3x0=false;
        butt3x1=false;
        butt3x2=false;
        butt3x3=false;
        butt3x4=false;
        butt4x0=false;
        butt4x1=false;
        butt4x2=false;
        butt4x3=false;
        butt4x4 = false;

    }

    /**
     * Maps level_counter_halloween to a starting layout. Levels 1 to 15 each restart the timer
     * from zero, clear the board and light a fixed set of cells; any other value ends the game. It
     * only sets fields, and callers run Check to repaint.
     */
    public void Check_level(){
        // A stored level below 1 sends the player to DLC_Class. The value also matches no case
        // below, so the switch takes the default branch.
        if(level_counter_halloween<1){
            Intent obratno = new Intent(this, DLC_Class.class);
            startActivity(obratno);
            finish();
        }

        switch (level_counter_halloween){
            case 1:
                // Skipped while paused, so returning from the background with the menu open keeps
                // the current board and the frozen time. Without a pause, the level reloads from
                // its start while the move count is kept.
                if(!pause_on) {
                    // Setting the base to the current clock makes the display read zero.
                    // timeWhenStopped is cleared so that a later pause measures from this start.
                    chrome.setBase(SystemClock.elapsedRealtime());
                    timeWhenStopped = 0;
                    chrome.start();
                    // Clearing first matters because onResume can reload a level over a
                    // half-played board, and a leftover lit cell would change the puzzle.
                    Lights_off();
                    butt0x0 = true;
                    butt1x0 = true;
                    butt1x1 = true;
                    butt1x2 = true;
                    butt2x1 = true;
                    butt2x3 = true;
                    butt3x0 = true;
                    butt3x3 = true;
                    butt3x4 = true;
                    butt4x0 = true;
                    butt4x2 = true;
                    butt4x3 = true;
                    butt4x4 = true;

                }
                break;

            // Level 2 lights twelve cells. As in every case, only lit cells are listed, and every
            // other cell stays off from Lights_off.
            case 2:
                if(!pause_on) {
                    chrome.setBase(SystemClock.elapsedRealtime());
                    timeWhenStopped = 0;
                    chrome.start();

                    Lights_off();
                    butt0x1 = true;
                    butt1x0 = true;
                    butt1x1 = true;
                    butt2x1 = true;
                    butt2x2 = true;
                    butt2x4 = true;
                    butt3x0 = true;
                    butt3x1 = true;
                    butt3x2 = true;
                    butt3x4 = true;
                    butt4x2 = true;
                    butt4x4 = true;

                }
                break;

            // Level 3 is the sparsest layout, with eight lit cells.
            case 3:
                if(!pause_on) {
                    chrome.setBase(SystemClock.elapsedRealtime());
                    timeWhenStopped = 0;
                    chrome.start();

                    Lights_off();
                    butt0x0 = true;
                    butt0x3 = true;
                    butt1x1 = true;
                    butt1x3 = true;
                    butt2x4 = true;
                    butt3x1 = true;
                    butt3x2 = true;
                    butt4x1 = true;

                }
                break;

            case 4:
                if(!pause_on) {
                    chrome.setBase(SystemClock.elapsedRealtime());
                    timeWhenStopped = 0;
                    chrome.start();

                    Lights_off();
                    butt0x1 = true;
                    butt0x2 = true;
                    butt0x4 = true;
                    butt1x0 = true;
                    butt1x2 = true;
                    butt1x4 = true;
                    butt2x0 = true;
                    butt2x1 = true;
                    butt2x3 = true;
                    butt3x0 = true;
                    butt3x2 = true;
                    butt3x4 = true;
                    butt4x2 = true;
                    butt4x4 = true;

                }
                break;

            case 5:
                if(!pause_on) {
                    chrome.setBase(SystemClock.elapsedRealtime());
                    timeWhenStopped = 0;
                    chrome.start();


                    Lights_off();
                    butt0x0 = true;
                    butt0x4 = true;
                    butt1x1 = true;
                    butt1x4 = true;
                    butt2x1 = true;
                    butt2x2 = true;
                    butt2x3 = true;
                    butt3x0 = true;
                    butt3x2 = true;
                    butt3x4 = true;
                    butt4x0 = true;
                    butt4x1 = true;
                    butt4x3 = true;
                    butt4x4 = true;
                }
                break;

            case 6:
                if(!pause_on) {
                    chrome.setBase(SystemClock.elapsedRealtime());
                    timeWhenStopped = 0;
                    chrome.start();

                    Lights_off();
                    butt0x1 = true;
                    butt1x0 = true;
                    butt1x1 = true;
                    butt1x2 = true;
                    butt1x4 = true;
                    butt2x1 = true;
                    butt2x2 = true;
                    butt2x3 = true;
                    butt2x1 = true;
                    butt2x2 = true;
                    butt2x3 = true;
                    butt3x1 = true;
                    butt3x2 = true;
                    butt3x3 = true;
                    butt4x3 = true;

                }
                break;

            case 7:
                if(!pause_on) {
                    chrome.setBase(SystemClock.elapsedRealtime());
                    timeWhenStopped = 0;
                    chrome.start();

                    Lights_off();
                    butt0x2 = true;
                    butt1x2 = true;
                    butt2x0 = true;
                    butt2x1 = true;
                    butt2x4 = true;
                    butt3x3 = true;
                    butt3x4 = true;
                    butt4x2 = true;
                    butt4x3 = true;

                }
                break;

            case 8:
                if(!pause_on) {
                    chrome.setBase(SystemClock.elapsedRealtime());
                    timeWhenStopped = 0;
                    chrome.start();

                    Lights_off();
                    butt0x0 = true;
                    butt0x1 = true;
                    butt0x3 = true;
                    butt0x4 = true;
                    butt1x1 = true;
                    butt1x3 = true;
                    butt2x0 = true;
                    butt3x0 = true;
                    butt3x4 = true;
                    butt4x1 = true;
                    butt4x2 = true;
                    butt4x3 = true;
                    butt4x4 = true;

                }

                break;

            case 9:
                if(!pause_on) {
                    chrome.setBase(SystemClock.elapsedRealtime());
                    timeWhenStopped = 0;
                    chrome.start();

                    Lights_off();
                    butt0x3 = true;
                    butt1x0 = true;
                    butt1x2 = true;
                    butt2x0 = true;
                    butt2x1 = true;
                    butt2x2 = true;
                    butt2x3 = true;
                    butt3x0 = true;
                    butt3x3 = true;
                    butt4x3 = true;
                    butt4x4 = true;
                }

                break;

            case 10:
                if(!pause_on) {
                    chrome.setBase(SystemClock.elapsedRealtime());
                    timeWhenStopped = 0;
                    chrome.start();

                    Lights_off();
                    butt0x1 = true;
                    butt0x2 = true;
                    butt0x4 = true;
                    butt2x0 = true;
                    butt2x1 = true;
                    butt2x3 = true;
                    butt2x4 = true;
                    butt3x2 = true;
                    butt4x0 = true;
                    butt4x1 = true;
                }

                break;

            case 11:
                if(!pause_on) {
                    chrome.setBase(SystemClock.elapsedRealtime());
                    timeWhenStopped = 0;
                    chrome.start();

                    Lights_off();
                    butt0x2 = true;
                    butt0x4 = true;
                    butt1x0 = true;
                    butt1x2 = true;
                    butt1x4 = true;
                    butt2x0 = true;
                    butt2x1 = true;
                    butt2x3 = true;
                    butt3x2 = true;
                    butt4x0 = true;
                    butt4x2 = true;
                    butt4x3 = true;
                }

                break;
            // Level 12 lights nine cells and leaves row 2 entirely dark.
            case 12:
                if(!pause_on) {
                    chrome.setBase(SystemClock.elapsedRealtime());
                    timeWhenStopped = 0;
                    chrome.start();

                    Lights_off();
                    butt0x0 = true;
                    butt0x3 = true;
                    butt1x1 = true;
                    butt1x2 = true;
                    butt3x2 = true;
                    butt3x3 = true;
                    butt3x4 = true;
                    butt4x1 = true;
                    butt4x3 = true;
                }

                break;

            case 13:
                if(!pause_on) {
                    chrome.setBase(SystemClock.elapsedRealtime());
                    timeWhenStopped = 0;
                    chrome.start();

                    Lights_off();
                    butt0x0 = true;
                    butt0x3 = true;
                    butt0x4 = true;
                    butt1x0 = true;
                    butt1x2 = true;
                    butt2x2 = true;
                    butt3x0 = true;
                    butt3x1 = true;
                    butt3x3 = true;
                    butt4x0=true;
                    butt4x2=true;
                    butt4x3 = true;
                    butt4x4 = true;
                }

                break;

            // Level 14 lights sixteen cells, the most of any layout here.
            case 14:
                if(!pause_on) {
                    chrome.setBase(SystemClock.elapsedRealtime());
                    timeWhenStopped = 0;
                    chrome.start();

                    Lights_off();

                    butt0x3 = true;
                    butt1x1 = true;
                    butt1x2 = true;
                    butt1x3 = true;
                    butt1x4 = true;
                    butt2x0 = true;
                    butt2x1 = true;
                    butt2x3 = true;
                    butt3x2 = true;
                    butt3x3 = true;
                    butt3x1 = true;
                    butt3x4 = true;
                    butt4x0 = true;
                    butt4x1 = true;
                    butt4x3 = true;
                    butt4x4 = true;
                }

                break;

            case 15:
                if(!pause_on) {
                    chrome.setBase(SystemClock.elapsedRealtime());
                    timeWhenStopped = 0;
                    chrome.start();

                    Lights_off();
                    butt0x0 = true;
                    butt0x1 = true;
                    butt0x3 = true;
                    butt1x4 = true;
                    butt1x4 = true;
                    butt2x1 = true;
                    butt2x2 = true;
                    butt2x0 = true;
                    butt2x4 = true;
                    butt4x0 = true;
                    butt4x1 = true;
                    butt4x2 = true;
                }

                break;

            // Reached for any level outside 1 to 15. It clamps the level to 16, swaps the shared
            // builder for the end-of-game dialog and shows it with the timer stopped. Unlike the
            // level cases, it runs even when pause_on is true.
            default:
            {

                // Clamping stores 16, so the next onResume comes straight back to this branch, and
                // the win test in Check, which needs a value below 16, stays off.
                level_counter_halloween=16;

                context = this;

                String title = getResources().getString(R.string.congrats_game);
                String message = getResources().getString(R.string.next_update);
                String button1String = getResources().getString(R.string.authors_end);
                String button2String = getResources().getString(R.string.repeat);


                // Replacing the field means every later ad.show(), including the one in the cancel
                // listener set in onCreate, now opens this dialog.
                ad = new AlertDialog.Builder(context);
                ad.setTitle(title);  // заголовок
                ad.setMessage(message); // сообщение
                ad.setPositiveButton(button1String, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int arg1) {

                        // Goes to Authors with the level left at 16, so a later visit to this
                        // activity opens the end-of-game dialog again.
                        touch_count = 0;

                        Intent perehod = new Intent(Halloween.this, Authors.class);
                        startActivity(perehod);

                        finish();
                    }
                });
                ad.setNegativeButton(button2String, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int arg1) {

                        // Resetting to 1 before finishing lets onPause store 1, so the next visit
                        // starts from the first layout.
                        level_counter_halloween=1;

                        Intent vyhod = new Intent(Halloween.this, DLC_Class.class);
                        startActivity(vyhod);
                        finish();
                    }
                });
                ad.setCancelable(true);
                ad.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    public void onCancel(DialogInterface dialog) {

                        ad.show();
                    }
                });
                // Stops the timer while the end dialog is up, using the same base arithmetic as
                // the pause handler.
                timeWhenStopped = chrome.getBase() - SystemClock.elapsedRealtime();
                chrome.stop();
                ad.show();
            }
        }

    }

    /**
     * Counts one move and rewrites the label as the localized prefix followed by the count; after
     * the seventh press, for example, the label shows the prefix and 7.
     */
    public void OnTouch(){
        touch_count++;
        String on_tch = getResources().getString(R.string.ot);
        touch.setText(on_tch+ touch_count);

    }

    /**
     * Restores the level and the ad count when their keys exist; otherwise it keeps the in-memory
     * values, which are level 1 and 0 for a new instance. It then loads the level, refreshes both
     * labels and repaints.
     */
    @Override
    public void onResume() {
        super.onResume();
        // The contains test keeps the field's current value on a first run, when nothing has been
        // saved yet.
        if (mSettings.contains(APP_PREFERENCES_COUNTER)) {
            level_counter_halloween = mSettings.getInt(APP_PREFERENCES_COUNTER, level_counter_halloween);
        }
        if (mSettings.contains(APP_PREFERENCES_COUNTER_2)) {
            ad_cnt = mSettings.getInt(APP_PREFERENCES_COUNTER_2, ad_cnt);
        }
        // Check_level runs before the labels are set, so the level text shows the value after any
        // clamping in the default branch. Check then paints the layout that Check_level set up.
        Check_level();
        String on_tch = getResources().getString(R.string.ot);
        String lvl_view = getResources().getString(R.string.lvl);
        touch.setText(on_tch+ touch_count);
        level.setText(lvl_view+ level_counter_halloween);
        Check();
    }

    /**
     * Saves the level and the ad count whenever the activity leaves the foreground, including just
     * before a relaunch started from a dialog or a menu button. apply updates the in-memory
     * preferences at once and writes to disk in the background, so the next instance reads the new
     * values.
     */
    @Override
    protected void onPause() {
        super.onPause();
        SharedPreferences.Editor editor = mSettings.edit();
        editor.putInt(APP_PREFERENCES_COUNTER, level_counter_halloween);
        editor.putInt(APP_PREFERENCES_COUNTER_2, ad_cnt);
        editor.apply();
    }

}

/*
 * Runs the 5x5 board of a lights-out puzzle. Twenty-five boolean fields hold the cell states, and
 * each of the twenty-five cell buttons flips its own cell and its orthogonal neighbours. After the
 * flips it calls Check to redraw the board and test whether it is cleared, then OnTouch to count
 * the press. Check_level turns the level counter into a starting pattern for levels 18 to 30,
 * forwards lower counters to the 4x4 or 3x3 screens, and shows an end dialog above 30. The counter
 * and a pause counter persist in SharedPreferences: onPause writes them and onResume reads them
 * back, rebuilds the level and redraws. A chronometer times each level; pausing stores its elapsed
 * offset behind an overlay with continue, replay and exit, and continuing restores that offset.
 */
package alex.aldgames.lightsoff;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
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
 * A new instance starts with all cells off, zero presses and counter 18, until onResume replaces
 * the counters with any saved values.
 */
public class game5x5 extends Activity{

    /**
     * Builder for the dialog shown when a level is cleared. Check_level rebuilds this same field
     * with end-of-game text once the counter passes 30, so any later show call presents that
     * dialog instead.
     */
    public AlertDialog.Builder ad;
    /**
     * Set to this activity before each builder is created; the builders use it as their context.
     */
    Context context;
    /**
     * Pause, continue, replay and exit buttons. Each is paired with the ImageView of the same
     * suffix below, and the pause and continue handlers always switch a button and its image
     * together.
     */
    Button b_pause;
    Button b_cont;
    Button b_replay;
    Button b_exit;
    ImageView s_pause;
    ImageView s_cont;
    ImageView s_replay;
    ImageView s_exit;


    /**
     * Preference file name and the two keys stored under it: the level counter and the pause count
     * that spaces out interstitial ads.
     */
    public final String APP_PREFERENCES = "mysettings";
    public final String APP_PREFERENCES_COUNTER="counter";
    public final String APP_PREFERENCES_COUNTER_2="adcounter";
    /**
     * Pauses since the last interstitial, kept between 0 and 4 between clicks; the fifth pause
     * shows an ad and resets it. It is saved in onPause, so the spacing carries over to new
     * instances.
     */
    int ad_cnt=0;

    public TextView level;
    SharedPreferences mSettings;
    /**
     * Current level. 18 is the first level of this screen and the value used when nothing is
     * saved. Values below 18 send the player to the smaller boards, 18 to 30 are playable here,
     * and 31 marks the finished game.
     */
    public int level_counter=18;

    /**
     * Cell buttons named by two indices. Each handler flips the cells whose indices differ from
     * its own by exactly one in a single index, plus its own cell.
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
     * Cell state, true for a lit cell, which Check draws with the pressed image. A level counts as
     * cleared when all twenty-five are false.
     */
    public boolean butt0x0=false;
    public boolean butt0x1=false;
    public boolean butt0x2=false;
    public boolean butt0x3=false;
    public boolean butt0x4=false;
    public boolean butt1x0=false;
    public boolean butt1x1=false;
    public boolean butt1x2=false;
    public boolean butt1x3=false;
    public boolean butt1x4=false;
    public boolean butt2x0=false;
    public boolean butt2x1=false;
    public boolean butt2x2=false;
    public boolean butt2x3=false;
    public boolean butt2x4=false;
    public boolean butt3x0=false;
    public boolean butt3x1=false;
    public boolean butt3x2=false;
    public boolean butt3x3=false;
    public boolean butt3x4=false;
    public boolean butt4x0=false;
    public boolean butt4x1=false;
    public boolean butt4x2=false;
    public boolean butt4x3=false;
    public boolean butt4x4=false;

    public TextView touch;

    private RelativeLayout layout;

    /**
     * Presses on this board since this instance was created. It is not saved, so a restarted
     * activity counts from zero.
     */
    public int touch_count=0;


    public Chronometer chrome;

    /**
     * Elapsed time at the last stop, stored as base minus now, so it is zero or negative. Example:
     * with base at 1,000 ms and a pause at 61,000, it holds -60,000; continuing at 90,000 sets the
     * base to 30,000, and the display resumes at one minute.
     */
    public long timeWhenStopped = 0;

    /**
     * True while the pause overlay is up. Check_level skips rebuilding the board and restarting
     * the clock while it is set, so a resume with the overlay open keeps the position and the
     * stopped time.
     */
    boolean pause_on=false;

    @Override
    protected void onCreate (Bundle savedInstanceState)
    {
        super.onCreate( savedInstanceState );
        // The layout must be inflated before any findViewById call below can find its views.
        setContentView( R.layout.game5x5 );

        // Keeps the display awake for as long as this screen is in the window, so a player who is
        // thinking does not lose the screen.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);



        layout = findViewById(R.id.adField3);
        // Starts the Heyzap SDK that InterstitialAd.display and dismiss in the pause and continue
        // handlers go through.
        HeyzapAds.start("YOUR_HEYZAP_PUBLISHER_ID", this);

        b_pause=findViewById(R.id.pause);

        b_pause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Set before anything else, so a resume while the overlay is up does not rebuild
                // the board in Check_level.
                pause_on=true;
                // Будет вызвана при нажатии на кнопку

                b_pause.setVisibility(View.GONE);
                // s_pause and the other images are looked up further down in onCreate. The handler
                // only runs on a click, after onCreate has returned and they are set.
                s_pause.setVisibility(View.GONE);

                b_cont.setVisibility(View.VISIBLE);
                s_cont.setVisibility(View.VISIBLE);

                b_replay.setVisibility(View.VISIBLE);
                s_replay.setVisibility(View.VISIBLE);

                b_exit.setVisibility(View.VISIBLE);
                s_exit.setVisibility(View.VISIBLE);

                // Cells become INVISIBLE rather than GONE, so they keep their place in the layout
                // but cannot be seen or pressed while paused.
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
                // ad_cnt goes 1, 2, 3, 4 on successive pauses, and on reaching 5 it drops back to
                // 0 just before the ad is displayed.
                ad_cnt++;
                if(ad_cnt==5){
                    ad_cnt=0;
                    InterstitialAd.display(game5x5.this);
                }
                // The offset is taken before stopping because a stopped chronometer keeps its old
                // base; restarting without adjusting it would count the paused time too.
                timeWhenStopped=chrome.getBase()-SystemClock.elapsedRealtime();
                chrome.stop();
            }
        });

        b_cont=findViewById(R.id.b_cont);

        b_cont.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the flag set by the pause handler, so the next resume rebuilds the board
                // as usual.
                pause_on=false;
                // Будет вызвана при нажатии на кнопку

                b_pause.setVisibility(View.VISIBLE);
                s_pause.setVisibility(View.VISIBLE);

                b_cont.setVisibility(View.GONE);
                s_cont.setVisibility(View.GONE);

                b_replay.setVisibility(View.GONE);
                s_replay.setVisibility(View.GONE);

                b_exit.setVisibility(View.GONE);
                s_exit.setVisibility(View.GONE);

                // The cells come back in the state the booleans hold; nothing changed them while
                // they were hidden.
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
                // Closes the interstitial the pause handler may have displayed.
                InterstitialAd.dismiss();
                // Shifting the base by the stored offset makes the display continue from the
                // paused value rather than from zero (see the example at timeWhenStopped).
                chrome.setBase(SystemClock.elapsedRealtime()+timeWhenStopped);
                chrome.start();
            }
        });

        b_replay=findViewById(R.id.replay);

        b_replay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Replay recreates this activity rather than resetting fields. The new instance
                // reads the saved counter in onResume and gets that level's starting board, a
                // fresh clock and zero presses.
                Intent peresborka = new Intent(game5x5.this, game5x5.class);
                startActivity(peresborka);
                // finish removes this instance, so going back does not return to the abandoned
                // board.
                finish();
            }
        });

        b_exit=findViewById(R.id.exit);

        b_exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaving for the menu still runs onPause, which saves the counter, so the next
                // visit reopens the same level.
                Intent vyhod=new Intent(game5x5.this, Main_menu.class);
                startActivity(vyhod);
                finish();
            }
        });

        s_pause=findViewById(R.id.pauseimage);

        s_cont=findViewById(R.id.c_shadow);

        s_replay=findViewById(R.id.replay_exit);

        s_exit=findViewById(R.id.exit_shadow);

        TextView levels_font=findViewById(R.id.level);
        // Each of the three labels gets its typeface from the same font asset.
        levels_font.setTypeface(Typeface.createFromAsset(getAssets(), "Neuropol_Medium.ttf"));
        TextView touch_font=findViewById(R.id.touch);
        touch_font.setTypeface(Typeface.createFromAsset(getAssets(), "Neuropol_Medium.ttf"));
        TextView chrome_font=findViewById(R.id.chrome);
        chrome_font.setTypeface(Typeface.createFromAsset(getAssets(), "Neuropol_Medium.ttf"));


        String chr_t=getResources().getString(R.string.chr);

        chrome = findViewById(R.id.chrome);
        // Chronometer replaces the %s with the elapsed time, so the localized prefix is shown
        // before it.
        chrome.setFormat(chr_t + "%s");

        this.context=this;

        // Texts for the cleared-level dialog. The dialog is built once here and shown from Check.
        String title = getResources().getString(R.string.cngrat);
        String message = getResources().getString(R.string.level_comp);
        String button1String = getResources().getString(R.string.butt_ok);
        String button2String = getResources().getString(R.string.butt_dis);

        ad = new AlertDialog.Builder(context);
        ad.setTitle(title);
        ad.setMessage(message);
        // OK restarts this activity. Check has already raised the counter, so the new instance
        // loads the next level.
        ad.setPositiveButton(button1String, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int arg1) {
                touch_count=0;
                Intent peresborka = new Intent(game5x5.this, game5x5.class);
                startActivity(peresborka);
                finish();
            }
        });
        // The second button leaves for the menu. The raised counter is still saved, so the next
        // level is kept.
        ad.setNegativeButton(button2String, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int arg1) {
                Intent vyhod=new Intent(game5x5.this, Main_menu.class);
                startActivity(vyhod);
                finish();
            }
        });
        // Cancelling is allowed, but the cancel listener shows the dialog again, so a cancel such
        // as the back key just brings it back until a button is chosen.
        ad.setCancelable(true);
        ad.setOnCancelListener(new DialogInterface.OnCancelListener() {
            public void onCancel(DialogInterface dialog) {
                ad.show();
            }
        });


        // Opened here so the field is ready for onResume, which runs after onCreate and reads the
        // counters from it.
        mSettings=getSharedPreferences(APP_PREFERENCES, Context.MODE_PRIVATE);

        level = findViewById(R.id.level);
        touch=findViewById(R.id.touch);

        press0x0=findViewById(R.id.press0x0);

        // Corner cell: it toggles itself and its two neighbours, 1x0 and 0x1. Check must follow
        // the flips so the drawing and the cleared-board test see the whole move.
        press0x0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                butt0x0=!butt0x0;
                butt1x0=!butt1x0;
                butt0x1=!butt0x1;
                Check();
                OnTouch();
            }
        });

        press0x1=findViewById(R.id.press0x1);

        // Edge cell: it toggles itself and three neighbours, 0x0, 1x1 and 0x2.
        press0x1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                butt0x1=!butt0x1;
                butt0x0=!butt0x0;
                butt1x1=!butt1x1;
                butt0x2=!butt0x2;
                Check();
                OnTouch();
            }
        });

        press0x2=findViewById(R.id.press0x2);

        press0x2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                butt0x1=!butt0x1;
                butt1x2=!butt1x2;
                butt0x2=!butt0x2;
                butt0x3=!butt0x3;
                Check();
                OnTouch();
            }
        });

        press0x3=findViewById(R.id.press0x3);

        press0x3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                butt0x2=!butt0x2;
                butt1x3=!butt1x3;
                butt0x3=!butt0x3;
                butt0x4=!butt0x4;
                Check();
                OnTouch();
            }
        });

        press0x4=findViewById(R.id.press0x4);

        press0x4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                butt1x4=!butt1x4;
                butt0x3=!butt0x3;
                butt0x4=!butt0x4;
                Check();
                OnTouch();
            }
        });

        press1x0=findViewById(R.id.press1x0);

        press1x0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                butt1x0=!butt1x0;
                butt0x0=!butt0x0;
                butt1x1=!butt1x1;
                butt2x0=!butt2x0;
                Check();
                OnTouch();
            }
        });

        press1x1=findViewById(R.id.press1x1);

        // Inner cell: it toggles itself and four neighbours. Each flip undoes itself, so pressing
        // a cell twice restores the board, and the order of presses never changes the result.
        press1x1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                butt0x1=!butt0x1;
                butt2x1=!butt2x1;
                butt1x1=!butt1x1;
                butt1x0=!butt1x0;
                butt1x2=!butt1x2;
                Check();
                OnTouch();
            }
        });

        press1x2=findViewById(R.id.press1x2);

        press1x2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                butt1x2=!butt1x2;
                butt0x2=!butt0x2;
                butt1x1=!butt1x1;
                butt2x2=!butt2x2;
                butt1x3=!butt1x3;
                Check();
                OnTouch();
            }
        });

        press1x3=findViewById(R.id.press1x3);

        press1x3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                butt0x3=!butt0x3;
                butt1x3=!butt1x3;
                butt2x3=!butt2x3;
                butt1x2=!butt1x2;
                butt1x4=!butt1x4;
                Check();
                OnTouch();
            }
        });

        press1x4=findViewById(R.id.press1x4);

        press1x4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                butt0x4=!butt0x4;
                butt1x3=!butt1x3;
                butt2x4=!butt2x4;
                butt1x4=!butt1x4;
                Check();
                OnTouch();
            }
        });

        press2x0=findViewById(R.id.press2x0);

        press2x0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                butt2x0=!butt2x0;
                butt2x1=!butt2x1;
                butt1x0=!butt1x0;
                butt3x0=!butt3x0;
                Check();
                OnTouch();
            }
        });

        press2x1=findViewById(R.id.press2x1);

        press2x1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                butt1x1=!butt1x1;
                butt2x1=!butt2x1;
                butt2x0=!butt2x0;
                butt2x2=!butt2x2;
                butt3x1=!butt3x1;
                Check();
                OnTouch();
            }
        });

        press2x2=findViewById(R.id.press2x2);

        // Worked example on level 27, where 1x0, 1x2, 2x1, 2x2 and 2x3 are lit. This press turns
        // off 1x2, 2x1, 2x2 and 2x3 and lights 3x2, leaving 1x0 and 3x2 lit.
        press2x2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                butt1x2=!butt1x2;
                butt2x1=!butt2x1;
                butt2x2=!butt2x2;
                butt3x2=!butt3x2;
                butt2x3=!butt2x3;
                Check();
                OnTouch();
            }
        });

        press2x3=findViewById(R.id.press2x3);

        press2x3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                butt1x3=!butt1x3;
                butt2x3=!butt2x3;
                butt2x2=!butt2x2;
                butt3x3=!butt3x3;
                butt2x4=!butt2x4;
                Check();
                OnTouch();
            }
        });

        press2x4=findViewById(R.id.press2x4);

        press2x4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                butt1x4=!butt1x4;
                butt2x3=!butt2x3;
                butt3x4=!butt3x4;
                butt2x4=!butt2x4;
                Check();
                OnTouch();
            }
        });

        press3x0=findViewById(R.id.press3x0);

        press3x0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                butt2x0=!butt2x0;
                butt3x0=!butt3x0;
                butt3x1=!butt3x1;
                butt4x0=!butt4x0;
                Check();
                OnTouch();
            }
        });

        press3x1=findViewById(R.id.press3x1);

        press3x1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                butt3x1=!butt3x1;
                butt2x1=!butt2x1;
                butt3x2=!butt3x2;
                butt3x0=!butt3x0;
                butt4x1=!butt4x1;
                Check();
                OnTouch();
            }
        });

        press3x2=findViewById(R.id.press3x2);

        press3x2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                butt3x1=!butt3x1;
                butt2x2=!butt2x2;
                butt3x2=!butt3x2;
                butt3x3=!butt3x3;
                butt4x2=!butt4x2;
                Check();
                OnTouch();
            }
        });

        press3x3=findViewById(R.id.press3x3);

        press3x3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                butt2x3=!butt2x3;
                butt3x2=!butt3x2;
                butt3x3=!butt3x3;
                butt4x3=!butt4x3;
                butt3x4=!butt3x4;
                Check();
                OnTouch();
            }
        });

        press3x4=findViewById(R.id.press3x4);

        press3x4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                butt2x4=!butt2x4;
                butt3x4=!butt3x4;
                butt3x3=!butt3x3;
                butt4x4=!butt4x4;
                Check();
                OnTouch();
            }
        });

        press4x0=findViewById(R.id.press4x0);

        // Bottom corner cell: it toggles itself, 3x0 and 4x1.
        press4x0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                butt4x0=!butt4x0;
                butt3x0=!butt3x0;
                butt4x1=!butt4x1;
                Check();
                OnTouch();
            }
        });

        press4x1=findViewById(R.id.press4x1);

        press4x1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                butt3x1=!butt3x1;
                butt4x2=!butt4x2;
                butt4x0=!butt4x0;
                butt4x1=!butt4x1;
                Check();
                OnTouch();
            }
        });

        press4x2=findViewById(R.id.press4x2);

        press4x2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                butt4x1=!butt4x1;
                butt3x2=!butt3x2;
                butt4x3=!butt4x3;
                butt4x2=!butt4x2;
                Check();
                OnTouch();
            }
        });

        press4x3=findViewById(R.id.press4x3);

        press4x3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                butt4x2=!butt4x2;
                butt3x3=!butt3x3;
                butt4x3=!butt4x3;
                butt4x4=!butt4x4;
                Check();
                OnTouch();
            }
        });

        press4x4=findViewById(R.id.press4x4);

        // Last corner cell: it toggles itself, 3x4 and 4x3. With the other handlers, every cell on
        // the 5x5 grid has exactly one press button.
        press4x4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                butt3x4=!butt3x4;
                butt4x3=!butt4x3;
                butt4x4=!butt4x4;
                Check();
                OnTouch();
            }
        });

    }



    /**
     * Redraws each cell from its boolean, picking the pressed image for a lit cell and an image
     * for its corner, edge or inner place. It then tests for a cleared board. It is called after
     * every press and once from onResume.
     */
    public void Check(){
        //-------------------------------------------------0x0
        if(butt0x0) {
            // Cells with both indices at an end use a corner image. The pressed variant marks a
            // lit cell.
            press0x0.setBackground(getResources().getDrawable(R.drawable.left_top_pressed));
        } else if (!butt0x0){
            press0x0.setBackground(getResources().getDrawable(R.drawable.left_top));
        }
        if(butt0x1) {
            press0x1.setBackground(getResources().getDrawable(R.drawable.certan_top_pressed));
        } else if (!butt0x1){
            press0x1.setBackground(getResources().getDrawable(R.drawable.certan_top));
        }
        if(butt0x2) {
            press0x2.setBackground(getResources().getDrawable(R.drawable.certan_top_pressed));
        } else if (!butt0x2){
            press0x2.setBackground(getResources().getDrawable(R.drawable.certan_top));
        }
        if(butt0x3) {
            press0x3.setBackground(getResources().getDrawable(R.drawable.certan_top_pressed));
        } else if (!butt0x3){
            press0x3.setBackground(getResources().getDrawable(R.drawable.certan_top));
        }
        if(butt0x4) {
            press0x4.setBackground(getResources().getDrawable(R.drawable.right_top_pressed));
        } else if (!butt0x4){
            press0x4.setBackground(getResources().getDrawable(R.drawable.right_top));
        }

        //-----------------------------------------------1x0

        if(butt1x0) {
            // Cells with second index 0 and first index 1 to 3 share one edge image, as do the
            // inner cells; only the resource name differs between the lit and unlit states.
            press1x0.setBackground(getResources().getDrawable(R.drawable.left_certan_pressed));
        } else if (!butt1x0){
            press1x0.setBackground(getResources().getDrawable(R.drawable.left_certan));
        }
        if(butt1x1) {
            press1x1.setBackground(getResources().getDrawable(R.drawable.certan_certan_pressed));
        } else if (!butt1x1){
            press1x1.setBackground(getResources().getDrawable(R.drawable.certan_certan));
        }
        if(butt1x2) {
            press1x2.setBackground(getResources().getDrawable(R.drawable.certan_certan_pressed));
        } else if (!butt1x2){
            press1x2.setBackground(getResources().getDrawable(R.drawable.certan_certan));
        }
        if(butt1x3) {
            press1x3.setBackground(getResources().getDrawable(R.drawable.certan_certan_pressed));
        } else if (!butt1x3){
            press1x3.setBackground(getResources().getDrawable(R.drawable.certan_certan));
        }
        if(butt1x4) {
            press1x4.setBackground(getResources().getDrawable(R.drawable.right_certan_pressed));
        } else if (!butt1x4){
            press1x4.setBackground(getResources().getDrawable(R.drawable.right_certan));
        }

        //-----------------------------------------------2x0

        if(butt2x0) {
            press2x0.setBackground(getResources().getDrawable(R.drawable.left_certan_pressed));
        } else if (!butt2x0){
            press2x0.setBackground(getResources().getDrawable(R.drawable.left_certan));
        }
        if(butt2x1) {
            press2x1.setBackground(getResources().getDrawable(R.drawable.certan_certan_pressed));
        } else if (!butt2x1){
            press2x1.setBackground(getResources().getDrawable(R.drawable.certan_certan));
        }
        if(butt2x2) {
            press2x2.setBackground(getResources().getDrawable(R.drawable.certan_certan_pressed));
        } else if (!butt2x2){
            press2x2.setBackground(getResources().getDrawable(R.drawable.certan_certan));
        }
        if(butt2x3) {
            press2x3.setBackground(getResources().getDrawable(R.drawable.certan_certan_pressed));
        } else if (!butt2x3){
            press2x3.setBackground(getResources().getDrawable(R.drawable.certan_certan));
        }
        if(butt2x4) {
            press2x4.setBackground(getResources().getDrawable(R.drawable.right_certan_pressed));
        } else if (!butt2x4){
            press2x4.setBackground(getResources().getDrawable(R.drawable.right_certan));
        }

        //-----------------------------------------------3x0

        if(butt3x0) {
            press3x0.setBackground(getResources().getDrawable(R.drawable.left_certan_pressed));
        } else if (!butt3x0){
            press3x0.setBackground(getResources().getDrawable(R.drawable.left_certan));
        }
        if(butt3x1) {
            press3x1.setBackground(getResources().getDrawable(R.drawable.certan_certan_pressed));
        } else if (!butt3x1){
            press3x1.setBackground(getResources().getDrawable(R.drawable.certan_certan));
        }
        if(butt3x2) {
            press3x2.setBackground(getResources().getDrawable(R.drawable.certan_certan_pressed));
        } else if (!butt3x2){
            press3x2.setBackground(getResources().getDrawable(R.drawable.certan_certan));
        }
        if(butt3x3) {
            press3x3.setBackground(getResources().getDrawable(R.drawable.certan_certan_pressed));
        } else if (!butt3x3){
            press3x3.setBackground(getResources().getDrawable(R.drawable.certan_certan));
        }
        if(butt3x4) {
            press3x4.setBackground(getResources().getDrawable(R.drawable.right_certan_pressed));
        } else if (!butt3x4){
            press3x4.setBackground(getResources().getDrawable(R.drawable.right_certan));
        }

        //-----------------------------------------------4x0

        if(butt4x0) {
            // The last line of cells uses its own bottom images, mirroring the top line.
            press4x0.setBackground(getResources().getDrawable(R.drawable.left_bottom_pressed));
        } else if (!butt4x0){
            press4x0.setBackground(getResources().getDrawable(R.drawable.left_bottom));
        }
        if(butt4x1) {
            press4x1.setBackground(getResources().getDrawable(R.drawable.certan_bottom_pressed));
        } else if (!butt4x1){
            press4x1.setBackground(getResources().getDrawable(R.drawable.certan_bottom));
        }
        if(butt4x2) {
            press4x2.setBackground(getResources().getDrawable(R.drawable.certan_bottom_pressed));
        } else if (!butt4x2){
            press4x2.setBackground(getResources().getDrawable(R.drawable.certan_bottom));
        }
        if(butt4x3) {
            press4x3.setBackground(getResources().getDrawable(R.drawable.certan_bottom_pressed));
        } else if (!butt4x3){
            press4x3.setBackground(getResources().getDrawable(R.drawable.certan_bottom));
        }
        if(butt4x4) {
            press4x4.setBackground(getResources().getDrawable(R.drawable.right_bottom_pressed));
        } else if (!butt4x4){
            press4x4.setBackground(getResources().getDrawable(R.drawable.right_bottom));
        }

        //Check Level---------------------

        if(level_counter<31&&(!butt0x0)&&(!butt0x1)&&(!butt0x2)&&(!butt0x3)&&(!butt0x4)
                &&(!butt1x0)&&(!butt1x1)&&(!butt1x2)&&(!butt1x3)&&(!butt1x4)
                &&(!butt2x0)&&(!butt2x1)&&(!butt2x2)&&(!butt2x3)&&(!butt2x4)
                &&(!butt3x0)&&(!butt3x1)&&(!butt3x2)&&(!butt3x3)&&(!butt3x4)
                &&(!butt4x0)&&(!butt4x1)&&(!butt4x2)&&(!butt4x3)&&(!butt4x4)){
            // Reached only when all 25 cells are off and the counter is below 31. Example:
            // clearing level 25 raises the counter to 26, and Check_level lays out level 26's
            // board. The dialog's OK then restarts the activity, which reads 26 back after onPause
            // has saved it.
            level_counter++;
            // Check_level runs before the timer is stopped, and when it loads a new layout it
            // restarts the chronometer. The two lines after it then stop it again, so the next
            // level begins with the clock halted until the dialog leads to a restart. Past level
            // 30, Check_level has already shown the end dialog.
            Check_level();
            timeWhenStopped=chrome.getBase()-SystemClock.elapsedRealtime();
            chrome.stop();
            if(level_counter<31) ad.show();
        }

    }


    /**
     * Every level case calls this before lighting its pattern, so no lit cell from the previous
     * board carries into the new one.
     */
    public  void Lights_off(){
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
        butt4x4=false;
    }

    /**
     * Turns the counter into screen state. Counters below 18 go to another screen; 18 to 30 get a
     * starting pattern and a restarted clock; anything higher gets the end dialog. onResume checks
     * isFinishing afterwards, because the forwarding paths finish this activity.
     */
    public void Check_level() {

        // Counters 9 to 17 belong to the 4x4 screen and below 9 to the 3x3 screen, so this
        // activity hands off and finishes, leaving the counter as it is.
        if(level_counter<18&&level_counter>=9) {
            Intent obratno = new Intent(game5x5.this, game4x4.class);
            startActivity(obratno);
            finish();
            // Each return keeps the switch below from running; for a counter under 18 it would
            // fall to the default case and show the end dialog.
            return;
        }else if(level_counter<9) {
            Intent obratno = new Intent(game5x5.this, game3x3.class);
            startActivity(obratno);
            finish();
            return;
        }

        switch (level_counter) {
            case 18:
                if(!pause_on) {
                // Every level case works the same way: when not paused, it restarts the clock from
                // zero, clears the board and lights its pattern. The pattern is the only
                // difference between cases.
                chrome.setBase(SystemClock.elapsedRealtime());
                timeWhenStopped = 0;
                chrome.start();
                Lights_off();
                // Level 18 lights the five cells whose two indices are equal.
                butt0x0 = true;
                butt1x1 = true;
                butt2x2 = true;
                butt3x3 = true;
                butt4x4 = true;
                }
                break;
            case 19:
                if(!pause_on) {
                chrome.setBase(SystemClock.elapsedRealtime());
                timeWhenStopped = 0;
                chrome.start();
                Lights_off();
                // Level 19 lights second index 1 to 3 on first index 0, 2 and 4: nine cells.
                butt0x1 = true;
                butt0x2 = true;
                butt0x3 = true;
                butt2x1 = true;
                butt2x2 = true;
                butt2x3 = true;
                butt4x1 = true;
                butt4x2 = true;
                butt4x3 = true;
                }
                break;
            case 20:
                if(!pause_on) {
                chrome.setBase(SystemClock.elapsedRealtime());
                timeWhenStopped = 0;
                chrome.start();
                Lights_off();
                // Level 20 lights seven cells.
                butt0x1 = true;
                butt1x0 = true;
                butt1x1 = true;
                butt2x2 = true;
                butt3x3 = true;
                butt3x4 = true;
                butt4x3 = true;
                }
                break;
            case 21:
                if(!pause_on) {
                chrome.setBase(SystemClock.elapsedRealtime());
                timeWhenStopped = 0;
                chrome.start();
                Lights_off();
                // Level 21 lights eleven cells.
                butt0x1 = true;
                butt0x2 = true;
                butt0x4 = true;
                butt1x1 = true;
                butt1x2 = true;
                butt1x4 = true;
                butt2x0 = true;
                butt3x2 = true;
                butt3x3 = true;
                butt3x4 = true;
                butt4x3 = true;
                }
                break;
            case 22:
                if(!pause_on) {
                chrome.setBase(SystemClock.elapsedRealtime());
                timeWhenStopped = 0;
                chrome.start();
                Lights_off();
                // Level 22 lights nine cells.
                butt0x1 = true;
                butt1x0 = true;
                butt1x2 = true;
                butt2x1 = true;
                butt2x2 = true;
                butt3x1 = true;
                butt4x0 = true;
                butt4x2 = true;
                butt4x3 = true;
                }
                break;
            case 23:
                if(!pause_on) {
                chrome.setBase(SystemClock.elapsedRealtime());
                timeWhenStopped = 0;
                chrome.start();
                Lights_off();
                // Level 23 lights fifteen cells, the most along with level 28.
                butt0x0 = true;
                butt0x4 = true;
                butt1x0 = true;
                butt1x1 = true;
                butt1x3 = true;
                butt1x4 = true;
                butt2x3 = true;
                butt2x4 = true;
                butt3x0 = true;
                butt3x1 = true;
                butt3x3 = true;
                butt3x4 = true;
                butt4x0 = true;
                butt4x1 = true;
                butt4x2 = true;
                }
                break;
            case 24:
                if(!pause_on) {
                chrome.setBase(SystemClock.elapsedRealtime());
                timeWhenStopped = 0;
                chrome.start();
                Lights_off();
                // Level 24 lights seven cells.
                butt1x1 = true;
                butt2x0 = true;
                butt2x2 = true;
                butt3x0 = true;
                butt3x3 = true;
                butt3x4 = true;
                butt4x3 = true;
                }
                break;
            case 25:
                if(!pause_on) {
                chrome.setBase(SystemClock.elapsedRealtime());
                timeWhenStopped = 0;
                chrome.start();
                Lights_off();
                // Level 25 lights twelve cells.
                butt0x0 = true;
                butt0x2 = true;
                butt0x4 = true;
                butt1x2 = true;
                butt1x4 = true;
                butt2x1 = true;
                butt2x2 = true;
                butt2x4 = true;
                butt3x0 = true;
                butt3x4 = true;
                butt4x3 = true;
                butt4x4 = true;
                }
                break;
            case 26:
                if(!pause_on) {
                chrome.setBase(SystemClock.elapsedRealtime());
                timeWhenStopped = 0;
                chrome.start();
                Lights_off();
                // Level 26 lights eleven cells.
                butt0x0 = true;
                butt0x4 = true;
                butt1x0 = true;
                butt1x3 = true;
                butt1x4 = true;
                butt2x0 = true;
                butt2x2 = true;
                butt2x3 = true;
                butt3x0 = true;
                butt4x0 = true;
                butt4x1 = true;
                }
                break;
            case 27:
                if(!pause_on) {
                chrome.setBase(SystemClock.elapsedRealtime());
                timeWhenStopped = 0;
                chrome.start();
                Lights_off();
                // Level 27 lights five cells; the worked press example at press2x2 starts from
                // this board.
                butt1x0 = true;
                butt1x2 = true;
                butt2x1 = true;
                butt2x2 = true;
                butt2x3 = true;
                }
                break;
            case 28:
                if(!pause_on) {
                chrome.setBase(SystemClock.elapsedRealtime());
                timeWhenStopped = 0;
                chrome.start();
                Lights_off();
                // Level 28 lights fifteen cells.
                butt0x0 = true;
                butt0x2 = true;
                butt1x1 = true;
                butt1x2 = true;
                butt1x3 = true;
                butt1x4 = true;
                butt2x2 = true;
                butt2x3 = true;
                butt2x4 = true;
                butt3x0 = true;
                butt3x1 = true;
                butt3x2 = true;
                butt3x4 = true;
                butt4x1 = true;
                butt4x2 = true;
                }
                break;
            case 29:
                if(!pause_on) {
                chrome.setBase(SystemClock.elapsedRealtime());
                timeWhenStopped = 0;
                chrome.start();
                Lights_off();
                // Level 29 lights thirteen cells.
                butt0x0 = true;
                butt0x1 = true;
                butt0x2 = true;
                butt0x4 = true;
                butt1x0 = true;
                butt1x1 = true;
                butt2x0 = true;
                butt2x1 = true;
                butt2x2 = true;
                butt2x4 = true;
                butt3x0 = true;
                butt3x3 = true;
                butt3x4 = true;
                }
                break;
            case 30:
                if(!pause_on) {
                chrome.setBase(SystemClock.elapsedRealtime());
                timeWhenStopped = 0;
                chrome.start();
                Lights_off();
                // Level 30 is the last playable level and lights eight cells. Clearing it moves
                // the counter to 31, which leads to the end dialog.
                butt0x3 = true;
                butt1x1 = true;
                butt1x2 = true;
                butt1x3 = true;
                butt2x2 = true;
                butt3x2 = true;
                butt3x3 = true;
                butt4x3 = true;
                }
                break;
            // Any counter above 30 lands here. Pinning the value to 31 keeps later resumes on this
            // same branch, since the value is saved in onPause.
            default:
                level_counter=31;//for next update

                this.context=this;

                // Rebuilds the shared builder with end-of-game text and buttons, replacing the
                // cleared-level dialog for the rest of this instance.
                String title = getResources().getString(R.string.congrats_game);
                String message = getResources().getString(R.string.next_update);
                String button1String = getResources().getString(R.string.authors_end);
                String button2String = getResources().getString(R.string.menu_end);

                ad = new AlertDialog.Builder(context);
                ad.setTitle(title);
                ad.setMessage(message);
                // The first button opens the Authors screen; the counter stays at 31, so a later
                // visit shows this dialog again.
                ad.setPositiveButton(button1String, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int arg1) {
                        touch_count=0;
                        Intent perehod = new Intent(game5x5.this, Authors.class);
                        startActivity(perehod);
                        finish();
                    }
                });
                ad.setNegativeButton(button2String, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int arg1) {
                        Intent vyhod = new Intent(game5x5.this, Main_menu.class);
                        startActivity(vyhod);
                        finish();
                    }
                });
                ad.setCancelable(true);
                // Same handling as the level dialog: a cancel reopens it, so one of the two
                // buttons has to be chosen.
                ad.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    public void onCancel(DialogInterface dialog) {
                        ad.show();
                    }
                });

                // Stops the clock and keeps its offset, so the time of the last level stays frozen
                // behind the dialog.
                timeWhenStopped=chrome.getBase()-SystemClock.elapsedRealtime();
                chrome.stop();
                ad.show();
                break;
        }

        }

    /**
     * Counts a press and shows it after the localized label. It runs after Check, so the press
     * that clears a board is still counted while the level dialog is up.
     */
    public void OnTouch(){
        touch_count++;

        String on_tch=getResources().getString(R.string.ot);

        touch.setText(on_tch+touch_count);
    }


    /**
     * Runs on first start and on every return to the foreground. It loads the saved counters,
     * rebuilds the level through Check_level, refreshes the labels and redraws. Without the pause
     * overlay, each resume restarts the current level from its starting board with the clock at
     * zero.
     */
    @Override
    public void onResume() {
        super.onResume();
        // The contains checks keep the field defaults, 18 and 0, on a first run. getInt's default
        // argument repeats the current field value as well.
        if (mSettings.contains(APP_PREFERENCES_COUNTER)) {
            level_counter = mSettings.getInt(APP_PREFERENCES_COUNTER, level_counter);
        }
        if (mSettings.contains(APP_PREFERENCES_COUNTER_2)) {
            ad_cnt = mSettings.getInt(APP_PREFERENCES_COUNTER_2, ad_cnt);
        }
        Check_level();
        // Check_level may have finished this activity to open the 4x4 or 3x3 screen. The steps
        // below would only update views of a screen that is closing.
        if (isFinishing()) return;

        String on_tch=getResources().getString(R.string.ot);
        String lvl_view=getResources().getString(R.string.lvl);

        touch.setText(on_tch+touch_count);
        // Shows the counter itself as the level number, so the first level here reads 18.
        level.setText(lvl_view + level_counter);


        // Draws the board just built by Check_level. An all-off board counts as a solved level
        // only up to level 30, so the end state is not counted again.
        Check();
    }

    /**
     * Saves the counter and the pause count whenever the activity leaves the foreground. This
     * includes each restart through replay or the dialogs, and it is how the next instance learns
     * the level.
     */
    @Override
    protected void onPause() {
        super.onPause();
        SharedPreferences.Editor editor = mSettings.edit();
        editor.putInt(APP_PREFERENCES_COUNTER, level_counter);
        editor.putInt(APP_PREFERENCES_COUNTER_2, ad_cnt);
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a new instance reading them right after sees the new values.
        editor.apply();
    }

}

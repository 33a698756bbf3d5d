/*
 * Runs the 4x4 board of a lights-out puzzle, in which each tap flips a cell and its up, down, left
 * and right neighbours, and a level is cleared once every cell is dark. Sixteen boolean flags hold
 * the board; each cell's click listener flips its group of flags, then Check redraws every cell
 * and tests for a win, and OnTouch counts the move. Check_level loads the lit pattern and restarts
 * the timer for level_counter 9 to 17, sends lower values back to game3x3, and for 18 or more
 * shows a dialog leading on to game5x5. The level and a pause counter are saved to shared
 * preferences in onPause and read back in onResume, so starting a fresh instance of this activity
 * reopens the saved level. A pause menu hides the grid, stops the chronometer and shows an
 * interstitial ad on every fifth pause.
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

public class game4x4 extends Activity {


private RelativeLayout layout;
/**
 * One preferences file holds two ints: the level reached and the pause count for ads. Both are
 * written in onPause and read in onResume.
 */
public final String APP_PREFERENCES = "mysettings";
public final String APP_PREFERENCES_COUNTER = "counter";
public final String APP_PREFERENCES_COUNTER_2 = "adcounter";
SharedPreferences mSettings;
/**
 * Dialog shown when a level is cleared. The one built in onCreate replays this board; the default
 * branch of Check_level swaps in one whose OK opens game5x5.
 */
public AlertDialog.Builder ad;
Context context;
Button b_pause;
Button b_cont;
Button b_replay;
Button b_exit;
ImageView s_pause;
ImageView s_cont;
ImageView s_replay;
ImageView s_exit;
/**
 * Pauses since the last interstitial. It is reset to 0 when it reaches 5 and is kept across
 * sessions through preferences.
 */
int ad_cnt=0;
/**
 * Playable values here are 9 to 17. The value 9 applies only when nothing is stored yet, because
 * onResume overwrites it from preferences.
 */
public int level_counter=9;
/**
 * Cells are named row x column, with row 0 at the top and column 0 on the left, which matches the
 * corner and edge drawables chosen in Check.
 */
public Button press0x0;
public Button press0x1;
public Button press0x2;
public Button press0x3;
public Button press1x0;
public Button press1x1;
public Button press1x2;
public Button press1x3;
public Button press2x0;
public Button press2x1;
public Button press2x2;
public Button press2x3;
public Button press3x0;
public Button press3x1;
public Button press3x2;
public Button press3x3;
public TextView level;
public TextView touch;
public Chronometer chrome;
/**
 * True means the cell is lit and drawn with its pressed drawable. The level is won when all
 * sixteen flags are false.
 */
public boolean butt0x0 = false;
public boolean butt0x1 = false;
public boolean butt0x2 = false;
public boolean butt0x3 = false;
public boolean butt1x0 = false;
public boolean butt1x1 = false;
public boolean butt1x2 = false;
public boolean butt1x3 = false;
public boolean butt2x0 = false;
public boolean butt2x1 = false;
public boolean butt2x2 = false;
public boolean butt2x3 = false;
public boolean butt3x0 = false;
public boolean butt3x1 = false;
public boolean butt3x2 = false;
public boolean butt3x3 = false;
public int touch_count=0;
/**
 * Chronometer base minus the current elapsed time, taken when the clock stops. It is zero or
 * negative, so adding it to the current time gives a base that keeps the same elapsed time.
 */
public long timeWhenStopped = 0;
/**
 * Set while the pause menu is open. Check_level reads it so that it leaves the board and the
 * stopped clock untouched.
 */
boolean pause_on=false;
@Override
protected void onCreate(Bundle savedInstanceState) {
super.onCreate(savedInstanceState);

        setContentView(R.layout.game4x4);
        // Keeps the display awake for as long as this activity is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        layout = findViewById(R.id.adField2);
        // Starts the ad library whose interstitials the pause handler displays.
        HeyzapAds.start("YOUR_HEYZAP_PUBLISHER_ID", this);




b_pause = findViewById(R.id.pause);
// This listener uses s_pause, the cell buttons and chrome, which are only assigned further down in
// onCreate. That works because a click cannot be delivered until onCreate has returned.
b_pause.setOnClickListener(new View.OnClickListener() {
 public void onClick(View v){
     pause_on = true;
b_pause.setVisibility(View.GONE);
     s_pause.setVisibility(View.GONE);
b_cont.setVisibility(View.VISIBLE);
     s_cont.setVisibility(View.VISIBLE);
b_replay.setVisibility(View.VISIBLE);
     s_replay.setVisibility(View.VISIBLE);
b_exit.setVisibility(View.VISIBLE);
     s_exit.setVisibility(View.VISIBLE);
press0x0.setVisibility(View.INVISIBLE);//Ставим Invic тдля тех кнопок, которые делаем Invic, чтобы они не переезали
press0x1.setVisibility(View.INVISIBLE);//при клике по кнопкам
press0x2.setVisibility(View.INVISIBLE);
press0x3.setVisibility(View.INVISIBLE);
press1x0.setVisibility(View.INVISIBLE);
press1x1.setVisibility(View.INVISIBLE);
press1x2.setVisibility(View.INVISIBLE);
press1x3.setVisibility(View.INVISIBLE);
press2x0.setVisibility(View.INVISIBLE);
press2x1.setVisibility(View.INVISIBLE);
press2x2.setVisibility(View.INVISIBLE);
press2x3.setVisibility(View.INVISIBLE);
press3x0.setVisibility(View.INVISIBLE);
press3x1.setVisibility(View.INVISIBLE);
press3x2.setVisibility(View.INVISIBLE);
press3x3.setVisibility(View.INVISIBLE);
// Shows an interstitial on every fifth pause. The count is persisted, so if 4 pauses were stored,
// the first pause of the next session raises it to 5, shows the ad and resets it to 0.
ad_cnt++;
    if(ad_cnt == 5){
        ad_cnt=0;
        InterstitialAd.display(game4x4.this);
    }
    // Example: with base 10000 and now 15000 the offset is -5000, which holds the 5 seconds
    // already played.
    timeWhenStopped = chrome.getBase() - SystemClock.elapsedRealtime();
    chrome.stop();
 }
});

b_cont = findViewById(R.id.b_cont);
// Reverses every visibility change the pause button made and restarts the clock from the saved
// offset.
b_cont.setOnClickListener(new View.OnClickListener() {
    public void onClick(View v){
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
        press1x0.setVisibility(View.VISIBLE);
        press1x1.setVisibility(View.VISIBLE);
        press1x2.setVisibility(View.VISIBLE);
        press1x3.setVisibility(View.VISIBLE);
        press2x0.setVisibility(View.VISIBLE);
        press2x1.setVisibility(View.VISIBLE);
        press2x2.setVisibility(View.VISIBLE);
        press2x3.setVisibility(View.VISIBLE);
        press3x0.setVisibility(View.VISIBLE);
        press3x1.setVisibility(View.VISIBLE);
        press3x2.setVisibility(View.VISIBLE);
        press3x3.setVisibility(View.VISIBLE);
        // Removes an interstitial that is still on screen when play resumes.
        InterstitialAd.dismiss();
        // Example: an offset of -5000 at now 20000 gives base 15000, so the timer shows 5 seconds
        // and counts on from there.
        chrome.setBase(SystemClock.elapsedRealtime()+timeWhenStopped);
        chrome.start();
    }
});

b_replay = findViewById(R.id.replay);
// Restarts this activity. The onPause of this instance stores level_counter, so the new instance
// reloads the same level, starts with touch_count at 0 and gets a fresh pattern and clock from
// Check_level.
b_replay.setOnClickListener(new View.OnClickListener() {
    public void onClick(View v){
        Intent peresborka = new Intent(game4x4.this, game4x4.class);//Переходи во вьюшку для
        startActivity(peresborka);
        finish();
}
});

b_exit = findViewById(R.id.exit);
// Leaves for the main menu. The level is still saved by onPause.
b_exit.setOnClickListener(new View.OnClickListener() {
    public void onClick(View v){
        Intent vyhod = new Intent(game4x4.this, Main_menu.class);//Переходи во вьюшку для
        startActivity(vyhod);
        finish();
    }
});
// Image views that are shown and hidden together with the four menu buttons above.
s_pause = findViewById(R.id.pauseimage);
s_cont = findViewById(R.id.c_shadow);
s_replay = findViewById(R.id.replay_exit);
s_exit = findViewById(R.id.exit_shadow);

TextView levels_font = findViewById(R.id.level);
  // The same asset font is applied to the level, touch and timer texts.
  levels_font.setTypeface(Typeface.createFromAsset(getAssets(), "Neuropol_Medium.ttf"));
 TextView touch_font = findViewById(R.id.touch);
  touch_font.setTypeface(Typeface.createFromAsset(getAssets(), "Neuropol_Medium.ttf"));
  TextView chrome_font = findViewById(R.id.chrome);
  chrome_font.setTypeface(Typeface.createFromAsset(getAssets(), "Neuropol_Medium.ttf"));
String chr_t=getResources().getString(R.string.chr);
  chrome = findViewById(R.id.chrome); //таймер
  // The chronometer replaces %s with the elapsed time, so the timer reads as the localized prefix
  // followed by the time.
  chrome.setFormat(chr_t + "%s");

  context=this;
    String title = getResources().getString(R.string.cngrat);
    String message = getResources().getString(R.string.level_comp);
    String button1String = getResources().getString(R.string.butt_ok);
    String button2String = getResources().getString(R.string.butt_dis);

    // Built once here, then shown by Check whenever a level from 10 to 17 has just been reached.
    ad = new AlertDialog.Builder(context);
    ad.setTitle(title);  // заголовок
    ad.setMessage(message); // сообщение
    ad.setPositiveButton(button1String, new DialogInterface.OnClickListener() {
        public void onClick(DialogInterface dialog, int arg1) {
            touch_count=0;
            // By now Check has already raised level_counter, and onPause of this instance saves
            // it, so the relaunched activity opens the next board.
            Intent peresborka = new Intent(game4x4.this, game4x4.class);//Переходи во вьюшку для
            startActivity(peresborka);
            finish();
        }
    });
    ad.setNegativeButton(button2String, new DialogInterface.OnClickListener() {
        public void onClick(DialogInterface dialog, int arg1) {
            Intent vyhod = new Intent(game4x4.this, Main_menu.class);//Переходи во вьюшку для
            startActivity(vyhod);
            finish();
        }
    });
    ad.setCancelable(true);
    // Cancelling by back press or an outside touch opens the dialog again, so it closes only
    // through one of its two buttons.
    ad.setOnCancelListener(new DialogInterface.OnCancelListener() {
        public void onCancel(DialogInterface dialog) {
            ad.show();
        }
    });

// Opened here because onResume, which always runs after onCreate, reads from it straight away.
mSettings = getSharedPreferences(APP_PREFERENCES, Context.MODE_PRIVATE);
level = findViewById(R.id.level);
touch = findViewById(R.id.touch);
    press0x0 =findViewById(R.id.press0x0);
    // Corner cell, so it flips three flags: itself and its two neighbours. Example on level 9,
    // where 0x0, 1x1, 2x2 and 3x3 are lit: tapping here turns 0x0 off and turns 1x0 and 0x1 on.
    press0x0.setOnClickListener(new View.OnClickListener() {
        public void onClick(View v) {
            butt0x0 = !butt0x0;
            butt1x0 = !butt1x0;
            butt0x1 = !butt0x1;
            // Check runs before OnTouch, so the move that clears a level is still counted, after
            // the win dialog has appeared.
            Check();
            OnTouch();
        }
    });


    press0x1 =findViewById(R.id.press0x1);
    // Top edge cell, so it flips four flags: itself, both horizontal neighbours and the cell
    // below.
    press0x1.setOnClickListener(new View.OnClickListener() {
        public void onClick(View v) {
            butt0x1 = !butt0x1;
            butt0x0 = !butt0x0;
            butt1x1 = !butt1x1;
            butt0x2 = !butt0x2;
            Check();
            OnTouch();
        }
    });


    press0x2 =findViewById(R.id.press0x2);
    press0x2.setOnClickListener(new View.OnClickListener() {
        public void onClick(View v) {
            butt0x1 = !butt0x1;
            butt1x2 = !butt1x2;
            butt0x2 = !butt0x2;
            butt0x3 = !butt0x3;
            Check();
            OnTouch();
        }
    });


    press0x3 =findViewById(R.id.press0x3);
    press0x3.setOnClickListener(new View.OnClickListener() {
        public void onClick(View v) {
            butt0x2 = !butt0x2;
            butt1x3 = !butt1x3;
            butt0x3 = !butt0x3;
            Check();
            OnTouch();
        }
    });


    press1x0 =findViewById(R.id.press1x0);
    press1x0.setOnClickListener(new View.OnClickListener() {
        public void onClick(View v) {
            butt1x0 = !butt1x0;
            butt0x0 = !butt0x0;
            butt1x1 = !butt1x1;
            butt2x0 = !butt2x0;
            Check();
            OnTouch();
        }
    });


    press1x1 =findViewById(R.id.press1x1);
    // Inner cell, so it flips five flags: itself and all four orthogonal neighbours.
    press1x1.setOnClickListener(new View.OnClickListener() {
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


    press1x2 =findViewById(R.id.press1x2);
    press1x2.setOnClickListener(new View.OnClickListener() {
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


    press1x3 =findViewById(R.id.press1x3);
    press1x3.setOnClickListener(new View.OnClickListener() {
        public void onClick(View v) {
            butt0x3 = !butt0x3;
            butt1x3 = !butt1x3;
            butt2x3 = !butt2x3;
            butt1x2 = !butt1x2;
            Check();
            OnTouch();
        }
    });


    press2x0 =findViewById(R.id.press2x0);
    press2x0.setOnClickListener(new View.OnClickListener() {
        public void onClick(View v) {
            butt2x0 = !butt2x0;
            butt2x1 = !butt2x1;
            butt1x0 = !butt1x0;
            butt3x0 = !butt3x0;
            Check();
            OnTouch();
        }
    });


    press2x1 =findViewById(R.id.press2x1);
    press2x1.setOnClickListener(new View.OnClickListener() {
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


    press2x2 =findViewById(R.id.press2x2);
    press2x2.setOnClickListener(new View.OnClickListener() {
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


    press2x3 =findViewById(R.id.press2x3);
    press2x3.setOnClickListener(new View.OnClickListener() {
        public void onClick(View v) {
            butt1x3 = !butt1x3;
            butt2x3 = !butt2x3;
            butt2x2 = !butt2x2;
            butt3x3 = !butt3x3;
            Check();
            OnTouch();
        }
    });


    press3x0 =findViewById(R.id.press3x0);
    press3x0.setOnClickListener(new View.OnClickListener() {
        public void onClick(View v) {
            butt2x0 = !butt2x0;
            butt3x0 = !butt3x0;
            butt3x1 = !butt3x1;
            Check();
            OnTouch();
        }
    });


    press3x1 =findViewById(R.id.press3x1);
    press3x1.setOnClickListener(new View.OnClickListener() {
        public void onClick(View v) {
            butt3x1 = !butt3x1;
            butt2x1 = !butt2x1;
            butt3x2 = !butt3x2;
            butt3x0 = !butt3x0;
            Check();
            OnTouch();
        }
    });


    press3x2 =findViewById(R.id.press3x2);
    press3x2.setOnClickListener(new View.OnClickListener() {
        public void onClick(View v) {
            butt3x1 = !butt3x1;
            butt2x2 = !butt2x2;
            butt3x2 = !butt3x2;
            butt3x3 = !butt3x3;
            Check();
            OnTouch();
        }
    });


    press3x3 =findViewById(R.id.press3x3);
    press3x3.setOnClickListener(new View.OnClickListener() {
        public void onClick(View v) {
            butt2x3 = !butt2x3;
            butt3x2 = !butt3x2;
            butt3x3 = !butt3x3;
            Check();
            OnTouch();
        }
    });



}//Конец OnCreate




/**
 * Redraws all sixteen cells from their flags, then checks for a cleared board. Each cell uses the
 * drawable pair for its position: corner, edge or centre, in lit or unlit form.
 */
public void Check(){
    if (butt0x0){
        press0x0.setBackground(getResources().getDrawable(R.drawable.left_top_pressed));
    } else if (butt0x0==false){
        press0x0.setBackground(getResources().getDrawable(R.drawable.left_top));
    }

    if (butt0x1){
        press0x1.setBackground(getResources().getDrawable(R.drawable.certan_top_pressed));
    } else if (butt0x1==false){
        press0x1.setBackground(getResources().getDrawable(R.drawable.certan_top));
    }

    if (butt0x2){
        press0x2.setBackground(getResources().getDrawable(R.drawable.certan_top_pressed));
    } else if (butt0x2==false){
        press0x2.setBackground(getResources().getDrawable(R.drawable.certan_top));
    }

    if (butt0x3){
        press0x3.setBackground(getResources().getDrawable(R.drawable.right_top_pressed));
    } else if (butt0x3==false){
        press0x3.setBackground(getResources().getDrawable(R.drawable.right_top));
    }

    if (butt1x0){
        press1x0.setBackground(getResources().getDrawable(R.drawable.left_certan_pressed));
    } else if (butt1x0==false){
        press1x0.setBackground(getResources().getDrawable(R.drawable.left_certan));
    }

    if (butt1x1){
        press1x1.setBackground(getResources().getDrawable(R.drawable.certan_certan_pressed));
    } else if (butt1x1==false){
        press1x1.setBackground(getResources().getDrawable(R.drawable.certan_certan));
    }

    if (butt1x2){
        press1x2.setBackground(getResources().getDrawable(R.drawable.certan_certan_pressed));
    } else if (butt1x2==false){
        press1x2.setBackground(getResources().getDrawable(R.drawable.certan_certan));
    }
    if (butt1x3){
        press1x3.setBackground(getResources().getDrawable(R.drawable.right_certan_pressed));
    } else if (butt1x3==false){
        press1x3.setBackground(getResources().getDrawable(R.drawable.right_certan));
    }
    if (butt2x0){
        press2x0.setBackground(getResources().getDrawable(R.drawable.left_certan_pressed));
    } else if (butt2x0==false){
        press2x0.setBackground(getResources().getDrawable(R.drawable.left_certan));
    }
    if (butt2x1){
        press2x1.setBackground(getResources().getDrawable(R.drawable.certan_certan_pressed));
    } else if (butt2x1==false){
        press2x1.setBackground(getResources().getDrawable(R.drawable.certan_certan));
    }
    if (butt2x2){
        press2x2.setBackground(getResources().getDrawable(R.drawable.certan_certan_pressed));
    } else if (butt2x2==false){
        press2x2.setBackground(getResources().getDrawable(R.drawable.certan_certan));
    }
    if (butt2x3){
        press2x3.setBackground(getResources().getDrawable(R.drawable.right_certan_pressed));
    } else if (butt2x3==false){
        press2x3.setBackground(getResources().getDrawable(R.drawable.right_certan));
    }
    if (butt3x0){
        press3x0.setBackground(getResources().getDrawable(R.drawable.left_bottom_pressed));
    } else if (butt3x0==false){
        press3x0.setBackground(getResources().getDrawable(R.drawable.left_bottom));
    }
    if (butt3x1){
        press3x1.setBackground(getResources().getDrawable(R.drawable.certan_bottom_pressed));
    } else if (butt3x1==false){
        press3x1.setBackground(getResources().getDrawable(R.drawable.certan_bottom));
    }
    if (butt3x2){
        press3x2.setBackground(getResources().getDrawable(R.drawable.certan_bottom_pressed));
    } else if (butt3x2==false){
        press3x2.setBackground(getResources().getDrawable(R.drawable.certan_bottom));
    }
    if (butt3x3){
        press3x3.setBackground(getResources().getDrawable(R.drawable.right_bottom_pressed));
    } else if (butt3x3==false){
        press3x3.setBackground(getResources().getDrawable(R.drawable.right_bottom));
    }

    // The level_counter<18 guard keeps an already finished set from counting another win. When
    // onResume calls Check at level 18 or more, the board is left as it was and the level is not
    // raised.
    if(level_counter<18 && butt0x0==false && butt0x1==false && butt0x2==false && butt0x3==false &&
       butt1x0==false && butt1x1==false && butt1x2==false && butt1x3==false &&
       butt2x0==false && butt2x1==false && butt2x2==false && butt2x3==false &&
       butt3x0==false && butt3x1==false && butt3x2==false && butt3x3==false    ){
        // The level number is raised before Check_level, so Check_level sets up the next level or
        // reaches the final dialog. The new pattern is set in the flags only; the cells are not
        // redrawn here. The clock is stopped after Check_level because Check_level may have just
        // restarted it. Past level 17, Check_level has shown the final dialog itself.
        level_counter++;
        Check_level();
        timeWhenStopped = chrome.getBase() - SystemClock.elapsedRealtime();
        chrome.stop();
        if(level_counter<18) ad.show();

    }



}
/**
 * Clears the flags only and does not redraw. Check_level sets a pattern on top of the cleared
 * board, and a later Check draws it.
 */
public void Lights_off(){
    butt0x0 = false;
    butt0x1 = false;
    butt0x2 = false;
    butt0x3 = false;
    butt1x0 = false;
    butt1x1 = false;
    butt1x2 = false;
    butt1x3 = false;
    butt2x0 = false;
    butt2x1 = false;
    butt2x2 = false;
    butt2x3 = false;
    butt3x0 = false;
    butt3x1 = false;
    butt3x2 = false;
    butt3x3 = false;


}

/**
 * Turns level_counter into the board state and timer for that level, or into a change of screen.
 * It is called from onResume and after every win in Check.
 */
public void Check_level() {
// A stored level below this board's range goes back to game3x3. The early return skips the switch,
// and onResume checks isFinishing so that it stops here too.
if(level_counter<9){
    Intent obratno = new Intent(this, game3x3.class);//Переходи во вьюшку для
    startActivity(obratno);
    finish();
    return;
}

switch (level_counter) {
    case 9:
        // While paused, the board and clock are left as they were, so returning to the app with
        // the pause menu open does not reset the level.
        if(pause_on == false) {
            // Sets the timer to zero for the new level. The offset is cleared so that a later
            // resume does not carry over old time.
            chrome.setBase(SystemClock.elapsedRealtime());
            timeWhenStopped = 0;
            chrome.start();
            // Clears the board first so that only the cells listed below are lit. Example: level 9
            // lights the main diagonal 0x0, 1x1, 2x2 and 3x3.
            Lights_off();
            butt0x0 = true;
            butt1x1 = true;
            butt2x2 = true;
            butt3x3 = true;
        }
        break;
    case 10:
        if(pause_on == false) {
            chrome.setBase(SystemClock.elapsedRealtime());
            timeWhenStopped = 0;
            chrome.start();
            Lights_off();
            butt0x0 = true;
            butt1x0 = true;
            butt1x3 = true;
            butt2x3 = true;
            butt2x0 = true;
            butt2x1 = true;
            butt3x0 = true;
            butt3x3 = true;
        }
        break;
    case 11:
        if(pause_on == false) {
            chrome.setBase(SystemClock.elapsedRealtime());
            timeWhenStopped = 0;
            chrome.start();
            Lights_off();
            butt1x1 = true;
            butt1x2 = true;
            butt2x0 = true;
            butt2x3 = true;
            butt3x1 = true;
            butt3x2 = true;
        }
        break;
    case 12:
        if(pause_on == false) {
            chrome.setBase(SystemClock.elapsedRealtime());
            timeWhenStopped = 0;
            chrome.start();
            Lights_off();
            butt0x1 = true;
            butt1x1 = true;
            butt2x0 = true;
            butt2x2 = true;
            butt2x3 = true;
            butt3x1 = true;
        }
        break;
    case 13:
        if(pause_on == false) {
            chrome.setBase(SystemClock.elapsedRealtime());
            timeWhenStopped = 0;
            chrome.start();
            Lights_off();
            butt1x2 = true;
            butt1x3 = true;
            butt3x0 = true;
            butt3x1 = true;
            butt3x3 = true;
        }
        break;
    case 14:
        if(pause_on == false) {
            chrome.setBase(SystemClock.elapsedRealtime());
            timeWhenStopped = 0;
            chrome.start();
            Lights_off();
            butt0x2 = true;
            butt1x1 = true;
            butt2x0 = true;
            butt3x0 = true;
            butt0x3 = true;
        }
        break;
    case 15:
        if(pause_on == false) {
            chrome.setBase(SystemClock.elapsedRealtime());
            timeWhenStopped = 0;
            chrome.start();
            Lights_off();
            butt0x0 = true;
            butt0x2 = true;
            butt0x3 = true;
            butt1x2 = true;
            butt2x0 = true;
            butt2x1 = true;
            butt3x0 = true;
        }
        break;
    case 16:
        if(pause_on == false) {
            chrome.setBase(SystemClock.elapsedRealtime());
            timeWhenStopped = 0;
            chrome.start();
            Lights_off();
            butt0x1 = true;
            butt1x0 = true;
            butt1x1 = true;
            butt2x2 = true;
            butt3x3 = true;
        }
        break;
    case 17:
        if(pause_on == false) {
            chrome.setBase(SystemClock.elapsedRealtime());
            timeWhenStopped = 0;
            chrome.start();
            Lights_off();
            butt0x0 = true;
            butt0x3 = true;
            butt1x1 = true;
            butt2x0 = true;
            butt3x1 = true;
        }
        break;


    // Reached for level_counter 18 or more, once all nine boards here are done. It replaces the
    // dialog built in onCreate with one whose OK leads to game5x5.
    default: context=this;
        String title = getResources().getString(R.string.cngrat);
        String message = getResources().getString(R.string.level_comp);
        String button1String = getResources().getString(R.string.butt_ok);
        String button2String = getResources().getString(R.string.butt_dis);

        ad = new AlertDialog.Builder(context);
        ad.setTitle(title);  // заголовок
        ad.setMessage(message); // сообщение
        ad.setPositiveButton(button1String, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int arg1) {
                // Resets the count before leaving, as the replay dialog in onCreate does.
                touch_count=0;
                Intent peresborka = new Intent(game4x4.this, game5x5.class);//Переходи во вьюшку для
                startActivity(peresborka);
                finish();
            }
        });
        ad.setNegativeButton(button2String, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int arg1) {
                Intent vyhod = new Intent(game4x4.this, Main_menu.class);//Переходи во вьюшку для
                startActivity(vyhod);
                finish();
            }
        });
        ad.setCancelable(true);
        // As with the first dialog, cancelling opens it again.
        ad.setOnCancelListener(new DialogInterface.OnCancelListener() {
            public void onCancel(DialogInterface dialog) {
                ad.show();
            }
        });
    // Freezes the timer at the finishing time while the final dialog is shown.
    timeWhenStopped = chrome.getBase() - SystemClock.elapsedRealtime();
        chrome.stop();
        ad.show();
        break;
}

}


/**
 * Counts one tap and shows it after the localized prefix. It is called after Check for every cell
 * press.
 */
public void OnTouch(){
    touch_count++;

    String on_tch = getResources().getString(R.string.ot);
    touch.setText(on_tch + touch_count);

}

@Override
public void onResume() {
    super.onResume();
    // Restores the saved level, which may differ from the default of 9 or from a value set in an
    // earlier run.
    if (mSettings.contains(APP_PREFERENCES_COUNTER)) {
        // Извлекаем из сохранённых настроек
        level_counter = mSettings.getInt(APP_PREFERENCES_COUNTER, level_counter);
    }
    // Restores the pause count, so the fifth-pause ad rule carries on across sessions.
    if (mSettings.contains(APP_PREFERENCES_COUNTER_2)) {
        // Извлекаем из сохранённых настроек
        ad_cnt = mSettings.getInt(APP_PREFERENCES_COUNTER_2, ad_cnt);
    }


           // Sets up the board and timer for the loaded level, or moves to another screen.
           Check_level();
           // If Check_level just started game3x3, this activity is finishing, so the text and
           // board updates are skipped.
           if (isFinishing()) return;



    String on_tch = getResources().getString(R.string.ot);
    String lvl_view = getResources().getString(R.string.lvl);

    touch.setText(on_tch + touch_count);
    // Shows the level currently loaded from preferences.
    level.setText(lvl_view + level_counter);
    // Draws the cells from the flags that Check_level has just set.
    Check(); //метод проверки

}
@Override
protected void onPause() {
    super.onPause();
    // Saves the level and pause count every time the activity leaves the foreground. A relaunched
    // instance of this board depends on this to open at the right level; apply writes in the
    // background.
    SharedPreferences.Editor editor = mSettings.edit();
    editor.putInt(APP_PREFERENCES_COUNTER, level_counter);
    editor.putInt(APP_PREFERENCES_COUNTER_2, ad_cnt);
    editor.apply();
}

}

/*
 * Runs one 3x3 lights-out board as an Activity, with levels 1 to 8 and a stopwatch. onCreate wires
 * the pause, continue, replay and exit buttons, the nine cell buttons and a completion dialog.
 * onResume restores the level and ad counters from shared preferences, then calls Check_level to
 * lay out the level and Check to draw it. Each cell tap flips a plus-shaped set of booleans, then
 * Check redraws all nine cells and tests whether every cell is off. onPause writes both counters
 * back, so a restarted instance of this activity resumes at the saved level.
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

public class game3x3 extends Activity {

    public final String APP_PREFERENCES = "mysettings"; //имя для сохранения настроечных файлов
    public final String APP_PREFERENCES_COUNTER = "counter"; //имя переменной за которой хранится номер уровня
    public final String APP_PREFERENCES_COUNTER_2 = "adcounter"; //имя переменной для отсчета рекламы
    /**
     * Counts pause presses and is kept across sessions through onPause and onResume. When it
     * reaches 5, it resets to 0 and an interstitial ad is shown. For example, a stored 3 followed
     * by two pauses shows the ad on the second pause.
     */
    int ad_cnt = 0;
    Context context;
    SharedPreferences mSettings;

    public TextView level;
    public TextView touch;
    public Chronometer chrome;
    public Button press0x0;
    public Button press0x1;
    public Button press0x2;
    public Button press1x0;
    public Button press1x1;
    public Button press1x2;
    public Button press2x0;
    public Button press2x1;
    public Button press2x2;
    /**
     * True means the cell is lit and is drawn with its "_pressed" drawable. The first digit is the
     * row, top to bottom, and the second is the column, left to right, matching the drawables
     * Check picks. A level is won when all nine are false.
     */
    public boolean butt0x0 = false;
    public boolean butt0x1 = false;
    public boolean butt0x2 = false;
    public boolean butt1x0 = false;
    public boolean butt1x1 = false;
    public boolean butt1x2 = false;
    public boolean butt2x0 = false;
    public boolean butt2x1 = false;
    public boolean butt2x2 = false;

    /**
     * Taps made on this activity instance. OnTouch increments it and shows it in the touch label.
     */
    public int touch_count = 0;

    public AlertDialog.Builder ad;
    /**
     * Static, so a new instance started by replay or the dialog sees the same value. It runs from
     * 1 to 8 for playable levels, and Check_level forces anything else to 9, which marks the board
     * as finished.
     */
    public static int level_counter = 1;
    /**
     * Holds the negative of the elapsed stopwatch time in milliseconds while the timer is stopped.
     * Continue adds it to the current clock to rebuild the base.
     */
    public long timeWhenStopped = 0;

    ImageView s_pause;
    ImageView s_cont;
    ImageView s_replay;
    ImageView s_exit;

    Button b_pause;
    Button b_cont;
    Button b_replay;
    Button b_exit;

    /**
     * While true, Check_level leaves the lights and the timer alone. A resume during a pause
     * therefore does not reset the puzzle.
     */
    boolean pause_on = false;
    RelativeLayout layout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.game3x3);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON); //не выключать экран при нахождении в игре

        layout = findViewById(R.id.adField);
        HeyzapAds.start("YOUR_HEYZAP_PUBLISHER_ID", this);

        b_pause = findViewById(R.id.pause);
        // Pausing swaps the pause button for continue, replay and exit, and hides the grid with
        // INVISIBLE rather than GONE. The cells cannot be tapped while the timer is stopped, and
        // the layout does not shift.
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
                press0x0.setVisibility(View.INVISIBLE);
                press0x1.setVisibility(View.INVISIBLE);
                press0x2.setVisibility(View.INVISIBLE);
                press1x0.setVisibility(View.INVISIBLE);
                press1x1.setVisibility(View.INVISIBLE);
                press1x2.setVisibility(View.INVISIBLE);
                press2x0.setVisibility(View.INVISIBLE);
                press2x1.setVisibility(View.INVISIBLE);
                press2x2.setVisibility(View.INVISIBLE);
                ad_cnt++;
                if (ad_cnt==5) {
                    ad_cnt = 0;
                    InterstitialAd.display(game3x3.this);
                }

                //запоминаем значение таймера
                timeWhenStopped = chrome.getBase() - SystemClock.elapsedRealtime();
                chrome.stop();//останавливаем таймер
            }
        });

        b_cont = findViewById(R.id.b_cont);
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
                press1x0.setVisibility(View.VISIBLE);
                press1x1.setVisibility(View.VISIBLE);
                press1x2.setVisibility(View.VISIBLE);
                press2x0.setVisibility(View.VISIBLE);
                press2x1.setVisibility(View.VISIBLE);
                press2x2.setVisibility(View.VISIBLE);
                // Closes an interstitial that the pause may have opened before the game resumes.
                InterstitialAd.dismiss();

                //запускаем секундомер
                chrome.setBase(SystemClock.elapsedRealtime() + timeWhenStopped);
                chrome.start();
            }
        });

        b_replay = findViewById(R.id.replay);
        b_replay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starting a fresh instance and finishing this one restarts the current level.
                // onPause saves level_counter, and the new instance's onResume reads it and calls
                // Check_level, which lays out that level again and restarts the timer.
                Intent peresborka = new Intent(game3x3.this,game3x3.class);
                startActivity(peresborka);
                game3x3.this.finish();
            }
        });

        b_exit = findViewById(R.id.exit);
        b_exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent vyhod = new Intent(game3x3.this,Main_menu.class);
                startActivity(vyhod);
                game3x3.this.finish();
            }
        });

        s_pause = findViewById(R.id.pauseimage);
        s_cont = findViewById(R.id.c_shadow);
        s_replay = findViewById(R.id.replay_exit);
        s_exit = findViewById(R.id.exit_shadow);


        // The chronometer replaces %s with the elapsed time, so the string resource becomes a
        // fixed prefix in front of it.
        String chr_t = getResources().getString(R.string.chr);
        chrome = findViewById(R.id.chrome);
        chrome.setFormat(chr_t + "%s");

        TextView levels_font = findViewById(R.id.level);
        levels_font.setTypeface(Typeface.createFromAsset(getAssets(), "Neuropol_Medium.ttf"));

        TextView touch_font = findViewById(R.id.touch);
        touch_font.setTypeface(Typeface.createFromAsset(getAssets(), "Neuropol_Medium.ttf"));

        TextView chrome_font = findViewById(R.id.chrome);
        chrome_font.setTypeface(Typeface.createFromAsset(getAssets(), "Neuropol_Medium.ttf"));


        //диалоговое окно со словами молодцом)
        context = this;
        String title = getResources().getString(R.string.cngrat);
        String message = getResources().getString(R.string.level_comp);
        String button1String = getResources().getString(R.string.butt_ok);
        String button2String = getResources().getString(R.string.butt_dis);
        ad = new AlertDialog.Builder(context);
        ad.setTitle(title);
        ad.setMessage(message);
        ad.setPositiveButton(button1String, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int arg1) {
                touch_count = 0;
                Intent peresborka = new Intent(game3x3.this,game3x3.class);
                startActivity(peresborka);
                game3x3.this.finish();
            }
        });
        ad.setNegativeButton(button2String, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog,int arg1) {
                Intent vyhod = new Intent(game3x3.this,Main_menu.class);
                startActivity(vyhod);
                game3x3.this.finish();
            }
        });
        ad.setCancelable(true);
        ad.setOnCancelListener(new DialogInterface.OnCancelListener() {
            public void onCancel(DialogInterface dialog) {
                ad.show();
            }
        });

        //запускаем хранилище для хранения файлов с номером уровня
        mSettings = getSharedPreferences(APP_PREFERENCES, Context.MODE_PRIVATE);

        level = findViewById(R.id.level);
        touch = findViewById(R.id.touch);

        //тут сконфигурированы все возможные срабатывания кнопок с инструкциям для каждой
        press0x0 = findViewById(R.id.press0x0);
        // Each cell flips itself and its up, down, left and right neighbours that lie inside the
        // grid: three cells at a corner, four on an edge, five at the centre. Check runs before
        // OnTouch, so a winning tap can open the dialog before the touch label updates.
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
                Check();
                OnTouch();
            }
        });
        press1x0 = findViewById(R.id.press1x0);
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
        // The centre flips the whole plus shape. On level 1, whose lit cells are exactly that
        // plus, one tap here turns every light off.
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
                Check();
                OnTouch();
            }
        });
        press2x2 = findViewById(R.id.press2x2);
        press2x2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                butt1x2 = !butt1x2;
                butt2x1 = !butt2x1;
                butt2x2 = !butt2x2;
                Check();
                OnTouch();
            }
        });

    }

    /**
     * Redraws every cell from its boolean, using the "_pressed" drawable for lit cells, then runs
     * the win test. Each listener calls it after flipping cells, and onResume calls it after
     * Check_level so the restored layout is drawn.
     */
    public void Check(){

        if (butt0x0){press0x0.setBackground(this.getResources().getDrawable(R.drawable.left_top_pressed));}
        else if (!butt0x0){press0x0.setBackground(this.getResources().getDrawable(R.drawable.left_top));}

        if (butt0x1){press0x1.setBackground(this.getResources().getDrawable(R.drawable.certan_top_pressed));}
        else if (!butt0x1){press0x1.setBackground(this.getResources().getDrawable(R.drawable.certan_top));}

        if (butt0x2){press0x2.setBackground(this.getResources().getDrawable(R.drawable.right_top_pressed));}
        else if (!butt0x2){press0x2.setBackground(this.getResources().getDrawable(R.drawable.right_top));}

        if (butt1x0){press1x0.setBackground(this.getResources().getDrawable(R.drawable.left_certan_pressed));}
        else if (!butt1x0){press1x0.setBackground(this.getResources().getDrawable(R.drawable.left_certan));}

        if (butt1x1){press1x1.setBackground(this.getResources().getDrawable(R.drawable.certan_certan_pressed));}
        else if (!butt1x1){press1x1.setBackground(this.getResources().getDrawable(R.drawable.certan_certan));}

        if (butt1x2){press1x2.setBackground(this.getResources().getDrawable(R.drawable.right_certan_pressed));}
        else if (!butt1x2){press1x2.setBackground(this.getResources().getDrawable(R.drawable.right_certan));}

        if (butt2x0){press2x0.setBackground(this.getResources().getDrawable(R.drawable.left_bottom_pressed));}
        else if (!butt2x0){press2x0.setBackground(this.getResources().getDrawable(R.drawable.left_bottom));}

        if (butt2x1){press2x1.setBackground(this.getResources().getDrawable(R.drawable.certan_bottom_pressed));}
        else if (!butt2x1){press2x1.setBackground(this.getResources().getDrawable(R.drawable.certan_bottom));}

        if (butt2x2){press2x2.setBackground(this.getResources().getDrawable(R.drawable.right_bottom_pressed));}
        else if (!butt2x2){press2x2.setBackground(this.getResources().getDrawable(R.drawable.right_bottom));}

        // Every cell is off on a level of this board, so the level counts as solved. The counter
        // goes up first so that Check_level loads the next layout; once it passes 8, the default
        // branch builds and shows the dialog that leads to game4x4.
        if (level_counter < 9 && !butt0x0 && !butt0x1 && !butt0x2 &&
            !butt1x0 && !butt1x1 && !butt1x2 &&
            !butt2x0 && !butt2x1 && !butt2x2){
            level_counter += 1;
            Check_level();

            //запоминаем значение таймера
            timeWhenStopped = chrome.getBase() - SystemClock.elapsedRealtime();
            chrome.stop();//останавливаем таймер

            // The dialog's buttons either restart this activity on the new level or leave for the
            // main menu. Its cancel listener shows it again, so Back cannot close it without a
            // choice. Past level 8, Check_level has already shown the final dialog.
            if (level_counter < 9) ad.show();
        }

    }

    /**
     * Clears the grid so that each level case can switch on only its own pattern.
     */
    public void Lights_off(){
        butt0x0 = false;butt0x1 = false;butt0x2 = false;
        butt1x0 = false;butt1x1 = false;butt1x2 = false;
        butt2x0 = false;butt2x1 = false;butt2x2 = false;
    }

    /**
     * Sets up the level named by level_counter. Cases 1 to 8 restart the stopwatch from zero,
     * clear the grid and light a fixed pattern, but only while not paused. Any other value ends
     * the board. It does not redraw, so Check must follow it for the new pattern to appear.
     */
    public  void Check_level(){
        switch (level_counter) {
            case 1:
                // During a pause the timer must stay stopped and the lights must stay as the
                // player left them. The whole setup is therefore skipped.
                if (!pause_on) {
                    //запускаем секундомер
                    chrome.setBase(SystemClock.elapsedRealtime());
                    timeWhenStopped = 0;
                    chrome.start();

                    Lights_off();
                    // Lights 0x1, 1x0, 1x1, 1x2 and 2x1, which is exactly the set a centre tap
                    // flips.
                    butt0x1 = true; butt1x0 = true; butt1x1 = true; butt1x2 = true; butt2x1 = true;
                }
                return;
            case 2:
                if (!pause_on) {
                    //запускаем секундомер
                    chrome.setBase(SystemClock.elapsedRealtime());
                    timeWhenStopped = 0;
                    chrome.start();

                    Lights_off();
                    butt0x0 = true; butt0x1 = true; butt1x0 = true; butt1x2 = true; butt2x1 = true; butt2x2 = true;
                }
                return;
            case 3:
                if (!pause_on) {
                    //запускаем секундомер
                    chrome.setBase(SystemClock.elapsedRealtime());
                    timeWhenStopped = 0;
                    chrome.start();

                    Lights_off();
                    butt0x1 = true; butt1x1 = true; butt1x2 = true; butt2x0 = true;
                }
                return;
            case 4:
                if (!pause_on) {
                    //запускаем секундомер
                    chrome.setBase(SystemClock.elapsedRealtime());
                    timeWhenStopped = 0;
                    chrome.start();

                    Lights_off();
                    butt0x1 = true; butt1x1 = true; butt2x2 = true;
                }
                return;
            case 5:
                if (!pause_on) {
                    //запускаем секундомер
                    chrome.setBase(SystemClock.elapsedRealtime());
                    timeWhenStopped = 0;
                    chrome.start();

                    Lights_off();
                    butt0x1 = true; butt1x0 = true; butt1x2 = true; butt2x0 = true; butt2x2 = true;
                }
                return;
            case 6:
                if (!pause_on) {
                    //запускаем секундомер
                    chrome.setBase(SystemClock.elapsedRealtime());
                    timeWhenStopped = 0;
                    chrome.start();

                    Lights_off();
                    butt0x0 = true; butt1x1 = true; butt2x2 = true;
                }
                return;
            case 7:
                if (!pause_on) {
                    //запускаем секундомер
                    chrome.setBase(SystemClock.elapsedRealtime());
                    timeWhenStopped = 0;
                    chrome.start();

                    Lights_off();
                    butt0x0 = true; butt2x0 = true; butt2x1 = true;
                }
                return;
            case 8:
                if (!pause_on) {
                    //запускаем секундомер
                    chrome.setBase(SystemClock.elapsedRealtime());
                    timeWhenStopped = 0;
                    chrome.start();

                    Lights_off();
                    butt0x1 = true; butt1x0 = true; butt1x2 = true; butt2x1 = true;
                }
                return;
            // Reached after level 8 or when the stored counter is out of range. The counter is
            // pinned to 9, so Check's win test and the show in Check stay off from now on.
            default:
                level_counter = 9;
                context = this;
                String title = getResources().getString(R.string.cngrat);
                String message = getResources().getString(R.string.level_comp);
                String button1String = getResources().getString(R.string.butt_ok);
                String button2String = getResources().getString(R.string.butt_dis);
                // Rebuilds the shared builder so that its positive button opens game4x4 instead of
                // replaying this board. The cancel listener calls ad.show() on the field, so
                // cancelling also reopens this final dialog.
                ad = new AlertDialog.Builder(context);
                ad.setTitle(title);
                ad.setMessage(message);
                ad.setPositiveButton(button1String, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int arg1) {
                        touch_count = 0;
                        Intent perehod = new Intent(game3x3.this,game4x4.class);
                        startActivity(perehod);
                        game3x3.this.finish();
                    }
                });
                ad.setNegativeButton(button2String, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,int arg1) {
                        Intent vyhod = new Intent(game3x3.this,Main_menu.class);
                        startActivity(vyhod);
                        game3x3.this.finish();
                    }
                });
                ad.setCancelable(true);
                ad.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    public void onCancel(DialogInterface dialog) {
                        ad.show();
                    }
                });

                //запоминаем значение таймера
                timeWhenStopped = chrome.getBase() - SystemClock.elapsedRealtime();
                chrome.stop();//останавливаем таймер

                ad.show();
                break;
        }

    }

    /**
     * Adds one to the count and rewrites the label as the localized prefix plus the number, for
     * example "<prefix>7" after the seventh tap.
     */
    public void OnTouch(){
        touch_count += 1;
        String on_tch = getResources().getString(R.string.ot);
        touch.setText(on_tch + touch_count);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restores the level and the ad count only when a value was saved. getInt falls back to
        // the current field, so on a first launch level_counter stays at 1 and ad_cnt stays at 0.
        if (mSettings.contains(APP_PREFERENCES_COUNTER))
        {
            // Получаем значение
            level_counter = mSettings.getInt(APP_PREFERENCES_COUNTER, level_counter);
        }
        if (mSettings.contains(APP_PREFERENCES_COUNTER_2))
        {
            // Получаем значение
            ad_cnt = mSettings.getInt(APP_PREFERENCES_COUNTER_2, ad_cnt);
        }
        // Check_level must come first, because it sets the booleans and may move level_counter to
        // 9. Only then are the labels written and Check draws the grid. A stored 9 makes
        // Check_level show the final dialog straight away.
        Check_level();
        String on_tch = getResources().getString(R.string.ot);
        String lvl_view = getResources().getString(R.string.lvl);
        touch.setText(on_tch + touch_count);
        level.setText(lvl_view + level_counter);
        Check();
    }

    @Override
    protected void onPause() {
        super.onPause();


        // Запоминаем данные
        SharedPreferences.Editor editor = mSettings.edit();
        editor.putInt(APP_PREFERENCES_COUNTER, level_counter);
        editor.putInt(APP_PREFERENCES_COUNTER_2, ad_cnt);
        editor.apply();
    }
}

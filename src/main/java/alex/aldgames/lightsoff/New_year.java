/*
 * Runs a 5x5 lights-out puzzle across numbered levels, keeping each cell's lit state in a boolean
 * field and drawing it on a matching image button. A cell's click listener flips that cell and its
 * orthogonal neighbours, then calls Check and OnTouch: Check repaints every cell and advances the
 * level once all cells are dark, and OnTouch counts the press. onResume reads the saved level and
 * ad counter from shared preferences, lets Check_level light that level's starting cells and
 * restart the chronometer, and only then paints them; onPause writes both counters back. Clearing
 * a board opens a dialog whose buttons finish this activity, so each level is played in a new
 * instance that picks up the stored level. A pause overlay hides the grid, stores the elapsed time
 * as an offset and shows an interstitial on every fifth pause.
 */
package alex.aldgames.lightsoff;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.heyzap.sdk.ads.HeyzapAds;
import com.heyzap.sdk.ads.InterstitialAd;

/**
 * Cell fields come in pairs named by two digits, the first being the row they are grouped under in
 * onCreate and Check, so butt1x3 holds the state drawn on press1x3. Board state lives only in
 * these fields, so the preferences keep the level but never a half-played board.
 */
public class New_year extends Activity {
    /**
     * Name of the private preferences file; APP_PREFERENCES_COUNTER stores the reached level and
     * APP_PREFERENCES_COUNTER_2 the pause count used for ads, both written in onPause and read in
     * onResume.
     */
    public final String APP_PREFERENCES = "mysettings";
    public final String APP_PREFERENCES_COUNTER = "counter_new_year";
    public final String APP_PREFERENCES_COUNTER_2 = "adcounter";
    /**
     * Opened in onCreate, which Android runs before onResume, so it is set before onResume or
     * onPause touches it.
     */
    SharedPreferences mSettings;
    /**
     * Pauses since the last interstitial; the pause listener resets it to 0 on reaching 5, so
     * between pauses it holds 0 to 4, and preferences carry it across instances.
     */
    int ad_cnt = 0;
    /**
     * Level being played: 1 to 15 select a board in Check_level, and 16 marks the finished game.
     * The starting value of 1 only matters when no level has been saved yet.
     */
    public int level_counter_new_year = 1;
    /**
     * true means the cell is lit and Check paints it with a random colour; false means dark and
     * painted black. A level counts as cleared when all twenty-five are false.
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
    /**
     * level shows the level number and touch shows the press count, each after a localized prefix.
     */
    public TextView level;
    public TextView touch;
    /**
     * The grid buttons; their listeners only change the butt flags and repaint through Check, so
     * the images never hold state of their own.
     */
    public ImageButton press0x0;
    public ImageButton press0x1;
    public ImageButton press0x2;
    public ImageButton press0x3;
    public ImageButton press0x4;
    public ImageButton press1x0;
    public ImageButton press1x1;
    public ImageButton press1x2;
    public ImageButton press1x3;
    public ImageButton press1x4;
    public ImageButton press2x0;
    public ImageButton press2x1;
    public ImageButton press2x2;
    public ImageButton press2x3;
    public ImageButton press2x4;
    public ImageButton press3x0;
    public ImageButton press3x1;
    public ImageButton press3x2;
    public ImageButton press3x3;
    public ImageButton press3x4;
    public ImageButton press4x0;
    public ImageButton press4x1;
    public ImageButton press4x2;
    public ImageButton press4x3;
    public ImageButton press4x4;
    /**
     * Presses in this instance. It is not saved, so a replay or the next level, both of which
     * start a new instance, begins again at 0.
     */
    public int touch_count=0;
    /**
     * Holds the level-complete dialog built in onCreate until Check_level's default branch
     * replaces it with the end-of-game dialog; each show() call builds a fresh dialog from
     * whichever builder the field holds at that moment.
     */
    public AlertDialog.Builder ad;
    Context context;
    /**
     * Colour choice from the last Rdm call, always 1 to 8.
     */
    int rnd = 1;
    private RelativeLayout layout;
    public Chronometer chrome;
    /**
     * Scratch drawable shared by Rdm and Check: Rdm stores a colour in it and Check hands it to
     * one button right away, so its value only matters between those two steps.
     */
    Drawable img;
    /**
     * Chronometer base minus elapsed realtime at the moment of stopping, so it is zero or
     * negative: the milliseconds already shown, with a minus sign. The continue button adds it
     * back to resume from the same reading.
     */
    public long timeWhenStopped =0;
    /**
     * Set by pause and cleared by continue. While true, Check_level leaves the board and timer
     * alone, so an onResume during a pause keeps the half-played board.
     */
    boolean pause_on = false;
    /**
     * Overlay controls; each Button is shown and hidden together with the ImageView whose name
     * shares its suffix.
     */
    Button b_cont;
    Button b_pause;
    Button b_replay;
    Button b_exit;
    /**
     * Picture hidden together with the grid during a pause and shown again on continue.
     */
    ImageView girl;
    ImageView s_cont;
    ImageView s_pause;
    ImageView s_replay;
    ImageView s_exit;

    /**
     * Builds the screen and wires every listener but lights no cell and starts no timer; that
     * happens in onResume, which Android calls after onCreate, so a level is laid out in one place
     * whether the activity is new or returning.
     */
    @Override
    protected  void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // The layout must be inflated before any findViewById below, or every lookup would return
        // null.
        setContentView(R.layout.activity_new_year);

        //не останавливать экран
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        layout = findViewById(R.id.adField3);
        //инициализация Heyzap
        HeyzapAds.start("YOUR_HEYZAP_PUBLISHER_ID", this);

        //рисунок
        girl = findViewById(R.id.girl);

        //кнопки паузы и продолжения
        b_pause = findViewById(R.id.pause);
        // The listener uses s_pause, b_cont and the grid buttons, which are only assigned further
        // down; this works because the listener runs on a click, after onCreate has returned and
        // all of them are set.
        b_pause.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                // Read by Check_level, so if the activity is left and resumed while paused,
                // onResume resets neither the board nor the chronometer.
                pause_on = true;

                //делаем кнопки паузы невидимыми.
                b_pause.setVisibility(View.GONE);
                // The pause controls use GONE, which takes them out of the layout, while the grid
                // is set INVISIBLE so it keeps its space; hidden buttons take no clicks, so no
                // flag can change while the timer is stopped.
                s_pause.setVisibility(View.GONE);
                //делаем кнопки продолжения, повтора и выхода видимыми
                b_cont.setVisibility(View.VISIBLE);
                s_cont.setVisibility(View.VISIBLE);
                b_replay.setVisibility(View.VISIBLE);
                s_replay.setVisibility(View.VISIBLE);
                b_exit.setVisibility(View.VISIBLE);
                s_exit.setVisibility(View.VISIBLE);
                //делаем кнопки уровня невидимыми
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
                //и рисунок
                girl.setVisibility(View.INVISIBLE);
                //если ad_cnt=5, показать рекламу
                ad_cnt++;
                // Counts every pause; for example a saved count of 3 reaches 4 on the next pause
                // and 5 on the one after, which shows the ad and resets the count to 0, so ads
                // appear on every fifth pause even across restarts.
                if(ad_cnt==5){
                    ad_cnt=0;

                    // показываем рекламу
                    InterstitialAd.display(New_year.this);
                }
                //остановить таймер
                timeWhenStopped = chrome.getBase() - SystemClock.elapsedRealtime();
                // The offset just computed is the elapsed time with a minus sign: a base of 10,000
                // ms and a current realtime of 25,000 ms give -15,000, and stopping the
                // chronometer freezes its text at 00:15.
                chrome.stop();
            }
        });
        //кнопка продолжения
        b_cont = findViewById(R.id.b_cont);
        // Undoes each step of the pause listener and restarts the clock from the stored offset.
        b_cont.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                // Cleared first so that a later onResume lets Check_level lay out the board again.
                pause_on = false;

                //делаем кнопки паузы видимой
                b_pause.setVisibility(View.VISIBLE);
                s_pause.setVisibility(View.VISIBLE);
                //делаем кнопки продолжения,повтора,выхода невидимыми
                b_cont.setVisibility(View.GONE);
                s_cont.setVisibility(View.GONE);
                b_replay.setVisibility(View.GONE);
                s_replay.setVisibility(View.GONE);
                b_exit.setVisibility(View.GONE);
                s_exit.setVisibility(View.GONE);
                //делаем кнопки уровня видимыми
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
                //делаем рисунок видимым
                girl.setVisibility(View.VISIBLE);
                //убираем рекламу
                InterstitialAd.dismiss();
                //продолжить таймер
                chrome.setBase(SystemClock.elapsedRealtime()+timeWhenStopped);
                // The base set above is shifted by the stored offset: resuming at a realtime of
                // 40,000 ms with an offset of -15,000 gives a base of 25,000, so the display
                // continues from 00:15 instead of counting the paused time.
                chrome.start();
            }
        });
        //кнопка повтора
        b_replay = findViewById(R.id.replay);
        // Starts a new instance of this activity and ends this one; onPause saves the current
        // level on the way out, so the new instance reloads the same level from its starting
        // layout with the press count back at 0.
        b_replay.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                Intent peresborka = new Intent(New_year.this, New_year.class);
                startActivity(peresborka);
                finish();
            }
        });
        //кнопка выхода в меню DLC
        b_exit = findViewById(R.id.exit);
        // Leaves for the DLC screen; the level is kept because onPause saves it as this activity
        // finishes.
        b_exit.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                Intent vyhod = new Intent(New_year.this, DLC_Class.class);
                startActivity(vyhod);
                finish();
            }
        });
        //рисунки под кнопками
        s_pause = findViewById(R.id.pauseimage);
        // The images shown behind the overlay buttons; the pause and continue listeners switch
        // each one together with its button.
        s_cont = findViewById(R.id.c_shadow);
        s_replay = findViewById(R.id.replay_exit);
        s_exit = findViewById(R.id.exit_shadow);

        //шрифт на все надписи в игре;
        TextView levels_font= findViewById(R.id.level);
        levels_font.setTypeface(Typeface.createFromAsset(getAssets(), "Neuropol_Medium.ttf"));
        TextView touch_font= findViewById(R.id.touch);
        touch_font.setTypeface(Typeface.createFromAsset(getAssets(), "Neuropol_Medium.ttf"));
        TextView chrome_font= findViewById(R.id.chrome);
        chrome_font.setTypeface(Typeface.createFromAsset(getAssets(), "Neuropol_Medium.ttf"));

        //таймер
        String chr_t = getResources().getString(R.string.chr);
        chrome = findViewById(R.id.chrome);
        // Chronometer replaces %s with its elapsed time, so the text reads as the localized prefix
        // followed by a time such as 01:05.
        chrome.setFormat(chr_t+"%s");

        //всплывающее сообщение(уровень пройден)
        context = this;
        //получение переводов
        String title = getResources().getString(R.string.cngrat);
        String message = getResources().getString(R.string.level_comp);
        String button1String = getResources().getString(R.string.butt_ok);
        String button2String = getResources().getString(R.string.butt_dis);

        //описание сообщения с кнопками
        ad = new AlertDialog.Builder(context);
        // Built once here; each show() call, including the one from the cancel listener, creates a
        // new dialog from these settings.
        ad.setTitle(title);
        ad.setMessage(message);
        // OK plays the next level in a new instance: Check has already raised
        // level_counter_new_year, and this activity's onPause saves it before the new instance's
        // onResume reads it.
        ad.setPositiveButton(button1String, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int arg1) {
                touch_count=0;//обнуляем количество касаний
                //нажатие на кнопку "Ок"
                Intent peresborka = new Intent(New_year.this, New_year.class);
                startActivity(peresborka);
                finish();
            }
        });
        // Declining goes to the main menu, but onPause still saves the raised level, so the next
        // visit opens on the next level rather than the cleared one.
        ad.setNegativeButton(button2String, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int arg1) {
                //нажатие на кнопку "отказаться"
                Intent vyhod = new Intent(New_year.this, Main_menu.class);
                startActivity(vyhod);
                finish();
            }
        });
        // Back or a tap outside cancels the dialog, and the listener shows it again at once, so
        // the player leaves this state only through one of the two buttons.
        ad.setCancelable(true);
        ad.setOnCancelListener(new DialogInterface.OnCancelListener() {
            public void onCancel(DialogInterface dialog) {
                //заново вызвать сообщение, если окно закрыли
                ad.show();
            }
        });

        //сохранение количеств уровней
        mSettings=getSharedPreferences(APP_PREFERENCES,Context.MODE_PRIVATE);

        //текст на телефоне, для отображения уровня и касаний
        level=findViewById(R.id.level);
        touch=findViewById(R.id.touch);

        //1 ряд
        press0x0=findViewById(R.id.press0x0);
        // A corner cell has two neighbours, so three flags flip; on level 1, where these three
        // start dark, one press lights them and the lit count goes from 9 to 12.
        press0x0.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                // Each flip is its own inverse, so pressing the same cell twice restores the board
                // and only adds 2 to the press count.
                butt0x0=!butt0x0;
                butt1x0=!butt1x0;
                butt0x1=!butt0x1;
                // Check must run after all flips so that both the repaint and the all-dark test
                // see the final board; OnTouch then counts the press, including the one that
                // clears a level.
                Check();
                OnTouch();
            }
        });
        // Edge cell of row 0: flips itself, the two cells beside it in row 0 and 1x1 below.
        press0x1=findViewById(R.id.press0x1);
        press0x1.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                butt0x1=!butt0x1;
                butt0x0=!butt0x0;
                butt1x1=!butt1x1;
                butt0x2=!butt0x2;
                Check();
                OnTouch();
            }
        });
        // Middle of row 0: flips 0x1, 0x2 and 0x3 and 1x2 below, four flags in all.
        press0x2=findViewById(R.id.press0x2);
        press0x2.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                butt0x1=!butt0x1;
                butt1x2=!butt1x2;
                butt0x2=!butt0x2;
                butt0x3=!butt0x3;
                Check();
                OnTouch();
            }
        });
        press0x3=findViewById(R.id.press0x3);
        press0x3.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                butt0x2=!butt0x2;
                butt1x3=!butt1x3;
                butt0x3=!butt0x3;
                butt0x4=!butt0x4;
                Check();
                OnTouch();
            }
        });
        // Top-right corner: flips itself, 0x3 to its left and 1x4 below.
        press0x4=findViewById(R.id.press0x4);
        press0x4.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                butt1x4=!butt1x4;
                butt0x3=!butt0x3;
                butt0x4=!butt0x4;
                Check();
                OnTouch();
            }
        });

        //2 ряд
        press1x0=findViewById(R.id.press1x0);
        // Rows 1 to 3 follow the same rule: cells in column 0 or 4 flip four flags, and inner
        // cells such as press1x1 flip five.
        press1x0.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                butt1x0=!butt1x0;
                butt0x0=!butt0x0;
                butt1x1=!butt1x1;
                butt2x0=!butt2x0;
                Check();
                OnTouch();
            }
        });
        // Inner cell: flips itself, the cells above and below in rows 0 and 2, and the cells left
        // and right in columns 0 and 2.
        press1x1=findViewById(R.id.press1x1);
        press1x1.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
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
        press1x2.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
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
        press1x3.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                butt0x3=!butt0x3;
                butt1x3=!butt1x3;
                butt2x3=!butt2x3;
                butt1x2=!butt1x2;
                butt1x4=!butt1x4;
                Check();
                OnTouch();
            }
        });
        // Right end of row 1: it has no neighbour to its right, so only four flags flip.
        press1x4=findViewById(R.id.press1x4);
        press1x4.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                butt0x4=!butt0x4;
                butt1x3=!butt1x3;
                butt2x4=!butt2x4;
                butt1x4=!butt1x4;
                Check();
                OnTouch();
            }
        });

        //3 ряд
        press2x0=findViewById(R.id.press2x0);
        press2x0.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                butt2x0=!butt2x0;
                butt2x1=!butt2x1;
                butt1x0=!butt1x0;
                butt3x0=!butt3x0;
                Check();
                OnTouch();
            }
        });
        press2x1=findViewById(R.id.press2x1);
        press2x1.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                butt1x1=!butt1x1;
                butt2x1=!butt2x1;
                butt2x0=!butt2x0;
                butt2x2=!butt2x2;
                butt3x1=!butt3x1;
                Check();
                OnTouch();
            }
        });
        // The centre cell flips the plus shape around it: 1x2, 2x1, 2x2, 2x3 and 3x2.
        press2x2=findViewById(R.id.press2x2);
        press2x2.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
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
        press2x3.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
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
        press2x4.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                butt1x4=!butt1x4;
                butt2x3=!butt2x3;
                butt3x4=!butt3x4;
                butt2x4=!butt2x4;
                Check();
                OnTouch();
            }
        });

        //4 ряд
        press3x0=findViewById(R.id.press3x0);
        press3x0.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                butt2x0=!butt2x0;
                butt3x0=!butt3x0;
                butt3x1=!butt3x1;
                butt4x0=!butt4x0;
                Check();
                OnTouch();
            }
        });
        press3x1=findViewById(R.id.press3x1);
        press3x1.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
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
        press3x2.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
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
        press3x3.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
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
        press3x4.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                butt2x4=!butt2x4;
                butt3x4=!butt3x4;
                butt3x3=!butt3x3;
                butt4x4=!butt4x4;
                Check();
                OnTouch();
            }
        });

        //5 ряд
        press4x0=findViewById(R.id.press4x0);
        // Bottom row mirrors row 0: its corners flip three flags and its middle three cells flip
        // four.
        press4x0.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                butt4x0=!butt4x0;
                butt3x0=!butt3x0;
                butt4x1=!butt4x1;
                Check();
                OnTouch();
            }
        });

        press4x1=findViewById(R.id.press4x1);
        press4x1.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                butt3x1=!butt3x1;
                butt4x2=!butt4x2;
                butt4x0=!butt4x0;
                butt4x1=!butt4x1;
                Check();
                OnTouch();
            }
        });

        press4x2=findViewById(R.id.press4x2);
        press4x2.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                butt4x1=!butt4x1;
                butt3x2=!butt3x2;
                butt4x3=!butt4x3;
                butt4x2=!butt4x2;
                Check();
                OnTouch();
            }
        });

        press4x3=findViewById(R.id.press4x3);
        press4x3.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                butt4x2=!butt4x2;
                butt3x3=!butt3x3;
                butt4x3=!butt4x3;
                butt4x4=!butt4x4;
                Check();
                OnTouch();
            }
        });

        // Bottom-right corner: flips itself, 4x3 to its left and 3x4 above.
        press4x4=findViewById(R.id.press4x4);
        press4x4.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                butt3x4=!butt3x4;
                butt4x3=!butt4x3;
                butt4x4=!butt4x4;
                Check();
                OnTouch();
            }
        });

    }
    //рандомизация картинок
    public void Rdm(){
        // Math.random() is in [0, 1), so scaling by 8, adding 1 and truncating gives 1 to 8: a
        // draw of 0.0 gives 1 (cian) and 0.99 gives 8.92, truncated to 8 (yellow2).
        rnd=(int)(Math.random()*8+1);
        switch (rnd){
            case 1: img = getResources().getDrawable(R.drawable.cian); break;
            case 2: img = getResources().getDrawable(R.drawable.green); break;
            case 3: img = getResources().getDrawable(R.drawable.orange); break;
            case 4: img = getResources().getDrawable(R.drawable.pink); break;
            case 5: img = getResources().getDrawable(R.drawable.purple); break;
            case 6: img = getResources().getDrawable(R.drawable.red); break;
            case 7: img = getResources().getDrawable(R.drawable.yellow); break;
            case 8: img = getResources().getDrawable(R.drawable.yellow2); break;
            default: img = getResources().getDrawable(R.drawable.black);
        }
    }
    //проверка кнопок
    public void Check(){
        //1 ряд
        if (butt0x0){
            // A lit cell gets a new Rdm draw on every Check, so after each press every lit cell
            // may change colour, whether or not that press flipped it.
            Rdm();
            press0x0.setImageDrawable(img);
        }
        else if (butt0x0==false){
            // A dark cell is repainted black on every Check, so the cells Check_level leaves dark
            // show black as soon as onResume calls Check.
            img = getResources().getDrawable(R.drawable.black);
            press0x0.setImageDrawable(img);
        }
        if (butt0x1){
            Rdm();
            press0x1.setImageDrawable(img);
        }
        else if (butt0x1==false){
            img = getResources().getDrawable(R.drawable.black);
            press0x1.setImageDrawable(img);
        }
        if (butt0x2){
            Rdm();
            press0x2.setImageDrawable(img);
        }
        else if (butt0x2==false){
            img = getResources().getDrawable(R.drawable.black);
            press0x2.setImageDrawable(img);
        }
        if (butt0x3){
            Rdm();
            press0x3.setImageDrawable(img);
        }
        else if (butt0x3==false){
            img = getResources().getDrawable(R.drawable.black);
            press0x3.setImageDrawable(img);
        }
        if (butt0x4){
            Rdm();
            press0x4.setImageDrawable(img);
        }
        else if (butt0x4==false){
            img = getResources().getDrawable(R.drawable.black);
            press0x4.setImageDrawable(img);
        }
        //2 ряд
        if (butt1x0){
            Rdm();
            press1x0.setImageDrawable(img);
        }
        else if (butt1x0==false){
            img = getResources().getDrawable(R.drawable.black);
            press1x0.setImageDrawable(img);
        }
        if (butt1x1){
            Rdm();
            press1x1.setImageDrawable(img);
        }
        else if (butt1x1==false){
            img = getResources().getDrawable(R.drawable.black);
            press1x1.setImageDrawable(img);
        }
        if (butt1x2){
            Rdm();
            press1x2.setImageDrawable(img);
        }
        else if (butt1x2==false){
            img = getResources().getDrawable(R.drawable.black);
            press1x2.setImageDrawable(img);
        }
        if (butt1x3){
            Rdm();
            press1x3.setImageDrawable(img);
        }
        else if (butt1x3==false){
            img = getResources().getDrawable(R.drawable.black);
            press1x3.setImageDrawable(img);
        }
        if (butt1x4){
            Rdm();
            press1x4.setImageDrawable(img);
        }
        else if (butt1x4==false){
            img = getResources().getDrawable(R.drawable.black);
            press1x4.setImageDrawable(img);
        }
        //3 ряд
        if (butt2x0){
            Rdm();
            press2x0.setImageDrawable(img);
        }
        else if (butt2x0==false){
            img = getResources().getDrawable(R.drawable.black);
            press2x0.setImageDrawable(img);
        }
        if (butt2x1){
            Rdm();
            press2x1.setImageDrawable(img);
        }
        else if (butt2x1==false){
            img = getResources().getDrawable(R.drawable.black);
            press2x1.setImageDrawable(img);
        }
        if (butt2x2){
            Rdm();
            press2x2.setImageDrawable(img);
        }
        else if (butt2x2==false){
            img = getResources().getDrawable(R.drawable.black);
            press2x2.setImageDrawable(img);
        }
        if (butt2x3){
            Rdm();
            press2x3.setImageDrawable(img);
        }
        else if (butt2x3==false){
            img = getResources().getDrawable(R.drawable.black);
            press2x3.setImageDrawable(img);
        }
        if (butt2x4){
            Rdm();
            press2x4.setImageDrawable(img);
        }
        else if (butt2x4==false){
            img = getResources().getDrawable(R.drawable.black);
            press2x4.setImageDrawable(img);
        }
        //4 ряд
        if (butt3x0){
            Rdm();
            press3x0.setImageDrawable(img);
        }
        else if (butt3x0==false){
            img = getResources().getDrawable(R.drawable.black);
            press3x0.setImageDrawable(img);
        }
        if (butt3x1){
            Rdm();
            press3x1.setImageDrawable(img);
        }
        else if (butt3x1==false){
            img = getResources().getDrawable(R.drawable.black);
            press3x1.setImageDrawable(img);
        }
        if (butt3x2){
            Rdm();
            press3x2.setImageDrawable(img);
        }
        else if (butt3x2==false){
            img = getResources().getDrawable(R.drawable.black);
            press3x2.setImageDrawable(img);
        }
        if (butt3x3){
            Rdm();
            press3x3.setImageDrawable(img);
        }
        else if (butt3x3==false){
            img = getResources().getDrawable(R.drawable.black);
            press3x3.setImageDrawable(img);
        }
        if (butt3x4){
            Rdm();
            press3x4.setImageDrawable(img);
        }
        else if (butt3x4==false){
            img = getResources().getDrawable(R.drawable.black);
            press3x4.setImageDrawable(img);
        }
        //5 ряд
        if (butt4x0){
            Rdm();
            press4x0.setImageDrawable(img);
        }
        else if (butt4x0==false){
            img = getResources().getDrawable(R.drawable.black);
            press4x0.setImageDrawable(img);
        }
        if (butt4x1){
            Rdm();
            press4x1.setImageDrawable(img);
        }
        else if (butt4x1==false){
            img = getResources().getDrawable(R.drawable.black);
            press4x1.setImageDrawable(img);
        }
        if (butt4x2){
            Rdm();
            press4x2.setImageDrawable(img);
        }
        else if (butt4x2==false){
            img = getResources().getDrawable(R.drawable.black);
            press4x2.setImageDrawable(img);
        }
        if (butt4x3){
            Rdm();
            press4x3.setImageDrawable(img);
        }
        else if (butt4x3==false){
            img = getResources().getDrawable(R.drawable.black);
            press4x3.setImageDrawable(img);
        }
        if (butt4x4){
            Rdm();
            press4x4.setImageDrawable(img);
        }
        else if (butt4x4==false){
            img = getResources().getDrawable(R.drawable.black);
            press4x4.setImageDrawable(img);
        }

        // Runs only when all 25 flags are false on a level up to 15: the level is raised, the next
        // board is set up, the timer is frozen and the level-complete dialog is shown.
        if (butt0x0==false && butt0x1==false && butt0x2==false && butt0x3==false && butt0x4==false
                && butt1x0==false && butt1x1==false && butt1x2==false && butt1x3==false && butt1x4==false
                && butt2x0==false && butt2x1==false && butt2x2==false && butt2x3==false && butt2x4==false
                && butt3x0==false && butt3x1==false && butt3x2==false && butt3x3==false && butt3x4==false
                && butt4x0==false && butt4x1==false && butt4x2==false && butt4x3==false && butt4x4==false
                && level_counter_new_year<16){
            level_counter_new_year++;
            // This lays out the next board's flags but does not repaint, so the cells stay black
            // behind the dialog. On level 15 it shows the end-of-game dialog itself.
            Check_level();
            // Check_level has just restarted the chronometer for the next board, so stopping it
            // here leaves an offset near 0, and the instance that plays that board starts its
            // clock afresh in onResume.
            timeWhenStopped = chrome.getBase() - SystemClock.elapsedRealtime();
            chrome.stop();
            // The level is tested again because, after level 15, Check_level has already shown the
            // end-of-game dialog and put that builder into ad; without this test a second copy of
            // that dialog would open.
            if(level_counter_new_year<16) ad.show();
        }
    }
    //выключаем все огни
    public void Lights_off(){
        // Only clears flags; nothing is repainted until the next Check. Check_level calls it first
        // so that the cells it lights are the only lit ones, whatever the previous board left.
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
        //Проверка уровня: если счётчик меньше 1 - возвращаем в меню DLC, иначе расставляем огни текущего уровня.
    public void Check_level(){
        if(level_counter_new_year<1){
            Intent obratno = new Intent(New_year.this, DLC_Class.class);
            startActivity(obratno);
            finish();
        }

        // Each case from 1 to 15 runs only while not paused: it restarts the chronometer from
        // zero, darkens the board and lights that level's cells. During a pause the case does
        // nothing, so a resume keeps the board and the frozen time.
        switch (level_counter_new_year){
            case 1:
                if(!pause_on) {
                    // Setting the base to now makes the display read 00:00, and zeroing the offset
                    // stops a later continue from adding back time from an earlier level.
                    chrome.setBase(SystemClock.elapsedRealtime());
                    timeWhenStopped = 0;
                    chrome.start();
                    Lights_off();

                    // Level 1 lights nine cells; the other cases differ only in which cells they
                    // light, ten to fifteen of the twenty-five.
                    butt0x2 = true;
                    butt0x4 = true;
                    butt1x4 = true;
                    butt2x2 = true;
                    butt2x1 = true;
                    butt3x0 = true;
                    butt3x2 = true;
                    butt4x0 = true;
                    butt4x1 = true;
                }
                break;
            case 2:
                if(!pause_on) {
                    chrome.setBase(SystemClock.elapsedRealtime());
                    timeWhenStopped = 0;
                    chrome.start();
                    Lights_off();

                    butt0x1 = true;
                    butt0x0 = true;
                    butt0x3 = true;
                    butt1x3 = true;
                    butt2x2 = true;
                    butt2x0 = true;
                    butt3x0 = true;
                    butt4x2 = true;
                    butt4x3 = true;
                    butt0x4 = true;
                }
                break;
            case 3:
                if(!pause_on) {
                    chrome.setBase(SystemClock.elapsedRealtime());
                    timeWhenStopped = 0;
                    chrome.start();
                    Lights_off();

                    butt0x0 = true;
                    butt0x1 = true;
                    butt0x2 = true;
                    butt1x1 = true;
                    butt2x0 = true;
                    butt2x1 = true;
                    butt2x2 = true;
                    butt2x4 = true;
                    butt3x1 = true;
                    butt3x2 = true;
                    butt3x4 = true;
                    butt4x1 = true;
                }
                break;
            case 4:
                if(!pause_on) {
                    chrome.setBase(SystemClock.elapsedRealtime());
                    timeWhenStopped = 0;
                    chrome.start();
                    Lights_off();

                    butt0x3 = true;
                    butt0x2 = true;
                    butt0x4 = true;
                    butt1x1 = true;
                    butt1x3 = true;
                    butt2x1 = true;
                    butt2x0 = true;
                    butt2x2 = true;
                    butt2x3 = true;
                    butt2x4 = true;
                    butt3x2 = true;
                    butt3x3 = true;
                    butt4x0 = true;
                    butt4x1 = true;
                }
                break;
            case 5:
                if(!pause_on) {
                    chrome.setBase(SystemClock.elapsedRealtime());
                    timeWhenStopped = 0;
                    chrome.start();
                    Lights_off();

                    butt0x0 = true;
                    butt0x1 = true;
                    butt0x2 = true;
                    butt1x1 = true;
                    butt1x3 = true;
                    butt1x4 = true;
                    butt2x1 = true;
                    butt2x2 = true;
                    butt3x0 = true;
                    butt3x1 = true;
                    butt3x3 = true;
                    butt3x4 = true;
                    butt4x3 = true;
                    butt4x2 = true;
                }
                break;
            case 6:
                if(!pause_on) {
                    chrome.setBase(SystemClock.elapsedRealtime());
                    timeWhenStopped = 0;
                    chrome.start();
                    Lights_off();

                    butt0x2 = true;
                    butt1x2 = true;
                    butt1x3 = true;
                    butt2x0 = true;
                    butt2x2 = true;
                    butt2x3 = true;
                    butt2x4 = true;
                    butt3x0 = true;
                    butt3x1 = true;
                    butt3x3 = true;
                    butt4x2 = true;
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
                    butt0x3 = true;
                    butt0x4 = true;
                    butt1x1 = true;
                    butt1x3 = true;
                    butt2x1 = true;
                    butt3x1 = true;
                    butt3x2 = true;
                    butt3x3 = true;
                    butt4x1 = true;
                    butt4x2 = true;
                }
                break;
            case 8:
                if(!pause_on) {
                    chrome.setBase(SystemClock.elapsedRealtime());
                    timeWhenStopped = 0;
                    chrome.start();
                    Lights_off();

                    butt0x0 = true;
                    butt0x2 = true;
                    butt0x3 = true;
                    butt1x0 = true;
                    butt1x2 = true;
                    butt1x4 = true;
                    butt2x0 = true;
                    butt2x2 = true;
                    butt2x3 = true;
                    butt3x0 = true;
                }
                break;
            case 9:
                if(!pause_on) {
                    chrome.setBase(SystemClock.elapsedRealtime());
                    timeWhenStopped = 0;
                    chrome.start();
                    Lights_off();

                    butt0x3 = true;
                    butt1x2 = true;
                    butt1x3 = true;
                    butt1x4 = true;
                    butt2x3 = true;
                    butt2x4 = true;
                    butt3x2 = true;
                    butt4x1 = true;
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
                    butt0x3 = true;
                    butt0x4 = true;
                    butt1x0 = true;
                    butt1x4 = true;
                    butt2x0 = true;
                    butt2x1 = true;
                    butt2x3 = true;
                    butt2x4 = true;
                    butt3x1 = true;
                    butt3x2 = true;
                    butt3x3 = true;
                    butt3x4 = true;
                    butt4x4 = true;
                }
                break;
            case 11:
                if(!pause_on) {
                    chrome.setBase(SystemClock.elapsedRealtime());
                    timeWhenStopped = 0;
                    chrome.start();
                    Lights_off();

                    butt0x1 = true;
                    butt0x2 = true;
                    butt0x3 = true;
                    butt1x1 = true;
                    butt2x0 = true;
                    butt3x1 = true;
                    butt3x2 = true;
                    butt3x3 = true;
                    butt3x4 = true;
                    butt4x1 = true;
                    butt4x2 = true;
                }
                break;
            case 12:
                if(!pause_on) {
                    chrome.setBase(SystemClock.elapsedRealtime());
                    timeWhenStopped = 0;
                    chrome.start();
                    Lights_off();

                    butt0x2 = true;
                    butt0x3 = true;
                    butt1x0 = true;
                    butt1x1 = true;
                    butt1x4 = true;
                    butt2x3 = true;
                    butt2x4 = true;
                    butt3x0 = true;
                    butt3x1 = true;
                    butt3x2 = true;
                    butt4x1 = true;
                    butt4x3 = true;
                    butt4x4 = true;
                }
                break;
            case 13:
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
                    butt2x0 = true;
                    butt2x1 = true;
                    butt2x3 = true;
                    butt2x4 = true;
                    butt3x0 = true;
                    butt3x2 = true;
                    butt3x4 = true;
                    butt4x3 = true;
                }
                break;
            case 14:
                if(!pause_on) {
                    chrome.setBase(SystemClock.elapsedRealtime());
                    timeWhenStopped = 0;
                    chrome.start();
                    Lights_off();

                    butt0x0 = true;
                    butt0x2 = true;
                    butt0x4 = true;
                    butt1x0 = true;
                    butt1x2 = true;
                    butt1x4 = true;
                    butt2x0 = true;
                    butt2x2 = true;
                    butt2x4 = true;
                    butt3x1 = true;
                    butt3x3 = true;
                    butt4x0 = true;
                    butt4x1 = true;
                    butt4x3 = true;
                    butt4x4 = true;
                }
                break;
            // The last board; clearing it makes Check raise the level to 16, which brings the next
            // call into the default branch below.
            case 15:
                if(!pause_on) {
                    chrome.setBase(SystemClock.elapsedRealtime());
                    timeWhenStopped = 0;
                    chrome.start();
                    Lights_off();

                    butt0x0 = true;
                    butt0x2 = true;
                    butt0x3 = true;
                    butt0x4 = true;
                    butt1x0 = true;
                    butt1x2 = true;
                    butt1x4 = true;
                    butt2x2 = true;
                    butt3x0 = true;
                    butt3x3 = true;
                    butt4x1 = true;
                    butt4x2 = true;
                }
                break;
            default:
                // Every value outside 1 to 15 lands here and is set to 16, the finished state;
                // Check's test of level_counter_new_year<16 then stops a dark board from raising
                // it further.
                level_counter_new_year=16;
                //последнее всплывающее сообщение, сообщающее, о конце игры.
                context = this;
                //получение переводов
                String title = getResources().getString(R.string.congrats_game);
                String message = getResources().getString(R.string.next_update);
                String button1String = getResources().getString(R.string.authors_end);
                String button2String = getResources().getString(R.string.repeat);

                //описание сообщения с кнопками
                ad = new AlertDialog.Builder(context);
                // This replaces the level-complete builder held in ad, so from here on any show()
                // on ad, including those from cancel listeners, opens the end-of-game dialog.
                ad.setTitle(title);
                ad.setMessage(message);
                ad.setPositiveButton(button1String, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int arg1) {
                        // The level stays at 16 and onPause saves it, so coming back to this
                        // activity lands in this branch again and shows the same dialog.
                        touch_count=0;//обнуляем количество касаний
                        //нажатие на кнопку "Ок", переходим к "об авторах".
                        Intent perehod = new Intent(New_year.this, Authors.class);
                        startActivity(perehod);
                        finish();
                    }
                });
                ad.setNegativeButton(button2String, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int arg1) {
                        //нажатие на кнопку "отказаться"
                        level_counter_new_year=1;
                        // The level was set to 1 just above, before finish, so onPause saves 1 and
                        // the next visit starts the game again from level 1.
                        Intent vyhod = new Intent(New_year.this, DLC_Class.class);
                        startActivity(vyhod);
                        finish();
                    }
                });
                // Cancelling re-shows the dialog just as in onCreate, so only the two buttons
                // leave the finished state.
                ad.setCancelable(true);
                ad.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    public void onCancel(DialogInterface dialog) {
                        //заново вызвать сообщение, если окно закрыли
                        ad.show();
                    }
                });
                //остановить таймер
                timeWhenStopped = chrome.getBase() - SystemClock.elapsedRealtime();
                // When Check reaches this branch after level 15 is cleared, the clock is still
                // running from that level's start, so the frozen time is how long level 15 took;
                // when onResume reaches it with a saved 16, the clock was never started and reads
                // 00:00.
                chrome.stop();
                ad.show();
        }
    }
    //подсчет количеств касаний
    public void OnTouch(){
        // Called after Check for every grid press, including the one that clears the board; the
        // text is rebuilt from the localized prefix, so after three presses it reads that prefix
        // followed by 3.
        touch_count++;
        //получение перевода
        String on_tch = getResources().getString(R.string.ot);
        touch.setText(on_tch+touch_count);
    }

    /**
     * Runs after onCreate and again each time the activity returns to the foreground, so it
     * reloads both counters and, unless pause_on is set, resets the board and timer to the level's
     * start.
     */
    @Override
    public void onResume(){
        super.onResume();
        //загружаем сохранённый уровень, если он есть
        if(mSettings.contains(APP_PREFERENCES_COUNTER)){
            // Reached only when the key exists, so on a first run the field keeps its starting
            // value of 1.
            level_counter_new_year=mSettings.getInt(APP_PREFERENCES_COUNTER, level_counter_new_year);
        }
        if(mSettings.contains(APP_PREFERENCES_COUNTER_2)){
            // The same check for the ad counter, so the count toward every fifth pause continues
            // from the last session.
            ad_cnt=mSettings.getInt(APP_PREFERENCES_COUNTER_2, ad_cnt);
        }
        //вызываем проверку уровней
        Check_level();
        //переводы у текста
        String on_tch = getResources().getString(R.string.ot);
        // The texts are set after Check_level, so the level shown is the one it settled on; a
        // saved 16 is displayed as level 16 behind the end-of-game dialog.
        String lvl_view = getResources().getString(R.string.lvl);
        touch.setText(on_tch+touch_count);
        level.setText(lvl_view+level_counter_new_year);
        // Paints the flags that Check_level just set. If the board turns out empty here on a level
        // up to 15, Check treats the level as complete.
        Check();
    }
    /**
     * Android calls this whenever the activity leaves the foreground, including when the replay,
     * exit and dialog buttons call finish, so the next instance reads the level reached here.
     */
    @Override
    protected void onPause(){
        super.onPause();
        //При выходе игры мы обновляем количество наших уровней.
        SharedPreferences.Editor editor=mSettings.edit();
        editor.putInt(APP_PREFERENCES_COUNTER, level_counter_new_year);
        //Точно также и с рекламой
        editor.putInt(APP_PREFERENCES_COUNTER_2, ad_cnt);
        // apply() writes to disk in the background without blocking the UI thread, while the
        // in-memory preferences take the new values at once, so the next instance's onResume
        // already reads them.
        editor.apply();
    }
}

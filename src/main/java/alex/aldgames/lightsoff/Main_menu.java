/*
 * Shows the main menu and holds the player's level in a static counter, which the activity saves
 * to private SharedPreferences in onPause and restores in onResume. A new game goes through a
 * confirmation dialog that resets the counter to 1 and starts the 3x3 board. Continue picks the
 * 3x3, 4x4 or 5x5 board from the counter's range. The other buttons open the rules, authors and
 * DLC screens.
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
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

public class Main_menu extends Activity {

    /**
     * Static, so code anywhere in the process can read or change it; 1 means no progress yet.
     * on4Click maps values 2 to 8 to the 3x3 board, 9 to 17 to 4x4, and 18 and up to 5x5.
     */
    public static int level_counter = 1;
    /**
     * Name of the preferences file, with the key that stores level_counter below it.
     */
    public final String APP_PREFERENCES = "mysettings";
    public final String APP_PREFERENCES_COUNTER = "counter";
    public AlertDialog.Builder ad;
    SharedPreferences mSettings;
    Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_menu);

        TextView play = findViewById(R.id.play);
        Typeface typeface = Typeface.createFromAsset(getAssets(), "Neuropol_Medium.ttf");
        play.setTypeface(typeface);

        TextView authors = findViewById(R.id.authors);
        authors.setTypeface(typeface);

        TextView rules = findViewById(R.id.rules);
        rules.setTypeface(typeface);

        TextView cnt = findViewById(R.id.cnt);
        cnt.setTypeface(typeface);

        TextView dlc = findViewById(R.id.DLC);
        dlc.setTypeface(typeface);

        
        // MODE_PRIVATE keeps the preferences file readable only by this app.
        mSettings = getSharedPreferences(APP_PREFERENCES, Context.MODE_PRIVATE);
        context = this;

        String title = getResources().getString(R.string.reset_title);
        String message = getResources().getString(R.string.reset_text);
        String button1String = getResources().getString(R.string.reset_ok);
        String button2String = getResources().getString(R.string.reset_dis);

        // The builder is kept in a field so each onClick can call show on it; each show builds a
        // fresh dialog from the same settings.
        ad = new AlertDialog.Builder(context);
        ad.setTitle(title);  // заголовок
        ad.setMessage(message); // сообщение
        ad.setPositiveButton(button1String, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int arg1) {
                // Confirming a new game drops progress to level 1 before starting the 3x3 board;
                // onPause then saves the 1 when the activity leaves the screen.
                level_counter = 1;
                Intent level = new Intent(Main_menu.this, game3x3.class);
                startActivity(level);
            }
        });
        ad.setNegativeButton(button2String, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                // Declining only closes the dialog and leaves level_counter unchanged.
                dialog.cancel();
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
    public void onClick(View v) {
        // The play button never starts a game directly; it always goes through the reset
        // confirmation.
        ad.show();
    }
    public void on2Click(View v) {
        Intent rules = new Intent(this, Rules.class);
        startActivity(rules);
    }
    public void on3Click(View v) {
        Intent authors = new Intent(this, Authors.class);
        startActivity(authors);
    }
    public void on4Click(View v) {
        // Example: a counter of 5 opens 3x3, 12 opens 4x4 and 20 opens 5x5. A value of 1 shows a
        // toast because there is nothing to continue, and a value of 0 or below matches no branch,
        // so nothing happens.
        if((level_counter < 9) && (level_counter > 1)){
            Intent level = new Intent(this, game3x3.class);
            startActivity(level);
        } else if((level_counter >= 9 && level_counter < 18)){
            Intent level = new Intent(this, game4x4.class);
            startActivity(level);
        } else if(level_counter >= 18){
            Intent level = new Intent(this, game5x5.class);
            startActivity(level);
        } else if(level_counter == 1){

            String insorry = getResources().getString(R.string.imsorry);
            Toast.makeText(context, insorry, Toast.LENGTH_LONG).show();

        }

    }

    public void on5Click(View v) {
        Intent level = new Intent(this, DLC_Class.class);
        startActivity(level);
    }



    @Override
    public void onResume() {
        super.onResume();

        // On first launch the key is absent, so the in-memory value is kept. Otherwise the stored
        // value replaces it, and the default argument is used only if the key disappears between
        // the two calls.
        if (mSettings.contains(APP_PREFERENCES_COUNTER)) {
            level_counter = mSettings.getInt(APP_PREFERENCES_COUNTER, level_counter);
        }

    }

    @Override
    protected void onPause() {
        super.onPause();

        // Saving on every pause keeps the stored level current whenever another screen covers the
        // menu; apply writes in the background without blocking the UI thread.
        SharedPreferences.Editor editor = mSettings.edit();
        editor.putInt(APP_PREFERENCES_COUNTER, level_counter);
        editor.apply();

    }

}

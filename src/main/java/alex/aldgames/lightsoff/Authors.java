/*
 * Shows the authors screen with its text in a font loaded from the app's assets, plus a floating
 * button at the bottom-right corner that opens a feedback list dialog. The button calls showDialog
 * with the one dialog ID this class defines, and onCreateDialog builds the dialog for that ID. The
 * dialog offers three choices: two open an email chooser addressed to different recipients, and
 * the third opens the game's store listing.
 */
package alex.aldgames.lightsoff;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

public class Authors extends Activity {

    /**
     * Dialog ID that both showDialog and the switch in onCreateDialog use; because it is a final
     * int with a constant initializer, it can serve as a case label.
     */
    private final int IDD_LIST_Feed = 1;
    FloatingActionButton fabButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_authors);



        TextView authors_text = findViewById(R.id.authors_text);
        Typeface typeface = Typeface.createFromAsset(getAssets(), "Neuropol_Medium.ttf");
        authors_text.setTypeface(typeface);

        // Builds the floating button with the send icon and the theme color, and places it at the
        // bottom-right corner with margins only on the right and bottom edges.
        fabButton = new FloatingActionButton.Builder(this)
                .withDrawable(getResources().getDrawable(R.drawable.icon_send))
                .withButtonColor(getResources().getColor(R.color.lights_off_def))
                .withGravity(Gravity.BOTTOM | Gravity.RIGHT)
                .withMargins(0, 0, 16, 16)
                .create();
        fabButton.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Activity-managed dialog: the first call for this ID runs onCreateDialog, and
                // later calls show the same dialog instance again instead of rebuilding it.
                showDialog(IDD_LIST_Feed);
            }
        });

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.authors, menu);
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();
        // The settings item is consumed here and does nothing; other items go to the default
        // handling.
        if (id == R.id.action_settings) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        // Stays null for any ID other than IDD_LIST_Feed, so only that ID produces a dialog.
        AlertDialog dialog1 = null;
        // The first three strings are the list labels, w_t_u is the dialog title, and emc is the
        // title of the app chooser.
        String yand = getResources().getString(R.string.toy_aut);
        String gma = getResources().getString(R.string.tgm_aut);
        String gp = getResources().getString(R.string.tgp_aut);
        String w_t_u = getResources().getString(R.string.write_to_us);
        String emc = getResources().getString(R.string.email_client);
        switch (id) {
            case IDD_LIST_Feed:
                // The order of this array sets the item indices 0, 1 and 2 that the click listener
                // below checks.
                final String[] mFeed = { yand, gma, gp };
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle(w_t_u);
                builder.setItems(mFeed, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int item) {
                        if(item == 0){
                            Intent Email = new Intent(Intent.ACTION_SEND);

                            // EXTRA_EMAIL takes an array of recipients, even when there is only
                            // one.
                            Email.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@mail.example"});
                            Email.putExtra(Intent.EXTRA_SUBJECT, "Lights_off");

                            // The message/rfc822 type narrows the chooser to apps that handle
                            // email.
                            Email.setType("message/rfc822");

                            // Wrapping the intent in a chooser makes the user pick an email app
                            // each time, under the emc title.
                            startActivity(Intent.createChooser(Email, emc));
                        } else if(item == 1){
                            Intent Email = new Intent(Intent.ACTION_SEND);

                            // Same email intent as item 0, sent to a different recipient with the
                            // same subject.
                            Email.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@mail.example"});
                            Email.putExtra(Intent.EXTRA_SUBJECT, "Lights_off");

                            Email.setType("message/rfc822");

                            startActivity(Intent.createChooser(Email, emc));
                        } else if(item == 2){
                            // Opens a market details URI for this app's package; it needs an
                            // installed app that handles that scheme.
                            Intent goToMarket = new Intent(Intent.ACTION_VIEW).setData(Uri.parse("market://details?id=alex.aldgames.lightsoff"));
                            startActivity(goToMarket);
                        }
                    }
                });
                // Back or an outside tap closes the list without triggering any of the three
                // actions.
                builder.setCancelable(true);
                dialog1 = builder.create();
                break;

            default:
                break;
        }
        return dialog1;
}
}

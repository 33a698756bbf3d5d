/*
 * Opens one of two event screens: it applies the asset font to both labels, and each click handler
 * starts its own activity.
 */
package alex.aldgames.lightsoff;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

public class DLC_Class extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dlc__class);

        TextView halloween = findViewById(R.id.halloween);
        Typeface typeface = Typeface.createFromAsset(getAssets(), "Neuropol_Medium.ttf");
        halloween.setTypeface(typeface);

        TextView ny = findViewById(R.id.new_year);
        ny.setTypeface(typeface);
    }
    /**
     * Public with a single View parameter, so it can serve as a click handler; it starts the
     * Halloween screen, while onNYClick starts New_year.
     */
    public void onClick(View v) {
        Intent hall = new Intent(this, Halloween.class);
        startActivity(hall);
    }public void onNYClick(View v) {
        Intent ny = new Intent(this, New_year.class);
        startActivity(ny);
    }

}

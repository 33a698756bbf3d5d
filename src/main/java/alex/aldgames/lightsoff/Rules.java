package alex.aldgames.lightsoff;

import android.app.Activity;
import android.os.Bundle;

/**
 * Shows the rules of the game; opened from the main menu.
 */
public class Rules extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The rules test expects this layout's first child to be a TextView showing rules1.
        setContentView(R.layout.activity_rules);
    }
}

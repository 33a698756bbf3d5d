/*
 * Robolectric tests for the main menu: the five labelled entries, the confirmation before a new
 * game, and how Continue picks a board from the saved level or shows a toast when there is no
 * progress. The tests also open the Rules and Authors screens with the intents the menu started.
 * openMenu writes the saved level under "counter" before setup, or writes nothing when given null.
 */
package alex.aldgames.lightsoff;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {

    private static Main_menu openMenu(Integer savedLevel) {
        if (savedLevel != null) {
            return Board.open(Main_menu.class, "counter", savedLevel).get();
        }
        return Robolectric.buildActivity(Main_menu.class).setup().get();
    }

    @Test
    public void menuShowsItsFiveEntries() {
        Main_menu menu = openMenu(null);
        int[] entries = {R.id.play, R.id.cnt, R.id.rules, R.id.authors, R.id.DLC};
        String[] labels = {"New game", "Continue", "Rules", "Authors", "Extra levels"};
        for (int i = 0; i < entries.length; i++) {
            assertEquals(View.VISIBLE, menu.findViewById(entries[i]).getVisibility());
            assertEquals(labels[i], Board.text(menu, entries[i]));
        }
    }

    @Test
    public void newGameAsksThenStartsAtLevelOne() {
        Main_menu menu = openMenu(12);
        // Pressing New game starts nothing yet; it only shows the confirmation dialog.
        assertNull(Board.click(menu, R.id.play));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());

        // Declining closes the dialog and starts no activity, so the saved level 12 is still in
        // play.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(menu).getNextStartedActivity());

        Board.click(menu, R.id.play);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Confirming resets the static level_counter to 1 and opens the 3x3 board.
        assertEquals(1, Main_menu.level_counter);
        Board.assertOpens(game3x3.class, shadowOf(menu).getNextStartedActivity());
    }

    @Test
    public void continueOpensTheBoardOfTheSavedLevel() {
        // The pairs sit on both sides of each board change: 8 and 9 switch from 3x3 to 4x4, and 17
        // and 18 switch from 4x4 to 5x5.
        int[] levels = {2, 8, 9, 17, 18, 30};
        Class<?>[] boards = {game3x3.class, game3x3.class, game4x4.class, game4x4.class, game5x5.class, game5x5.class};
        for (int i = 0; i < levels.length; i++) {
            Intent started = Board.click(openMenu(levels[i]), R.id.cnt);
            Board.assertOpens(boards[i], started);
        }
    }

    @Test
    public void continueWithoutProgressOnlyApologises() {
        // Saved level 1 counts as no progress, so Continue starts nothing and shows only the
        // apology toast.
        Main_menu menu = openMenu(1);
        assertNull(Board.click(menu, R.id.cnt));
        assertEquals(menu.getString(R.string.imsorry), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rulesShowTheRulesText() {
        Intent started = Board.click(openMenu(null), R.id.rules);
        Board.assertOpens(Rules.class, started);
        // Rules is built from the intent the menu started; the rules text is the first child of
        // its content view.
        Rules rules = Robolectric.buildActivity(Rules.class, started).setup().get();
        ViewGroup content = rules.findViewById(android.R.id.content);
        assertEquals(rules.getString(R.string.rules1), ((TextView) content.getChildAt(0)).getText().toString());
    }

    @Test
    public void authorsButtonOffersMailAndMarket() {
        Intent started = Board.click(openMenu(null), R.id.authors);
        Board.assertOpens(Authors.class, started);
        Authors authors = Robolectric.buildActivity(Authors.class, started).setup().get();
        ViewGroup content = authors.findViewById(android.R.id.content);
        // Builder.create adds the floating button after the layout, so it is the last child of the
        // content view.
        View button = content.getChildAt(content.getChildCount() - 1);
        assertTrue(button instanceof FloatingActionButton);

        String[] addresses = {"feedback@mail.example", "support@mail.example"};
        // The dialog has three items. The first two each start a mail chooser around an
        // ACTION_SEND with a single address, and the third opens a market: page for the game's
        // package.
        for (int item = 0; item < 3; item++) {
            button.performClick();
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertTrue(dialog.isShowing());
            shadowOf(dialog).clickOnItem(item);
            shadowOf(Looper.getMainLooper()).idle();
            // getNextStartedActivity consumes each intent, so every round sees only the one its
            // item started.
            Intent intent = shadowOf(authors).getNextStartedActivity();
            if (item < 2) {
                assertEquals(Intent.ACTION_CHOOSER, intent.getAction());
                Intent mail = intent.getParcelableExtra(Intent.EXTRA_INTENT);
                assertEquals(Intent.ACTION_SEND, mail.getAction());
                assertEquals("message/rfc822", mail.getType());
                assertArrayEquals(new String[]{addresses[item]}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
            } else {
                assertEquals(Intent.ACTION_VIEW, intent.getAction());
                assertEquals("market://details?id=alex.aldgames.lightsoff", intent.getDataString());
            }
        }
    }
}

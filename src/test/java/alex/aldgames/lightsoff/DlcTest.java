/*
 * Tests for the two extra 5x5 level sets reached from the DLC screen. Each set keeps its progress
 * under its own settings key and its own public level field; the three arrays are indexed in
 * parallel, with 0 for Halloween and 1 for New year. The tests check that a set plays on its own
 * saved level without touching the main "counter". They also check that all 15 levels of each set
 * can be cleared, that the last level ends with Authors, and that reopening past the end offers a
 * way back to the DLC screen.
 */
package alex.aldgames.lightsoff;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ImageButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DlcTest {

    private static final List<Class<? extends Activity>> SETS = Arrays.asList(Halloween.class, New_year.class);
    private static final String[] KEYS = {"counter_halloween", "counter_new_year"};
    private static final String[] LEVELS = {"level_counter_halloween", "level_counter_new_year"};

    @SuppressWarnings("unchecked")
    private static ActivityController<Activity> open(int set, int level) {
        return Board.open((Class<Activity>) SETS.get(set), KEYS[set], level);
    }

    @Test
    public void dlcScreenOpensBothSets() {
        DLC_Class dlc = Robolectric.buildActivity(DLC_Class.class).setup().get();
        Board.assertOpens(Halloween.class, Board.click(dlc, R.id.halloween));
        Board.assertOpens(New_year.class, Board.click(dlc, R.id.new_year));
    }

    @Test
    public void eachSetPlaysOnItsOwnSavedLevel() {
        for (int set = 0; set < SETS.size(); set++) {
            // The main counter is set to 5 so the test can confirm that playing a set leaves it
            // alone.
            Board.settings().edit().putInt("counter", 5).commit();
            // Halloween opens at level 7 and New year at level 8, so each set is checked against
            // its own saved value.
            ActivityController<Activity> controller = open(set, 7 + set);
            Activity screen = controller.get();
            assertEquals("Level: " + (7 + set), Board.text(screen, R.id.level));
            // Every cell is pressed twice here, which brings the board back to its starting
            // pattern before it is cleared.
            Board.assertEachPressSwitchesItsCross(screen, 5);

            AlertDialog dialog = Board.clear(screen, 5);
            controller.pause();
            // Clearing saves one level higher under the set's own key: 8 for Halloween and 9 for
            // New year.
            assertEquals(8 + set, Board.settings().getInt(KEYS[set], 0));
            assertEquals(5, Board.settings().getInt("counter", 0));
            // The positive button replays within the same set, and Exit returns to the DLC screen
            // rather than the main menu.
            Board.assertOpens(SETS.get(set), Board.click(screen, dialog, DialogInterface.BUTTON_POSITIVE));
            Board.assertOpens(DLC_Class.class, Board.click(screen, R.id.exit));
        }
    }

    @Test
    public void everyLevelOfBothSetsCanBeCleared() {
        for (int set = 0; set < SETS.size(); set++) {
            for (int level = 1; level <= 15; level++) {
                Activity screen = open(set, level).get();
                Board.clear(screen, 5);
                assertEquals(SETS.get(set).getSimpleName() + " " + level, level + 1, (int) (Integer) Board.field(screen, LEVELS[set]));
            }
        }
    }

    @Test
    public void lastLevelEndsTheSetWithAuthorsOrARepeat() {
        for (int set = 0; set < SETS.size(); set++) {
            Activity screen = open(set, 15).get();
            AlertDialog dialog = Board.clear(screen, 5);
            assertEquals(screen.getString(R.string.next_update), shadowOf(dialog).getMessage().toString());
            // The level field ends one past the last level, at 16.
            assertEquals(16, (int) (Integer) Board.field(screen, LEVELS[set]));
            Board.assertOpens(Authors.class, Board.click(screen, dialog, DialogInterface.BUTTON_POSITIVE));

            int before = Board.shown();
            // Opening a set at 16 shows one dialog at once. Its negative button returns to the DLC
            // screen, and after pause the set's key reads 1 again.
            ActivityController<Activity> controller = open(set, 16);
            assertEquals(before + 1, Board.shown());
            dialog = ShadowAlertDialog.getLatestAlertDialog();
            Board.assertOpens(DLC_Class.class, Board.click(controller.get(), dialog, DialogInterface.BUTTON_NEGATIVE));
            controller.pause();
            assertEquals(1, Board.settings().getInt(KEYS[set], 0));
        }
    }

    @Test
    public void halloweenDrawsLitAndUnlitCellsApart() {
        // Level 1 of Halloween must use a "pressed" image exactly for the lit cells.
        Board.assertDrawn(open(0, 1).get(), 5);
    }

    @Test
    public void newYearShowsColouredLightsAndHidesTheGirlWhilePaused() {
        Activity screen = open(1, 1).get();
        // Image entry names for lit New year cells; an unlit cell must show the "black" image
        // instead.
        List<String> colours = Arrays.asList("cian", "green", "orange", "pink", "purple", "red", "yellow", "yellow2");
        for (int r = 0; r < 5; r++) {
            for (int c = 0; c < 5; c++) {
                ImageButton cell = (ImageButton) Board.cell(screen, r, c);
                String image = screen.getResources().getResourceEntryName(shadowOf(cell.getDrawable()).getCreatedFromResId());
                assertTrue(image, Board.lit(screen, r, c) ? colours.contains(image) : image.equals("black"));
            }
        }
        Board.click(screen, R.id.pause);
        // The girl view is hidden while paused and shown again after Continue.
        Board.assertVisibility(screen, View.INVISIBLE, R.id.girl);
        Board.click(screen, R.id.b_cont);
        Board.assertVisibility(screen, View.VISIBLE, R.id.girl);
    }
}

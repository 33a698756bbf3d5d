/*
 * Robolectric tests for the three main boards. Each test writes a level to the "counter" setting,
 * opens the board activity that level belongs to, and drives it through the Board helpers. The
 * tests check the starting pattern and its images, that each press switches a cross and counts a
 * move, and that clearing a level saves the next one and offers dialog buttons that lead on. They
 * also check what a board does when the saved level is past its range or below it, and the pause
 * menu with its frozen chronometer.
 */
package alex.aldgames.lightsoff;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.Chronometer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class BoardsTest {

    private static final Class<?>[] BOARDS = {game3x3.class, game4x4.class, game5x5.class};

    /** The board of a level: 3x3 for 1-8, 4x4 for 9-17, 5x5 from 18. */
    private static int board(int level) {
        // Index into BOARDS: level 8 gives 0 (game3x3), 17 gives 1 (game4x4), and 18 or anything
        // higher gives 2 (game5x5).
        return level < 9 ? 0 : level < 18 ? 1 : 2;
    }

    @SuppressWarnings("unchecked")
    private static ActivityController<Activity> open(int level) {
        // The cast is needed because BOARDS holds Class<?>. Board.open commits the level before it
        // builds and sets up the activity, so the board sees that level during its setup.
        return Board.open((Class<Activity>) BOARDS[board(level)], "counter", level);
    }

    @Test
    public void eachBoardOpensOnTheSavedLevelWithItsPatternDrawn() {
        int[] levels = {4, 9, 20};
        // Lit cells in row-major order, one string per level in levels; each level sits on a
        // different board size.
        String[] patterns = {"0x1 1x1 2x2", "0x0 1x1 2x2 3x3", "0x1 1x0 1x1 2x2 3x3 3x4 4x3"};
        for (int i = 0; i < levels.length; i++) {
            Activity screen = open(levels[i]).get();
            // The levels are chosen one per board, in order, so the side length is simply i + 3.
            int n = i + 3;
            assertEquals("Level: " + levels[i], Board.text(screen, R.id.level));
            StringBuilder lit = new StringBuilder();
            for (int r = 0; r < n; r++) {
                for (int c = 0; c < n; c++) {
                    if (Board.lit(screen, r, c)) {
                        // A space is added only between entries, so the string matches the
                        // expected pattern exactly.
                        lit.append(lit.length() > 0 ? " " : "").append(r).append('x').append(c);
                    }
                }
            }
            assertEquals(patterns[i], lit.toString());
            Board.assertDrawn(screen, n);
        }
    }

    @Test
    public void eachPressSwitchesItsCellAndNeighboursAndCountsAMove() {
        int[] levels = {2, 10, 19};
        for (int i = 0; i < levels.length; i++) {
            Activity screen = open(levels[i]).get();
            int n = i + 3;
            Board.assertEachPressSwitchesItsCross(screen, n);
            // Every one of the n*n cells is pressed twice, so the counter shows 2n² moves, for
            // example 18 on 3x3 or 50 on 5x5. The double press also restores the pattern that
            // assertDrawn then checks.
            assertEquals("Moves: " + 2 * n * n, Board.text(screen, R.id.touch));
            Board.assertDrawn(screen, n);
        }
    }

    @Test
    public void clearingALevelSavesTheNextOneAndOffersTheMenu() {
        for (int level : new int[]{3, 12, 22}) {
            ActivityController<Activity> controller = open(level);
            Activity screen = controller.get();
            // board(level) + 3 is the side length: level 12 gives 1 + 3 = 4.
            AlertDialog dialog = Board.clear(screen, board(level) + 3);
            assertEquals(screen.getString(R.string.level_comp), shadowOf(dialog).getMessage().toString());
            // The setting is read only after pause(), since the next level is expected to be saved
            // by then.
            controller.pause();
            assertEquals(level + 1, Board.settings().getInt("counter", 0));
            // The negative button leaves for the main menu and finishes the board.
            Board.assertOpens(Main_menu.class, Board.click(screen, dialog, DialogInterface.BUTTON_NEGATIVE));
            assertTrue(screen.isFinishing());
        }
    }

    @Test
    public void everyLevelCanBeClearedAndLeadsToTheNextBoard() {
        // Covers every level, including the board changes: after level 8 the next board is
        // game4x4, after 17 it is game5x5, and after 30 the positive button opens Authors.
        for (int level = 1; level <= 30; level++) {
            Activity screen = open(level).get();
            AlertDialog dialog = Board.clear(screen, board(level) + 3);
            // level_counter is a public field on the board, read by reflection, and must already
            // point at the next level.
            assertEquals("level " + level, level + 1, (int) (Integer) Board.field(screen, "level_counter"));
            Class<?> next = level == 30 ? Authors.class : BOARDS[board(level + 1)];
            Board.assertOpens(next, Board.click(screen, dialog, DialogInterface.BUTTON_POSITIVE));
        }
    }

    @Test
    public void lastLevelEndsTheGame() {
        Activity screen = open(30).get();
        AlertDialog dialog = Board.clear(screen, 5);
        assertEquals(screen.getString(R.string.next_update), shadowOf(dialog).getMessage().toString());
        Board.assertOpens(Main_menu.class, Board.click(screen, dialog, DialogInterface.BUTTON_NEGATIVE));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aFinishedBoardReopensOnOneDialogAndKeepsItsLevel() {
        // Each level is one past its board's range (9 for 3x3, 18 for 4x4, 31 for 5x5). Opening
        // then shows exactly one dialog at once and leaves the saved level unchanged.
        int[] levels = {9, 18, 31};
        for (int i = 0; i < BOARDS.length; i++) {
            int before = Board.shown();
            ActivityController<Activity> controller = Board.open((Class<Activity>) BOARDS[i], "counter", levels[i]);
            assertEquals(before + 1, Board.shown());
            controller.pause();
            assertEquals(levels[i], Board.settings().getInt("counter", 0));
        }
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aBoardBelowItsLevelsHandsOverAndKeepsTheLevel() {
        // Each level belongs to a smaller board. The larger board must start that board, finish
        // itself, show no dialog and keep the saved level.
        Class<?>[] screens = {game4x4.class, game5x5.class, game5x5.class};
        int[] levels = {5, 12, 5};
        Class<?>[] handedTo = {game3x3.class, game4x4.class, game3x3.class};
        for (int i = 0; i < screens.length; i++) {
            int before = Board.shown();
            ActivityController<Activity> controller = Board.open((Class<Activity>) screens[i], "counter", levels[i]);
            Activity screen = controller.get();
            Board.assertOpens(handedTo[i], shadowOf(screen).getNextStartedActivity());
            assertTrue(screen.isFinishing());
            assertEquals(before, Board.shown());
            controller.pause();
            assertEquals(levels[i], Board.settings().getInt("counter", 0));
        }
    }

    @Test
    public void pauseFreezesTheBoardAndOffersContinueReplayAndExit() {
        int[] menu = {R.id.b_cont, R.id.c_shadow, R.id.replay, R.id.replay_exit, R.id.exit, R.id.exit_shadow};
        for (int i = 0; i < BOARDS.length; i++) {
            // adcounter is reset to 4 on every round, so each round expects the value to read 0
            // after controller.pause().
            Board.settings().edit().putInt("adcounter", 4).commit();
            ActivityController<Activity> controller = open(new int[]{1, 9, 18}[i]);
            Activity screen = controller.get();
            View cell = Board.cell(screen, 0, 0);
            Chronometer chrome = screen.findViewById(R.id.chrome);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            // Chronometer time played in three seconds of idling, measured before pausing.
            long played = SystemClock.elapsedRealtime() - chrome.getBase();

            Board.click(screen, R.id.pause);
            assertEquals(View.INVISIBLE, cell.getVisibility());
            Board.assertVisibility(screen, View.GONE, R.id.pause, R.id.pauseimage);
            Board.assertVisibility(screen, View.VISIBLE, menu);
            // Ten seconds pass while paused; after Continue the elapsed time must still equal
            // played within 100 ms, so none of the paused time is counted.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));

            Board.click(screen, R.id.b_cont);
            assertEquals(View.VISIBLE, cell.getVisibility());
            Board.assertVisibility(screen, View.VISIBLE, R.id.pause, R.id.pauseimage);
            Board.assertVisibility(screen, View.GONE, menu);
            assertEquals(played, SystemClock.elapsedRealtime() - chrome.getBase(), 100);

            controller.pause();
            assertEquals("the fifth pause shows an ad and starts the count again",
                    0, Board.settings().getInt("adcounter", -1));

            Board.click(screen, R.id.pause);
            // The same screen serves both clicks. Replay must start the same board class, and Exit
            // must start the main menu.
            Board.assertOpens(BOARDS[i], Board.click(screen, R.id.replay));
            Board.assertOpens(Main_menu.class, Board.click(screen, R.id.exit));
        }
    }
}

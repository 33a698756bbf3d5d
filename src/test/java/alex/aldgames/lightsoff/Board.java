package alex.aldgames.lightsoff;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Drives a board screen in tests: reads its cells through the buttRxC flags, presses its
 * pressRxC views, and works out which presses clear a board.
 */
final class Board {

    private Board() {
    }

    static SharedPreferences settings() {
        // The game must read its levels from a file with this same name, or open() would set
        // nothing the screens see.
        return RuntimeEnvironment.getApplication().getSharedPreferences("mysettings", Context.MODE_PRIVATE);
    }

    static <T extends Activity> ActivityController<T> open(Class<T> screen, String key, int level) {
        // commit() writes before it returns, so onCreate of the built activity already reads this
        // level.
        settings().edit().putInt(key, level).commit();
        return Robolectric.buildActivity(screen).setup();
    }

    static Object field(Activity screen, String name) {
        try {
            // getField sees only public fields, so the board screens must keep buttRxC, pressRxC
            // and their level counters public.
            return screen.getClass().getField(name).get(screen);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    static boolean lit(Activity screen, int row, int col) {
        // This works for a boolean or a Boolean field. A null Boolean throws on unboxing.
        return (Boolean) field(screen, "butt" + row + "x" + col);
    }

    static View cell(Activity screen, int row, int col) {
        return (View) field(screen, "press" + row + "x" + col);
    }

    static boolean[][] cells(Activity screen, int n) {
        boolean[][] lights = new boolean[n][n];
        for (int r = 0; r < n; r++) {
            for (int c = 0; c < n; c++) {
                lights[r][c] = lit(screen, r, c);
            }
        }
        return lights;
    }

    /** Checks that each cell of a main or Halloween board is drawn with a "pressed" image exactly when it is lit. */
    static void assertDrawn(Activity screen, int n) {
        for (int r = 0; r < n; r++) {
            for (int c = 0; c < n; c++) {
                // Only the image's resource name is checked, so any lit image's name must contain
                // "pressed" and no unlit image's name may.
                int image = shadowOf(cell(screen, r, c).getBackground()).getCreatedFromResId();
                assertEquals(r + "x" + c, lit(screen, r, c), screen.getResources().getResourceEntryName(image).contains("pressed"));
            }
        }
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    static void assertVisibility(Activity screen, int visibility, int... ids) {
        for (int id : ids) {
            assertEquals(screen.getResources().getResourceEntryName(id), visibility, screen.findViewById(id).getVisibility());
        }
    }

    static void press(Activity screen, int row, int col) {
        cell(screen, row, col).performClick();
        // Running the main looper lets work posted by the click finish before the board is read.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Whether a press at (row, col) switches (r, c): the cell itself or an orthogonal neighbour. */
    static boolean switches(int row, int col, int r, int c) {
        // Manhattan distance of at most 1. A press at 1x1 switches 0x1, 1x0, 1x1, 1x2 and 2x1, but
        // not 0x0, which is at distance 2.
        return Math.abs(row - r) + Math.abs(col - c) <= 1;
    }

    /**
     * Presses every cell twice and checks that each press switches exactly the cell and its
     * orthogonal neighbours. The board must have more than five lights, so no press clears it.
     */
    static void assertEachPressSwitchesItsCross(Activity screen, int n) {
        for (int row = 0; row < n; row++) {
            for (int col = 0; col < n; col++) {
                boolean[][] before = cells(screen, n);
                press(screen, row, col);
                boolean[][] after = cells(screen, n);
                for (int r = 0; r < n; r++) {
                    for (int c = 0; c < n; c++) {
                        assertEquals("press " + row + "x" + col + " at " + r + "x" + c,
                                before[r][c] != switches(row, col, r, c), after[r][c]);
                    }
                }
                // Each press is done a second time to undo it, so every cell is tested on the same
                // board. This is also why the move count is 2·n².
                press(screen, row, col);
            }
        }
    }

    /**
     * The presses that clear the board: each choice of first-row presses is tried, then every
     * light left above a row is switched off by pressing the cell below it.
     */
    static List<int[]> solution(boolean[][] lights) {
        int n = lights.length;
        // Tries all 2^n first-row masks: 8 for 3x3, 32 for 5x5. Bit c set means 0xc is pressed.
        for (int first = 0; first < (1 << n); first++) {
            boolean[][] grid = new boolean[n][];
            for (int r = 0; r < n; r++) {
                // Each try works on a fresh copy, so lights is never changed.
                grid[r] = lights[r].clone();
            }
            List<int[]> presses = new ArrayList<>();
            for (int r = 0; r < n; r++) {
                for (int c = 0; c < n; c++) {
                    // Below the first row, pressing the cell under a lit light is the only press
                    // left that can switch it. After the last row, only that row can still hold
                    // lights.
                    if (r == 0 ? (first >> c & 1) == 1 : grid[r - 1][c]) {
                        presses.add(new int[]{r, c});
                        for (int rr = 0; rr < n; rr++) {
                            for (int cc = 0; cc < n; cc++) {
                                grid[rr][cc] ^= switches(r, c, rr, cc);
                            }
                        }
                    }
                }
            }
            boolean clear = true;
            for (boolean[] line : grid) {
                for (boolean light : line) {
                    clear &= !light;
                }
            }
            if (clear) {
                // Gives the first set that clears the board, not necessarily the one with the
                // fewest presses.
                return presses;
            }
        }
        // Returns null when no first-row mask clears the board; clear() fails on that.
        return null;
    }

    /** How many dialogs have been shown so far in this test. */
    static int shown() {
        // Counts every dialog shown so far, dismissed ones too, so callers compare a count taken
        // before with one taken after.
        return ShadowDialog.getShownDialogs().size();
    }

    /** Clears the board by pressing its cells, and returns the one dialog that clearing shows. */
    static AlertDialog clear(Activity screen, int n) {
        List<int[]> presses = solution(cells(screen, n));
        assertTrue("no presses clear the board", presses != null);
        int before = shown();
        for (int[] p : presses) {
            press(screen, p[0], p[1]);
        }
        // Exactly one new dialog is allowed for the whole run of presses, so no earlier press may
        // show one.
        assertEquals("dialogs shown", before + 1, shown());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    static Intent click(Activity screen, AlertDialog dialog, int which) {
        dialog.getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Takes the intent off the started-activity queue; it is null when nothing was started.
        return shadowOf(screen).getNextStartedActivity();
    }

    static Intent click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(screen).getNextStartedActivity();
    }

    static void assertOpens(Class<?> expected, Intent started) {
        // A null intent fails here with a NullPointerException, not with an assertion message.
        assertEquals(expected.getName(), started.getComponent().getClassName());
    }
}

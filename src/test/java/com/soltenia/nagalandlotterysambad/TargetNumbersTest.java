/*
 * Robolectric tests for the target-number menus and for the three number screens Onepmgasing,
 * Sizpmgasing and Eighpmgasing. numbersOf builds a screen, idles the looper, and flattens its four
 * grids into comma-joined strings, so whole sets of numbers compare as strings. generate taps a
 * screen's generate button and checks the roll through suppliers that read the activity's fields.
 * Each test starts from TestSupport.reset(), and setUp also gives every media source a 300 ms
 * duration with no preparation delay, so the roll sound can play and finish on the paused looper.
 */
package com.soltenia.nagalandlotterysambad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.TextView;

import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class TargetNumbersTest {
    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
        // Robolectric's media player needs info for each data source, and this provider answers
        // the same way for all of them.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(300, 0));
    }

    private static String opened(Activity from) {
        // Consumes the next started intent and returns its target class name. A second call sees
        // the following intent, not the same one.
        return shadowOf(from).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void menusOpenTheirScreens() {
        ScantargetnymberActivity menu = Robolectric.buildActivity(ScantargetnymberActivity.class).setup().get();
        TestSupport.idle();
        // The banner adds its single child in a posted step, so the count is checked only after
        // idle().
        assertEquals(1, menu.adView.getChildCount());
        menu.scanCard.performClick();
        assertEquals(ViewtrgetnumberActivity.class.getName(), opened(menu));
        menu.targetCard.performClick();
        assertEquals(CheckprizeActivity.class.getName(), opened(menu));

        ViewtrgetnumberActivity slots = Robolectric.buildActivity(ViewtrgetnumberActivity.class).setup().get();
        // The card ids and screen classes are paired by index.
        int[] cards = {R.id.card_viewonypm, R.id.card_viewthreepm, R.id.card_viewsixpm};
        Class<?>[] screens = {Onepmgasing.class, Sizpmgasing.class, Eighpmgasing.class};
        for (int i = 0; i < 3; i++) {
            slots.findViewById(cards[i]).performClick();
            assertEquals(screens[i].getName(), opened(slots));
        }
    }

    /** The grids' texts, one comma-joined string a grid. */
    private static String[] grids(GridLayout... grids) {
        // Every grid child is cast to TextView. For example, children "12" and "45" give the
        // string "12,45".
        String[] texts = new String[grids.length];
        for (int g = 0; g < grids.length; g++) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < grids[g].getChildCount(); i++) {
                sb.append(i == 0 ? "" : ",").append(((TextView) grids[g].getChildAt(i)).getText());
            }
            texts[g] = sb.toString();
        }
        return texts;
    }

    private static String[] numbersOf(Class<? extends Activity> screen) {
        Activity a = Robolectric.buildActivity(screen).setup().get();
        TestSupport.idle();
        // The first two screens name their grids gridNumbers1 to 4 and Eighpmgasing names them
        // gridFirst to gridFourth, so each needs its own branch. Any other class falls to the
        // Eighpmgasing cast.
        if (a instanceof Onepmgasing) {
            Onepmgasing s = (Onepmgasing) a;
            return grids(s.gridNumbers1, s.gridNumbers2, s.gridNumbers3, s.gridNumbers4);
        } else if (a instanceof Sizpmgasing) {
            Sizpmgasing s = (Sizpmgasing) a;
            return grids(s.gridNumbers1, s.gridNumbers2, s.gridNumbers3, s.gridNumbers4);
        }
        Eighpmgasing s = (Eighpmgasing) a;
        return grids(s.gridFirst, s.gridSecond, s.gridThird, s.gridFourth);
    }

    @Test
    public void numbersOfTheDayAreMadeKeptForADayThenMadeAgain() {
        // The preference file names are paired by index with the screens, and each screen keeps
        // its lastReset time in its file.
        String[] prefs = {"MyPrefs12", "MyPrefs1", "MyPrefs11"};
        Class<?>[] screens = {Onepmgasing.class, Sizpmgasing.class, Eighpmgasing.class};
        // By grid position, the first two grids hold 12 two-digit numbers, the third 30
        // three-digit numbers and the fourth 36 four-digit numbers.
        String[] shapes = {"\\d{2}", "\\d{2}", "\\d{3}", "\\d{4}"};
        int[] counts = {12, 12, 30, 36};
        for (int s = 0; s < 3; s++) {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> screen = (Class<? extends Activity>) screens[s];
            String[] first = numbersOf(screen);
            for (int g = 0; g < 4; g++) {
                String[] numbers = first[g].split(",");
                assertEquals(counts[g], numbers.length);
                for (String n : numbers) {
                    assertTrue(n, n.matches(shapes[g]));
                }
            }
            SharedPreferences saved = RuntimeEnvironment.getApplication().getSharedPreferences(prefs[s], 0);
            long madeAt = saved.getLong("lastReset", 0);
            // The stored time must fall within the last minute, showing the numbers were made
            // during this build.
            assertTrue(System.currentTimeMillis() - madeAt < 60000);

            // A second build within the day must show identical numbers, so they are read back
            // rather than made again.
            assertEquals(String.join("|", first), String.join("|", numbersOf(screen)));

            // Moving lastReset back 25 hours, 90,000,000 ms, passes a day. The next build must
            // then make different numbers and store a reset time no earlier than the first.
            saved.edit().putLong("lastReset", madeAt - 25 * 60 * 60 * 1000L).commit();
            String[] remade = numbersOf(screen);
            assertFalse(String.join("|", first).equals(String.join("|", remade)));
            assertTrue(saved.getLong("lastReset", 0) >= madeAt);
        }
    }

    /** Taps generate twice, lets the roll run, and checks the digits, the button and the sound. */
    private static void generate(Button button, TextView[] digits, BooleanSupplier pending, Supplier<MediaPlayer> player) {
        // Each digit is set to "-" first, so a single digit afterwards proves it was rolled.
        for (TextView digit : digits) {
            digit.setText("-");
        }
        button.performClick();
        assertFalse(button.isEnabled());
        assertTrue(pending.getAsBoolean());
        MediaPlayer sound = player.get();
        assertNotNull(sound);
        // A second tap during the roll must not start another sound, so the same player is
        // expected.
        button.performClick();
        assertSame(sound, player.get());

        // Ten seconds of looper time lets the roll finish. Afterwards every digit is 0 to 9, the
        // button is enabled again, pending is cleared and the player is released to null.
        TestSupport.idleFor(10000);
        for (TextView digit : digits) {
            assertTrue(digit.getText().toString(), digit.getText().toString().matches("[0-9]"));
        }
        assertTrue(button.isEnabled());
        assertFalse(pending.getAsBoolean());
        assertNull(player.get());
    }

    @Test
    public void generateRollsEightDigitsOnEachScreen() {
        Onepmgasing one = Robolectric.buildActivity(Onepmgasing.class).setup().get();
        // The suppliers read the fields lazily, so each check sees the state at that moment of the
        // roll.
        generate(one.generateButton, new TextView[] {one.digitView1, one.digitView2, one.digitView3, one.digitView4,
                one.digitView5, one.digitView6, one.digitView7, one.digitView8}, () -> one.pending, () -> one.mediaPlayer);

        Sizpmgasing six = Robolectric.buildActivity(Sizpmgasing.class).setup().get();
        generate(six.generateButton, new TextView[] {six.digitView1, six.digitView2, six.digitView3, six.digitView4,
                six.digitView5, six.digitView6, six.digitView7, six.digitView8}, () -> six.pending, () -> six.mediaPlayer);

        Eighpmgasing eight = Robolectric.buildActivity(Eighpmgasing.class).setup().get();
        // Eighpmgasing names its digits numberDigit1 to 8 and its flag isPending, unlike the other
        // two screens.
        generate(eight.generateButton, new TextView[] {eight.numberDigit1, eight.numberDigit2, eight.numberDigit3,
                eight.numberDigit4, eight.numberDigit5, eight.numberDigit6, eight.numberDigit7, eight.numberDigit8},
                () -> eight.isPending, () -> eight.mediaPlayer);
    }
}

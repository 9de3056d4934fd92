/*
 * Checks the dashboard: the red action and status bars, the two-column grid of ten sections with
 * their titles and Picasso image requests, the section tap, the menu entry and the back-press flow
 * through LogoutDialog. An exit choice is remembered across starts, so within one test each new
 * start sees the choices made before it.
 */
package com.galmerel.marathinonvejrecipe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.galmerel.marathinonvejrecipe.util.LogoutDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.util.ReflectionHelpers;

public class MainActivityTest extends AppTestBase {

    private MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * A 480 by 10000 pixel layout is tall enough for all five rows of two, so every cell exists as
     * a child and can be read by index.
     */
    private RecyclerView grid(MainActivity activity) {
        RecyclerView grid = (RecyclerView) activity.findViewById(R.id.dashboard_recyclerview);
        grid.measure(0, 0);
        grid.layout(0, 0, 480, 10000);
        return grid;
    }

    @Test
    public void dashboardShowsTitleRedBarAndTenSections() {
        MainActivity activity = start();
        int red = activity.getResources().getColor(R.color.red);
        assertEquals(activity.getString(R.string.dashboard_title), activity.getSupportActionBar().getTitle());
        // No public getter exposes the support action bar container's background, so it is read
        // from its private mBackground field.
        Object bar = activity.findViewById(android.support.v7.appcompat.R.id.action_bar_container);
        assertEquals(red, ((ColorDrawable) ReflectionHelpers.getField(bar, "mBackground")).getColor());
        assertEquals(red, activity.getWindow().getStatusBarColor());
        // The progress dialog must not be showing once setup() has returned.
        assertFalse(activity.progressDialog.isShowing());

        RecyclerView grid = grid(activity);
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(10, grid.getAdapter().getItemCount());
        // Titles follow random_imgs in order, and cell i requests drawable section(i+1): cell 0
        // loads section1, cell 9 section10.
        String[] titles = activity.getResources().getStringArray(R.array.random_imgs);
        for (int i = 0; i < 10; i++) {
            assertEquals(titles[i], ((TextView) grid.getChildAt(i).findViewById(R.id.txtSection)).getText().toString());
            int image = activity.getResources().getIdentifier("section" + (i + 1), "drawable", activity.getPackageName());
            assertEquals(resourceUri(image), images.get(i));
        }
    }

    @Test
    public void tappingASectionImageOpensItsRecipes() {
        MainActivity activity = start();
        // The tap goes to the cell's image view; the third cell gives PASS_POS 2 and the third
        // random_keyName entry as PASS_KEY.
        grid(activity).getChildAt(2).findViewById(R.id.imgSection).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(KeyDetails.class.getName(), next.getComponent().getClassName());
        assertEquals(2, next.getIntExtra("PASS_POS", -1));
        assertEquals(activity.getResources().getStringArray(R.array.random_keyName)[2], next.getStringExtra("PASS_KEY"));
    }

    @Test
    public void menuOpensContactScreen() {
        MainActivity activity = start();
        assertTrue(activity.onOptionsItemSelected(new RoboMenuItem(R.id.action_settings)));
        assertEquals(ContactUs.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * The first back press does not finish; it shows LogoutDialog, which is found under the empty
     * tag once the main looper has run.
     */
    private AlertDialog backToExitDialog(MainActivity activity) {
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        LogoutDialog dialog = (LogoutDialog) activity.getSupportFragmentManager().findFragmentByTag("");
        assertFalse(activity.isFinishing());
        return (AlertDialog) dialog.getDialog();
    }

    /**
     * Idling the main looper lets the click handling and any finish it causes run before the
     * assertions.
     */
    private void press(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void exitDialogButtons() {
        MainActivity activity = start();
        AlertDialog dialog = backToExitDialog(activity);
        assertEquals(activity.getString(R.string.logout_msg), shadowOf(dialog).getMessage().toString());
        press(dialog, AlertDialog.BUTTON_POSITIVE);
        // Rate opens the store page of com.example.marathirecipes and then finishes.
        assertEquals("market://details?id=com.example.marathirecipes", shadowOf(activity).getNextStartedActivity().getDataString());
        assertTrue(activity.isFinishing());

        // Exit without saving: the next launch asks again.
        activity = start();
        // Exit is the negative button and only finishes.
        press(backToExitDialog(activity), AlertDialog.BUTTON_NEGATIVE);
        assertTrue(activity.isFinishing());
        activity = start();
        // "Don't ask again" is the neutral button; it finishes and starts nothing, and its choice
        // is saved.
        press(backToExitDialog(activity), AlertDialog.BUTTON_NEUTRAL);
        assertTrue(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // The saved choice closes the app at once.
        activity = start();
        // This start comes after the neutral press, so back finishes with no dialog.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backClosesAtOnceWhenTheOtherAppIsInstalled() {
        // Installing a package with this name on the shadow package manager is enough for back to
        // finish without a dialog.
        PackageInfo other = new PackageInfo();
        other.packageName = "com.example.marathirecipes";
        MainActivity activity = start();
        shadowOf(activity.getPackageManager()).installPackage(other);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}

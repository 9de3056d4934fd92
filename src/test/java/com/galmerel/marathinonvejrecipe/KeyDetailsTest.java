/*
 * Exercises KeyDetails, the recipe list of one section, which is opened with a PASS_POS index and
 * a PASS_KEY title. Tests seed the Main_recipe table and count decrypt failures logged under the
 * Marathi tag. They also fill the activity's recipes list directly to check row binding and the
 * Intent that a row tap sends to SectionDetails.
 */
package com.galmerel.marathinonvejrecipe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.galmerel.marathinonvejrecipe.model.RecipeItem;
import com.galmerel.marathinonvejrecipe.util.DatabaseHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowLog;

public class KeyDetailsTest extends AppTestBase {

    /**
     * Position counts from 0; the key string is only checked as the title.
     */
    private KeyDetails open(int position) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), KeyDetails.class)
                .putExtra("PASS_POS", position).putExtra("PASS_KEY", "मासे पाककृती");
        return Robolectric.buildActivity(KeyDetails.class, intent).setup().get();
    }

    /**
     * Counts entries under tag Marathi that mention decryptNew Exception; the log keeps growing
     * across activities within a test, so each rise marks one more row that failed to decode.
     */
    private int decryptFailures() {
        int count = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Marathi")) {
            count += item.msg.contains("decryptNew Exception") ? 1 : 0;
        }
        return count;
    }

    @Test
    public void sectionShowsItsTitleUpArrowAndRecipesOfItsType() {
        ContentValues row = new ContentValues();
        row.put("name", "bm90IGEgcmVjaXBl");
        row.put("ing", "bm90IGEgcmVjaXBl");
        row.put("desc", "bm90IGEgcmVjaXBl");
        // Type ids count from 1, so type 3 belongs to the section at position 2.
        row.put("type_id", 3);
        new DatabaseHelper(RuntimeEnvironment.getApplication()).openDatabase().insert("Main_recipe", null, row);

        KeyDetails first = open(0);
        assertEquals("मासे पाककृती", first.getSupportActionBar().getTitle());
        assertTrue((first.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        // Position 0 reads type 1, which has no rows here, so nothing is decoded and nothing
        // fails.
        assertEquals(0, decryptFailures());

        // The third section reads type 3; its row does not decode under the placeholder key, so
        // the failure is logged and the list stays empty.
        KeyDetails third = open(2);
        assertEquals(1, decryptFailures());
        assertTrue(third.recipes.isEmpty());
        assertEquals(0, ((RecyclerView) third.findViewById(R.id.key_recyclerview)).getAdapter().getItemCount());
    }

    @Test
    public void tappingARecipeOpensItWithItsImageName() {
        KeyDetails activity = open(2);
        RecipeItem recipe = new RecipeItem();
        recipe.setTitle("Chicken curry");
        recipe.setIngredients("chicken, onion");
        recipe.setDescription("Cook it.");
        // Adding to the activity's own list and notifying its adapter skips the database, so row 0
        // shows exactly this recipe.
        activity.recipes.add(recipe);
        activity.adapter.notifyDataSetChanged();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.key_recyclerview);
        // Measure and layout make the RecyclerView create its rows; without them getChildAt(0) has
        // no row to return.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);

        assertEquals("Chicken curry", ((TextView) list.getChildAt(0).findViewById(R.id.txtKey)).getText().toString());
        list.getChildAt(0).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SectionDetails.class.getName(), next.getComponent().getClassName());
        assertEquals("Chicken curry", next.getStringExtra("KEY_NAME"));
        assertEquals("chicken, onion", next.getStringExtra("KEY_ING"));
        assertEquals("Cook it.", next.getStringExtra("KEY_PROC"));
        // For position 2, row 0, the expected image name is cc1; KEY_POS carries the row index,
        // here 0.
        assertEquals("cc1", next.getStringExtra("KEY_IMAGE"));
        assertEquals(0, next.getIntExtra("KEY_POS", -1));
    }

    @Test
    public void upFinishes() {
        Activity activity = open(0);
        assertTrue(activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home)));
        assertTrue(activity.isFinishing());
    }
}

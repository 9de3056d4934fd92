/*
 * Tests SectionDetails, the single-recipe screen, opened with an Intent carrying KEY_NAME,
 * KEY_ING, KEY_PROC, KEY_IMAGE and KEY_POS. They check the title in the custom action bar view,
 * the ingredient and procedure text, the header image, the action bar background fading as the
 * page scrolls, the shared text, and that up and back both finish.
 */
package com.galmerel.marathinonvejrecipe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.util.ReflectionHelpers;

public class SectionDetailsTest extends AppTestBase {

    private SectionDetails open(int position) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SectionDetails.class)
                .putExtra("KEY_NAME", "Chicken curry").putExtra("KEY_ING", "chicken, onion")
                .putExtra("KEY_PROC", "Cook it.").putExtra("KEY_IMAGE", "cc1").putExtra("KEY_POS", position);
        return Robolectric.buildActivity(SectionDetails.class, intent).setup().get();
    }

    @Test
    public void recipeScreenShowsRecipeUnderAFadingBar() {
        SectionDetails activity = open(1);
        // The title sits in a custom view on the framework ActionBar, not on the support bar.
        TextView title = (TextView) activity.getActionBar().getCustomView().findViewById(R.id.txtActionTitle);
        assertEquals("Chicken curry", title.getText().toString());
        assertEquals("chicken, onion", ((TextView) activity.findViewById(R.id.txtIng)).getText().toString());
        assertEquals("Cook it.", ((TextView) activity.findViewById(R.id.txtProc)).getText().toString());
        // No drawable is named cc1, so the header asks for resource 0 and keeps the placeholder.
        ImageView header = (ImageView) activity.findViewById(R.id.image_header);
        assertEquals(resourceUri(0), images.get(0));
        assertEquals(R.drawable.placeholder, shadowOf(header.getDrawable()).getCreatedFromResId());
        // A 16:9 header on Robolectric's 320 pixel wide screen.
        assertEquals(180, header.getLayoutParams().height);

        // The framework action bar container is found by its system id and its private mBackground
        // is read, since that drawable's alpha is what fades.
        Object bar = activity.getWindow().getDecorView().findViewById(
                Resources.getSystem().getIdentifier("action_bar_container", "id", "android"));
        Drawable background = ReflectionHelpers.getField(bar, "mBackground");
        // Before any scroll the background is fully clear.
        assertEquals(0, background.getAlpha());
        // The header sits in a vertical column inside the ScrollView, so its grandparent is the
        // scroll view.
        ScrollView scroll = (ScrollView) header.getParent().getParent();
        ((TextView) activity.findViewById(R.id.txtProc)).setText("Cook it.\n".repeat(100));
        // A hundred procedure lines make the content taller than the 470 pixel viewport, so it can
        // scroll past the header; the exact 320 pixel width is the one that gives the 180 pixel
        // header.
        scroll.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(470, View.MeasureSpec.EXACTLY));
        scroll.layout(0, 0, 320, 470);
        int height = header.getHeight();
        scroll.scrollTo(0, height / 2);
        // Half the header, 90 of 180 pixels, gives 90 * 255 / 180 = 127 under integer division, as
        // in FadingBarBuilder, with a tolerance of 1.
        assertEquals(127, background.getAlpha(), 1);
        // Twice the header height is well past it, and the alpha stops at 255.
        scroll.scrollTo(0, height * 2);
        assertEquals(255, background.getAlpha());
    }

    @Test
    public void shareSendsTheRecipeAsText() {
        SectionDetails activity = open(1);
        activity.getActionBar().getCustomView().findViewById(R.id.imageView4).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", share.getType());
        String text = share.getStringExtra(Intent.EXTRA_TEXT);
        // The text starts with the name, the first heading, the ingredients, a blank line, the
        // second heading and the procedure; the app name appears somewhere in it.
        assertTrue(text, text.startsWith("Chicken curry\nसाहित्य\nchicken, onion\n\nकृती\nCook it.\n"));
        assertTrue(text.contains(activity.getString(R.string.app_name)));
    }

    @Test
    public void upAndBackFinish() {
        // Up is checked from position 3 and back from position 0, each on a fresh activity.
        SectionDetails activity = open(3);
        assertTrue(activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home)));
        assertTrue(activity.isFinishing());
        activity = open(0);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}

/*
 * Drives the ContactUs screen under Robolectric. Each test builds a fresh activity, clicks a row
 * by id and checks the Intent it tried to start, the dialog it showed or the toast it posted. No
 * activity is really launched: the shadow records each start, and tap takes the next one from that
 * record.
 */
package com.galmerel.marathinonvejrecipe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class ContactUsTest extends AppTestBase {

    private ContactUs open() {
        return Robolectric.buildActivity(ContactUs.class).setup().get();
    }

    /**
     * Returns the Intent recorded for the click, or null if the row started nothing.
     */
    private Intent tap(ContactUs activity, int row) {
        activity.findViewById(row).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void contactScreenShowsTitleAndVersionAndUpFinishes() {
        ContactUs activity = open();
        // The title has a trailing space, and the match is exact.
        assertEquals("संपर्क ", activity.getSupportActionBar().getTitle());
        assertEquals("Version 1.0", ((TextView) activity.findViewById(R.id.textView12)).getText().toString());
        // android.R.id.home is the up arrow; the screen must report it handled and be finishing.
        assertTrue(activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home)));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void rowsOpenMailShareAndStore() {
        ContactUs activity = open();
        // The mail and share rows start a chooser, so the Intent to check is the one in its
        // EXTRA_INTENT.
        Intent mail = tap(activity, R.id.llContact_us).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
        assertEquals("Marathi Non Vej Recipes Feedback", mail.getStringExtra(Intent.EXTRA_SUBJECT));

        Intent share = tap(activity, R.id.llShareApp).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", share.getType());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("Take a look at Marathi Non Vej Recipes"));

        // With no extra setup, the rate row starts the market URI itself, not through a chooser.
        assertEquals("market://details?id=com.example.nonvegrecipes", tap(activity, R.id.llRateApp).getDataString());
    }

    @Test
    public void rateWithoutAStoreOpensTheStorePage() {
        ContactUs activity = open();
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.nonvegrecipes"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        // Registers a browser for the web store URL only, so the web Intent resolves.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(web, browser);
        // From here on, starting an Intent that no activity resolves throws, so the market URI
        // fails and the rate row falls back to the web store page.
        shadowOf(activity.getApplication()).checkActivities(true);
        assertEquals(web.getDataString(), tap(activity, R.id.llRateApp).getDataString());
    }

    @Test
    public void privacyPolicyNeedsANetwork() {
        ContactUs activity = open();
        // Fetched before the clicks so that its shadow can be switched offline for the second
        // half.
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        activity.findViewById(R.id.llPrivacyPolicy).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        WebView page = (WebView) dialog.findViewById(R.id.webview);
        // The shadow records the URL the WebView was asked to load; nothing is fetched.
        assertEquals("https://docs.google.com/document/d/e/PRIVACY_POLICY_DOC_ID/pub", shadowOf(page).getLastLoadedUrl());
        dialog.dismiss();

        // A null active network counts as offline; resetting ShadowDialog clears the last dialog,
        // so a null result below shows that no dialog opened.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        ShadowDialog.reset();
        activity.findViewById(R.id.llPrivacyPolicy).performClick();
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals("Please check your internet connection", ShadowToast.getTextOfLatestToast());
    }
}

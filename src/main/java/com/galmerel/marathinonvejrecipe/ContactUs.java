/*
 * Builds the contact screen, where four rows each start a different outside action: a feedback
 * email, a plain-text share of the store link, the store listing, or the privacy page in a dialog.
 * onCreate sets up the toolbar with an up arrow, shows the installed version name and makes this
 * activity the click listener for all four rows. onClick then picks the action by the clicked
 * view's id. Only the privacy branch checks for a network first.
 */
package com.galmerel.marathinonvejrecipe;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.galmerel.marathinonvejrecipe.util.AppUtils;

public class ContactUs extends AppCompatActivity implements View.OnClickListener {
    LinearLayout contactLayout;
    LinearLayout privacyLayout;
    LinearLayout rateLayout;
    LinearLayout shareLayout;
    Toolbar toolbar;

    private boolean isNetworkAvailable() {
        // This only checks that some network is active.
        return ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo() != null;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        Intent i;
        Dialog dialog;
        WebView webView;
        switch (v.getId()) {
            case R.id.llContact_us:
                // ACTION_SENDTO with a mailto Uri is answered only by apps that handle that
                // scheme. Passing a null chooser title leaves the system's default title.
                i = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", "feedback@mail.example", null));
                i.putExtra(Intent.EXTRA_SUBJECT, "Marathi Non Vej Recipes Feedback");
                startActivity(Intent.createChooser(i, null));
                return;
            case R.id.llShareApp:
                i = new Intent(Intent.ACTION_SEND);
                // The text/plain type lets any app that accepts shared plain text appear in the
                // chooser. The link itself goes in EXTRA_TEXT, and the subject is left empty.
                i.setType("text/plain");
                i.putExtra(Intent.EXTRA_SUBJECT, "");
                i.putExtra(Intent.EXTRA_TEXT, "Take a look at Marathi Non Vej Recipes Android Application at https://play.google.com/store/apps/details?id=com.example.nonvegrecipes");
                startActivity(Intent.createChooser(i, "Choose Sender"));
                return;
            case R.id.llRateApp:
                try {
                    // The market scheme opens the store app. If no activity handles it,
                    // ActivityNotFoundException is caught and the same listing is opened over
                    // https instead.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.nonvegrecipes")));
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.nonvegrecipes")));
                }
                return;
            case R.id.llPrivacyPolicy:
                // Without an active network, no dialog is built and a short toast is shown
                // instead.
                if (isNetworkAvailable()) {
                    dialog = new Dialog(this);
                    dialog.setContentView(R.layout.custom_dialog_privacy);
                    dialog.setTitle("Privacy Policy");
                    webView = (WebView) dialog.findViewById(R.id.webview);
                    // JavaScript is turned on before loadUrl so that it already applies to the
                    // published page.
                    webView.getSettings().setJavaScriptEnabled(true);
                    webView.loadUrl("https://docs.google.com/document/d/e/PRIVACY_POLICY_DOC_ID/pub");
                    dialog.show();
                    // The dialog is made full width. It is applied to the window after show().
                    dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    return;
                }
                // Only reached when isNetworkAvailable returned false.
                Toast.makeText(this, "Please check your internet connection", Toast.LENGTH_SHORT).show();
                return;
            // Clicks from any other view id are ignored.
            default:
                return;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_us);
        this.toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(this.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("\u0938\u0902\u092a\u0930\u094d\u0915 ");
        this.contactLayout = (LinearLayout) findViewById(R.id.llContact_us);
        this.shareLayout = (LinearLayout) findViewById(R.id.llShareApp);
        this.rateLayout = (LinearLayout) findViewById(R.id.llRateApp);
        this.privacyLayout = (LinearLayout) findViewById(R.id.llPrivacyPolicy);
        // textView12 shows the version line, for example "Version 1.2" when the manifest's
        // versionName is "1.2".
        TextView tv = (TextView) findViewById(R.id.textView12);
        try {
            tv.setText("Version " + getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // If the app's own package lookup throws NameNotFoundException, the app name from
            // resources is shown in place of the version.
            tv.setText(getResources().getString(R.string.app_name) + "");
        }
        // The listeners are registered only after all four rows have been found. onClick tells
        // them apart by id, not by these fields.
        this.contactLayout.setOnClickListener(this);
        this.shareLayout.setOnClickListener(this);
        this.rateLayout.setOnClickListener(this);
        this.privacyLayout.setOnClickListener(this);
        AppUtils.setup(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the up arrow turned on in onCreate. Finishing closes this screen
        // and returns to the caller.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }
}

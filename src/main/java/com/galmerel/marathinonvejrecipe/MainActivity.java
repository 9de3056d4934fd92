/*
 * Builds the dashboard: a two-column grid of recipe sections made from two matching string arrays
 * in resources. The sections are built on an AsyncTask behind a progress dialog that cannot be
 * cancelled. Tapping a section opens KeyDetails with its position and description, and the
 * settings menu item opens ContactUs. On back, the activity either exits normally or shows an exit
 * dialog whose rate, logout and cancel callbacks each finish the activity. Logout saves a
 * preference value that later suppresses that dialog. The banner ad stays hidden until it loads.
 */
package com.galmerel.marathinonvejrecipe;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.galmerel.marathinonvejrecipe.adapter.SectionListAdapter;
import com.galmerel.marathinonvejrecipe.listener.OnItemClickListener;
import com.galmerel.marathinonvejrecipe.model.SectionItem;
import com.galmerel.marathinonvejrecipe.util.AppUtils;
import com.galmerel.marathinonvejrecipe.util.LogoutDialog;

import java.util.ArrayList;

public class MainActivity extends AppCompatActivity implements View.OnClickListener, AdapterView.OnItemClickListener, OnItemClickListener, LogoutDialog.LogoutListener {
    AdView adView;
    AdListener adListener = new AdListener() {
        @Override
        public void onAdLoaded() {
            super.onAdLoaded();
            try {
                MainActivity.this.adView.setVisibility(View.VISIBLE);
            } catch (Exception e) {
            }
        }
    };
    boolean loaded = false;
    public ProgressDialog progressDialog;
    SharedPreferences.Editor prefsEditor;
    private RecyclerView recyclerView;
    private ArrayList<SectionItem> sections;
    SectionListAdapter sectionAdapter;

    /**
     * onPreExecute and onPostExecute run on the UI thread, and doInBackground runs on a worker
     * thread. So sections is filled off the UI thread, and the adapter is built only once that has
     * finished. The result string carries no data.
     */
    class LoadSectionsTask extends AsyncTask<String, Void, String> {

        protected String loadSections(String... params) {
            // Assigns the outer sections field directly. Until this finishes, sections is null.
            MainActivity.this.sections = MainActivity.this.buildSections();
            return "";
        }

        protected void updateUi(String result) {
            super.onPostExecute(result);
            // The dialog is dismissed before the adapter is attached, in the same UI-thread
            // callback.
            MainActivity.this.progressDialog.dismiss();
            MainActivity.this.sectionAdapter = new SectionListAdapter(MainActivity.this, R.layout.section_list_item, MainActivity.this.sections);
            MainActivity.this.recyclerView.setAdapter(MainActivity.this.sectionAdapter);
            // Once set, grid taps reach onItemClicked, which reads the sections list that is
            // complete by now.
            MainActivity.this.sectionAdapter.setOnItemClickListener(MainActivity.this);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            MainActivity.this.progressDialog = ProgressDialog.show(MainActivity.this, "", "Please wait", true);
            // Not cancellable, so the user cannot reach the grid before loading finishes.
            MainActivity.this.progressDialog.setCancelable(false);
        }

        @Override
        protected String doInBackground(String... params) {
            return loadSections(params);
        }

        @Override
        protected void onPostExecute(String result) {
            updateUi(result);
        }
    }

    private boolean isPackageInstalled(String packagename) {
        // Returns true when the package lookup succeeds and false on NameNotFoundException.
        try {
            // Only whether the lookup throws matters.
            getPackageManager().getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private void setupViews() {
        this.recyclerView = (RecyclerView) findViewById(R.id.dashboard_recyclerview);
        this.recyclerView.setOnClickListener(this);
        this.recyclerView.setHasFixedSize(true);
        // The grid layout manager puts sections in two columns. setHasFixedSize tells the
        // RecyclerView its own size does not change when items change.
        this.recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.red)));
        // Started before the rest of setup. The progress dialog appears at once, while the
        // background work runs alongside the remaining calls.
        new LoadSectionsTask().execute();
        // The file name must match the one read in onBackPressed, or the
        // saved choice is never seen.
        this.prefsEditor = getSharedPreferences("SAVE_APP_DATA", MODE_PRIVATE).edit();
        getSupportActionBar().setTitle(getResources().getString(R.string.dashboard_title));
        // getIdentifier returns 0 when the platform has no such id, and findViewById may still
        // return null. The color is applied only when both lookups succeed.
        int titleId = Resources.getSystem().getIdentifier("action_bar_title", "id", "android");
        if (titleId > 0) {
            TextView titleTextView = (TextView) findViewById(titleId);
            if (titleTextView != null) {
                titleTextView.setTextColor(Color.RED);
            }
        }
        AppUtils.setup(this);
        this.adView = (AdView) findViewById(R.id.adView);
        this.adView.setVisibility(View.GONE);
        this.adView.loadAd(new AdRequest.Builder().build());
        this.adView.setAdListener(this.adListener);
    }

    /**
     * Makes one section per random_imgs entry, so random_keyName needs at least as many entries.
     * For example, 3 images and 3 names give 3 sections: the title comes from the image array, the
     * description from the name array, and every section gets order 2.
     */
    private ArrayList<SectionItem> buildSections() {
        ArrayList<SectionItem> sections = new ArrayList<>();
        for (int i = 0; i < getResources().getStringArray(R.array.random_imgs).length; i++) {
            SectionItem items = new SectionItem();
            items.setOrder(2);
            items.setDescription(getResources().getStringArray(R.array.random_keyName)[i]);
            items.setTitle(getResources().getStringArray(R.array.random_imgs)[i]);
            sections.add(items);
        }
        return sections;
    }

    private void showLogoutDialog() {
        LogoutDialog dialog = new LogoutDialog();
        dialog.setLogoutListener(this);
        // The same logout_msg string is passed for both messages.
        dialog.setMessages(getResources().getString(R.string.logout_msg), getResources().getString(R.string.logout_msg));
        dialog.show(getSupportFragmentManager(), "");
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        setupViews();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.home_menu, menu);
        return true;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
    }

    @Override
    public void onItemClicked(int position, View view) {
        Intent i = new Intent(this, KeyDetails.class);
        i.putExtra("PASS_POS", position);
        // The description becomes the screen title in KeyDetails, and the position there selects
        // recipe type position + 1.
        i.putExtra("PASS_KEY", this.sections.get(position).getDescription());
        startActivity(i);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_settings) {
            startActivity(new Intent(this, ContactUs.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRate() {
        // Tries the store app first, falls back to the https listing, then finishes either way.
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.marathirecipes")));
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.marathirecipes")));
        }
        finish();
    }

    @Override
    public void onLogout() {
        // Any non-null "name" value is enough for onBackPressed to skip the dialog later. commit
        // writes it synchronously before finish.
        this.prefsEditor.putString("name", "SAVEDATA");
        this.prefsEditor.commit();
        finish();
    }

    @Override
    public void onCancel() {
        // Cancelling the dialog still closes the activity, but saves nothing, so the dialog
        // appears again next time.
        finish();
    }

    // The exit dialog is shown only while the other recipes app is missing and no choice has been saved.
    @Override
    public void onBackPressed() {
        // With the other recipes app installed, back behaves normally.
        if (isPackageInstalled("com.example.marathirecipes")) {
            super.onBackPressed();
        } else if (getSharedPreferences("SAVE_APP_DATA", MODE_PRIVATE).getString("name", null) != null) {
            // A saved "name" from an earlier logout also lets back exit normally.
            super.onBackPressed();
        } else {
            // The ad is paused while the dialog is up. Each dialog callback then finishes the
            // activity.
            showLogoutDialog();
            this.adView.pause();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The ad is paused with the activity and resumed again in onResume.
        this.adView.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        this.adView.resume();
    }
}

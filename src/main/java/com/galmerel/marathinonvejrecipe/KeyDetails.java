/*
 * Lists the recipes of one type chosen on the dashboard, decrypting each stored text field, and
 * opens a detail screen when a recipe is tapped. The caller passes a zero-based position and a
 * display name through the intent. setupViews opens the database, loads the rows whose type_id is
 * position + 1 into recipes, then hands that list to the adapter. The same position picks the
 * image prefix used to name the image sent to the detail screen. A banner ad stays hidden until it
 * loads and is paused and resumed with the activity.
 */
package com.galmerel.marathinonvejrecipe;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.galmerel.marathinonvejrecipe.adapter.KeyListAdapter;
import com.galmerel.marathinonvejrecipe.crypto.CipherUtil;
import com.galmerel.marathinonvejrecipe.listener.OnItemClickListener;
import com.galmerel.marathinonvejrecipe.model.RecipeItem;
import com.galmerel.marathinonvejrecipe.util.AppUtils;
import com.galmerel.marathinonvejrecipe.util.DatabaseHelper;

import java.util.ArrayList;

public class KeyDetails extends AppCompatActivity implements View.OnClickListener, AdapterView.OnItemClickListener, OnItemClickListener {
    KeyListAdapter adapter;
    /**
     * Shows the banner only after a successful load, and ignores any exception while doing so.
     */
    AdListener adListener = new AdListener() {
        @Override
        public void onAdLoaded() {
            super.onAdLoaded();
            try {
                KeyDetails.this.adView.setVisibility(View.VISIBLE);
            } catch (Exception e) {
            }
        }
    };
    AdView adView;
    RecipeItem current;
    private SQLiteDatabase database;
    private int position;
    private String key;
    private RecyclerView mRecyclerView;
    /**
     * Holds one prefix per recipe type, indexed by the type position from the intent. That
     * position must therefore be below 18.
     */
    String[] imagePrefixes = new String[]{"aa", "bb", "cc", "dd", "ee", "ff", "gg", "hh", "ii", "jj", "kk", "ll", "mm", "nn", "oo", "pp", "qq", "rr"};
    ArrayList<RecipeItem> recipes;

    /**
     * Replaces recipes with a new list before querying. If the query throws, the adapter still
     * gets a non-null list, which is empty or holds the rows read so far.
     */
    private void loadRecipes(String value) {
        this.recipes = new ArrayList<>();
        // endTransaction in finally runs whether the query succeeds or a decrypt throws.
        this.database.beginTransaction();
        try {
            // value is concatenated straight into the selection, so it must be a plain number such
            // as "3". The columns are read back by index in the order requested: 0 name, 1 ing, 2
            // desc, 3 type_id.
            Cursor c = this.database.query("Main_recipe", new String[]{"name", "ing", "desc", "type_id"}, "type_id=" + value, null, null, null, null);
            c.moveToFirst();
            // With no matching rows, moveToFirst leaves the cursor after the last row, so this
            // check skips the loop.
            if (!c.isAfterLast()) {
                do {
                    this.current = new RecipeItem();
                    // Title, ingredients and description are stored encrypted and decrypted one by
                    // one. The type id is kept as stored.
                    this.current.setTitle(CipherUtil.decrypt(c.getString(0)));
                    this.current.setIngredients(CipherUtil.decrypt(c.getString(1)));
                    this.current.setDescription(CipherUtil.decrypt(c.getString(2)));
                    // Each row gets a new RecipeItem in current, so every list entry is a separate
                    // object.
                    this.current.setTypeId(c.getString(3));
                    this.recipes.add(this.current);
                } while (c.moveToNext());
            }
            c.close();
        } catch (Exception e) {
        } finally {
            this.database.endTransaction();
        }
    }

    private void setupViews() {
        this.database = new DatabaseHelper(this).openDatabase();
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // A missing extra defaults to position 0, which loads type 1.
        this.position = getIntent().getIntExtra("PASS_POS", 0);
        this.key = getIntent().getStringExtra("PASS_KEY");
        this.mRecyclerView = (RecyclerView) findViewById(R.id.key_recyclerview);
        this.mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The empty-string concatenation turns a missing key into the title "null" rather than
        // throwing.
        getSupportActionBar().setTitle("" + this.key);
        try {
            // Recipe types in the database are numbered from 1.
            loadRecipes(String.valueOf(this.position + 1));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The adapter must be built after loadRecipes, because recipes is assigned there.
        this.adapter = new KeyListAdapter(this, R.layout.key_list_item, this.recipes, this.position);
        this.adapter.setOnItemClickListener(this);
        this.mRecyclerView.setAdapter(this.adapter);
        this.adView = (AdView) findViewById(R.id.adView);
        // The view is hidden before loadAd so that nothing shows until adListener reports a loaded
        // ad.
        this.adView.setVisibility(View.GONE);
        this.adView.loadAd(new AdRequest.Builder().build());
        this.adView.setAdListener(this.adListener);
        AppUtils.setup(this);
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_key_details);
        setupViews();
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
    }

    @Override
    public void onItemClicked(int position, View view) {
        // this.position is the recipe type and the parameter is the tapped row. For type position
        // 2 and row 3, the image name is "cc" + 4 = "cc4".
        String img = this.imagePrefixes[this.position] + (position + 1);
        Intent i = new Intent(getBaseContext(), SectionDetails.class);
        // The adapter's row positions match the order of recipes, so the same index gives this
        // row's decrypted fields.
        i.putExtra("KEY_NAME", this.recipes.get(position).getTitle());
        i.putExtra("KEY_ING", this.recipes.get(position).getIngredients());
        i.putExtra("KEY_PROC", this.recipes.get(position).getDescription());
        i.putExtra("KEY_IMAGE", img);
        i.putExtra("KEY_POS", position);
        startActivity(i);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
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

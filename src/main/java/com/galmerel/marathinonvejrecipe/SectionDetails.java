/*
 * Shows one recipe's detail screen. onCreate builds a layout with a fading action bar, then
 * setupViews fills the title, ingredients, procedure and header image from the launching Intent's
 * KEY_NAME, KEY_ING, KEY_PROC, KEY_IMAGE and KEY_POS extras. A share icon in the custom action bar
 * turns the displayed text into a plain-text message and opens a chooser. An interstitial ad is
 * loaded at creation and shown when the user leaves through Up or Back, but only if the stored
 * position is a multiple of three and the ad has finished loading. A banner ad is revealed by its
 * listener once loaded.
 */
package com.galmerel.marathinonvejrecipe;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.galmerel.marathinonvejrecipe.fading_bar.FadingBarBuilder;
import com.galmerel.marathinonvejrecipe.util.AppUtils;

public class SectionDetails extends Activity implements View.OnClickListener {
	private TextView ingredientsView;
	private TextView procedureView;
	private ImageView headerImage;
	LinearLayout mainLayout;

	String imageUri;

	InterstitialAd interstitialAd;
	String keyName;
	String shareText = "";
	private ProgressDialog progressDialog;
	int position = 0;

	AdView adView;
	/**
	 * Reveals the banner only after an ad arrives; any exception from the visibility change is
	 * caught and ignored.
	 */
	AdListener adListener = new AdListener() {
		@Override
		public void onAdLoaded() {
			super.onAdLoaded();
			try {
				adView.setVisibility(View.VISIBLE);
			} catch (Exception e) {

			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Window features must be requested before content is set, so this comes before
		// super.onCreate and setContentView; the overlay lets the header draw under the action
		// bar.
		getWindow().requestFeature(Window.FEATURE_ACTION_BAR_OVERLAY);
		super.onCreate(savedInstanceState);
		// The builder merges the header and scroll-content layouts into one view; initActionBar
		// runs only after setContentView has attached that view.
		FadingBarBuilder builder = new FadingBarBuilder()
				.actionBarBackground(R.drawable.index).headerLayout(R.layout.header)
				.contentLayout(R.layout.activity_scrollview);
		setContentView(builder.createView(this));
		builder.initActionBar(this);
		// setupViews finds views by id, so it needs the content view set above.
		setupViews();
		AppUtils.setup(this);

		interstitialAd = new InterstitialAd(this);
		interstitialAd
				.setAdUnitId(getResources().getString(R.string.interstitial_ad_unit_id_niwant));

		AdRequest adRequest = new AdRequest.Builder().build();
		interstitialAd.loadAd(adRequest);

		adView = (AdView) findViewById(R.id.adView);
		// The banner stays GONE until adListener's onAdLoaded() makes it VISIBLE.
		adView.setVisibility(View.GONE);

		AdRequest adRequest2 = new AdRequest.Builder().build();
		adView.loadAd(adRequest2);
		adView.setAdListener(adListener);

	}

	private void setupViews() {
		getActionBar().setDisplayShowCustomEnabled(true);
		getActionBar().setDisplayHomeAsUpEnabled(true);

		LayoutInflater inflator = (LayoutInflater) this
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View v = inflator.inflate(R.layout.custom_actionbar, null);
		TextView title = (TextView) v.findViewById(R.id.txtActionTitle);
		ImageView imgShare = (ImageView) v.findViewById(R.id.imageView4);
		// Concatenating with an empty string shows the text "null" instead of passing null when
		// KEY_NAME is missing.
		title.setText("" + getIntent().getStringExtra("KEY_NAME"));
		getActionBar().setCustomView(v);
		getActionBar().setIcon(android.R.color.transparent);

		progressDialog = new ProgressDialog(this);
		progressDialog.setMessage("Please wait..");
		keyName = getIntent().getStringExtra("KEY_NAME");
		position = getIntent().getIntExtra("KEY_POS", 0);
		headerImage = (ImageView) findViewById(R.id.image_header);
		ingredientsView = (TextView) findViewById(R.id.txtIng);
		procedureView = (TextView) findViewById(R.id.txtProc);
		mainLayout = (LinearLayout) findViewById(R.id.llMainLayout);

		position = getIntent().getIntExtra("KEY_POS", 0);
		try {
			ingredientsView.setText("" + getIntent().getStringExtra("KEY_ING"));
			procedureView.setText("" + getIntent().getStringExtra("KEY_PROC"));

		} catch (Exception e) {
			e.printStackTrace();
		}
		// getIdentifier turns the KEY_IMAGE drawable name into its numeric resource id (0 if no
		// such drawable), and that id is appended to an android.resource URI so Picasso can load
		// it like any other URI.
		imageUri = Uri
				.parse("android.resource://com.galmerel.marathinonvejrecipe/"
						+ getResources().getIdentifier(
								getIntent().getStringExtra("KEY_IMAGE"),
								"drawable", getPackageName())).toString();

		Picasso.with(this).load(imageUri).placeholder(R.drawable.placeholder)
				.into(headerImage);
		// Overrides the header's layout height with the value AppUtils computes for this activity.
		headerImage.getLayoutParams().height = AppUtils.getHeaderHeight(this);

		imgShare.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The message is rebuilt on every click from the text views' current contents: the
				// recipe name, the ingredients heading and text, the procedure heading and text,
				// then a Marathi download line with the app name and store address.
				shareText = keyName
						+ "\n"
						+ getResources().getString(R.string.ing)
						+ "\n"
						+ ingredientsView.getText().toString()
						+ "\n\n"
						+ getResources().getString(R.string.proc)
						+ "\n"
						+ procedureView.getText().toString()
						+ "\n\nअधिक माहिती साठी डाउनलोड करा \n"
						+ getResources().getString(R.string.app_name)
						+ "  https://play.google.com/store/apps/details?id="
						+ "com.galmerel.marathinonvejrecipe";
				Intent sharingIntent = new Intent(
						android.content.Intent.ACTION_SEND);
				sharingIntent.setType("text/plain");
				sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT,
						"");
				sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, ""
						+ shareText);
				// createChooser makes the system show the app picker each time instead of going
				// straight to a default sender.
				startActivity(Intent.createChooser(sharingIntent,
						"Choose Sender"));
			}
		});

	}

	/**
	 * Needed to satisfy the implemented interface; the share icon uses its own listener instead.
	 */
	@Override
	public void onClick(View v) {

	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean result = false;
		switch (item.getItemId()) {
		case android.R.id.home:
			// finish() does not end this method, so the ad check below still runs.
			finish();
			// the interstitial is shown for every third position
			if (position % 3 == 0 && interstitialAd.isLoaded()) {
				interstitialAd.show();
			}
			result = true;
			break;
		default:
			result = super.onOptionsItemSelected(item);
			break;
		}
		return result;
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Same rule as the Up button: KEY_POS 0 or 3 shows the ad if it is loaded, while 4 does
		// not; an ad that is not yet loaded is skipped.
		if (position % 3 == 0 && interstitialAd.isLoaded()) {
			interstitialAd.show();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
	}
}

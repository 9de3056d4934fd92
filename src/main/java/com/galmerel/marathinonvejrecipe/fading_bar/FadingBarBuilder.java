package com.galmerel.marathinonvejrecipe.fading_bar;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

/**
 * Builds a scrolling screen of a header above the content, under an overlaid action bar whose
 * background is clear while the header is in view, fades in as the content scrolls over it and is
 * opaque once the header is gone.
 */
public class FadingBarBuilder {
	private int actionBarBackground;
	private int headerLayout;
	private int contentLayout;
	private View header;
	private ScrollView scrollView;

	public FadingBarBuilder actionBarBackground(int drawableId) {
		actionBarBackground = drawableId;
		return this;
	}

	public FadingBarBuilder headerLayout(int layoutId) {
		headerLayout = layoutId;
		return this;
	}

	public FadingBarBuilder contentLayout(int layoutId) {
		contentLayout = layoutId;
		return this;
	}

	public View createView(Context context) {
		LayoutInflater inflater = LayoutInflater.from(context);
		LinearLayout column = new LinearLayout(context);
		column.setOrientation(LinearLayout.VERTICAL);
		header = inflater.inflate(headerLayout, column, false);
		column.addView(header);
		inflater.inflate(contentLayout, column, true);
		scrollView = new ScrollView(context);
		scrollView.addView(column);
		return scrollView;
	}

	public void initActionBar(Activity activity) {
		final Drawable background = activity.getResources().getDrawable(actionBarBackground).mutate();
		background.setAlpha(0);
		activity.getActionBar().setBackgroundDrawable(background);
		scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {

			@Override
			public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
				// 0 while the header is fully in view, 255 once it has scrolled out.
				int height = Math.max(1, header.getHeight());
				background.setAlpha(Math.min(255, scrollY * 255 / height));
			}
		});
	}
}

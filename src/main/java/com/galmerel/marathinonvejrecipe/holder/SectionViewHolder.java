/*
 * Holds a section grid cell's image and title views.
 */
package com.galmerel.marathinonvejrecipe.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galmerel.marathinonvejrecipe.R;

/**
 * One cell of the section grid: its image and title.
 */
public class SectionViewHolder extends RecyclerView.ViewHolder {
	public ImageView imageView;
	public TextView titleView;

	/**
	 * Looks both views up once; the casts expect imgSection to be an ImageView and txtSection a
	 * TextView in the cell layout, and an id the layout lacks leaves its field null.
	 */
	public SectionViewHolder(View view) {
		super(view);
		imageView = (ImageView) view.findViewById(R.id.imgSection);
		titleView = (TextView) view.findViewById(R.id.txtSection);
	}
}

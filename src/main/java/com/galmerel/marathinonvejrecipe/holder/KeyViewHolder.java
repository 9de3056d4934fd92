package com.galmerel.marathinonvejrecipe.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galmerel.marathinonvejrecipe.R;

/**
 * One row of a section's recipe list: the tappable row, its image and title.
 */
public class KeyViewHolder extends RecyclerView.ViewHolder {
	public View container;
	public ImageView imageView;
	public TextView titleView;

	public KeyViewHolder(View view) {
		super(view);
		container = view.findViewById(R.id.llKeyItem);
		imageView = (ImageView) view.findViewById(R.id.imgKey);
		titleView = (TextView) view.findViewById(R.id.txtKey);
	}
}

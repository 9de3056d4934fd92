/*
 * Binds SectionItem titles to RecyclerView rows, pairs each row with a fixed section image chosen
 * by its position, and forwards image taps to an optional OnItemClickListener. RecyclerView calls
 * onCreateViewHolder to inflate section_list_item rows and onBindViewHolder to fill them, which
 * delegates to bindSectionItem.
 */
package com.galmerel.marathinonvejrecipe.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.picasso.Picasso;
import com.galmerel.marathinonvejrecipe.R;
import com.galmerel.marathinonvejrecipe.holder.SectionViewHolder;
import com.galmerel.marathinonvejrecipe.listener.OnItemClickListener;
import com.galmerel.marathinonvejrecipe.model.SectionItem;

import java.util.ArrayList;

public class SectionListAdapter extends RecyclerView.Adapter {

	private Context context;
	private int layoutId;
	private ArrayList<SectionItem> sections;
	private OnItemClickListener clickListener;
	/**
	 * Ten section drawables are matched to rows by index, so row 0 uses section1 and row 9 uses
	 * section10; the list must therefore hold no more than ten sections.
	 */
	private int[] imageIds = { R.drawable.section1, R.drawable.section2,
			R.drawable.section3, R.drawable.section4, R.drawable.section5,
			R.drawable.section6, R.drawable.section7, R.drawable.section8,
			R.drawable.section9, R.drawable.section10 };

	public SectionListAdapter(Context context, int layoutId,
			ArrayList<SectionItem> sections) {
		super();
		this.context = context;
		this.layoutId = layoutId;
		this.sections = sections;
	}

	@Override
	public int getItemCount() {
		return sections.size();
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(
			ViewGroup parent, int viewType) {
		return createSectionViewHolder(parent, viewType);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder,
			int position) {
      // The cast holds because createSectionViewHolder is where this adapter creates its holders.
      bindSectionItem((SectionViewHolder)holder, position);		
	}

	public void setOnItemClickListener(OnItemClickListener clickListener) {
		this.clickListener = clickListener;
	}

	public void bindSectionItem(SectionViewHolder viewHolder, final int position) {
		

		viewHolder.titleView.setText(sections.get(position)
				.getTitle());
		// Wraps the numeric drawable id in an android.resource URI so Picasso can load it, showing
		// the placeholder until the load finishes.
		String imgUri = Uri
				.parse("android.resource://com.galmerel.marathinonvejrecipe/"
						+ imageIds[position]).toString();
		Picasso.with(context).load(imgUri).placeholder(R.drawable.placeholder)
				.into(viewHolder.imageView);

		// Only the image responds to taps, unlike KeyListAdapter, where the whole container does;
		// the listener field is read at click time.
		viewHolder.imageView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (clickListener != null) {
					clickListener.onItemClicked(position, v);
				}

			}
		});

	}

	public SectionViewHolder createSectionViewHolder(ViewGroup parent,
			int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(
				R.layout.section_list_item, parent, false);
		return new SectionViewHolder(view);
	}

}

/*
 * Binds RecipeItem titles to RecyclerView rows, each with a thumbnail loaded by Picasso, and
 * reports a tap on a row's container to an optional OnItemClickListener. Each thumbnail drawable
 * is looked up by a name built from a two-letter prefix chosen by sectionIndex plus the row
 * number, so every section's images sit under their own prefix.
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
import com.galmerel.marathinonvejrecipe.holder.KeyViewHolder;
import com.galmerel.marathinonvejrecipe.listener.OnItemClickListener;
import com.galmerel.marathinonvejrecipe.model.RecipeItem;

import java.util.ArrayList;

public class KeyListAdapter extends RecyclerView.Adapter {

	private Context context;
	private int layoutId;
	private ArrayList<RecipeItem> items;
	private OnItemClickListener clickListener;
	int sectionIndex;

	public KeyListAdapter(Context context, int layoutId,
			ArrayList<RecipeItem> items, int sectionIndex) {
		this.context = context;
		this.layoutId = layoutId;
		this.items = items;
		this.sectionIndex = sectionIndex;
	}

	/**
	 * Indexed by sectionIndex; there are 18 entries, so sectionIndex must be between 0 and 17.
	 */
	String[] imagePrefixes = {"aa","bb","cc","dd","ee","ff","gg","hh","ii","jj","kk","ll","mm","nn","oo","pp","qq","rr"};
	
	@Override
	public int getItemCount() {
		return items.size();
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(
			ViewGroup parent, int viewType) {
		return createKeyViewHolder(parent, viewType);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		bindItem((KeyViewHolder) holder, position);
	}

	public void setOnItemClickListener(OnItemClickListener clickListener) {
		this.clickListener = clickListener;
	}

	public void bindItem(KeyViewHolder viewHolder, final int position) {
		
		// drawable name is the section prefix followed by the 1-based position
		String imageName = imagePrefixes[sectionIndex] + (position + 1);
		
		  // For example, sectionIndex 2 and position 0 give "cc1". getIdentifier returns 0 when no
		  // drawable has that name, which leaves a URI ending in 0.
		  int id = context.getResources().getIdentifier(imageName, "drawable", context.getPackageName());
		
		viewHolder.titleView.setText(items.get(position)
				.getTitle());
		String imgUri = Uri
				.parse("android.resource://com.galmerel.marathinonvejrecipe/"
						+ id).toString();
		Picasso.with(context).load(imgUri).placeholder(R.drawable.placeholder)
				.into(viewHolder.imageView);

		// The listener captures the final position. The clickListener field is read at click time,
		// so a listener set after binding still receives taps.
		viewHolder.container.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (clickListener != null) {
					clickListener.onItemClicked(position, v);
				}
			}
		});
	}

	/**
	 * Inflates key_list_item against the parent without attaching it, because RecyclerView
	 * attaches the row itself; viewType is not used.
	 */
	public KeyViewHolder createKeyViewHolder(ViewGroup parent,
			int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(
				R.layout.key_list_item, parent, false);
		return new KeyViewHolder(view);
	}
}

/*
 * Callback that the list adapters invoke with the tapped row's position and the view that was
 * tapped.
 */
package com.galmerel.marathinonvejrecipe.listener;

import android.view.View;

public interface OnItemClickListener {
	void onItemClicked(int position, View v);
}

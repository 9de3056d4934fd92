/*
 * Builds a three-button alert from a title and message set beforehand and passes each button press
 * on to the registered LogoutListener.
 */
package com.galmerel.marathinonvejrecipe.util;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

/**
 * The exit dialog: one button for each LogoutListener callback.
 */
public class LogoutDialog extends DialogFragment implements DialogInterface.OnClickListener {

	public interface LogoutListener {
		void onRate();

		void onLogout();

		void onCancel();
	}

	/**
	 * Has to be set before any button is pressed, since onClick calls it directly.
	 */
	private LogoutListener logoutListener;
	private String title;
	private String message;

	public void setLogoutListener(LogoutListener logoutListener) {
		this.logoutListener = logoutListener;
	}

	public void setMessages(String title, String message) {
		this.title = title;
		this.message = message;
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		// Title and message are read when the dialog is created, so setMessages has to run before
		// the fragment is shown.
		return new AlertDialog.Builder(getActivity()).setTitle(title).setMessage(message)
				.setPositiveButton("Rate", this)
				.setNeutralButton("Don't ask again", this)
				.setNegativeButton("Exit", this).create();
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Positive (Rate) goes to onRate and neutral to onLogout; any other value, which here is
		// the Exit button, goes to onCancel.
		switch (which) {
		case DialogInterface.BUTTON_POSITIVE:
			logoutListener.onRate();
			break;
		case DialogInterface.BUTTON_NEUTRAL:
			logoutListener.onLogout();
			break;
		default:
			logoutListener.onCancel();
			break;
		}
	}
}

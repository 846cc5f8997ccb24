/*
 * Chooses the protection to show from the kids-protection preference, and uses the numbers type
 * when nothing is stored. The corner type uses the static panel, which setPanel must have supplied
 * beforehand. The pin, numbers and math types open their dialogs under one shared tag. Any other
 * stored value goes straight to callback.onSuccess.
 */
package com.cyrerex.security;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.v4.app.FragmentActivity;

import com.cyrerex.R;

public class ProtectionDialogLauncher {

	static KidsProtectionView panel;

	public static void setPanel(KidsProtectionView panel) {
		ProtectionDialogLauncher.panel = panel;
	}

	static void showProtection(FragmentActivity context, SecurityCallback callback) {
		SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
		String protectionType = pref.getString(context.getString(R.string.key_kids_protection), context.getString(R.string.key_kids_protection_type_numbers));
		if (context.getString(R.string.key_kids_protection_type_corner).equals(protectionType)) {
			panel.showProtection(context, callback);
		} else if (context.getString(R.string.key_kids_protection_type_pin).equals(protectionType)) {
			new ParentPinDialog(callback).show(context.getSupportFragmentManager(), "pinDialogFragment");
		} else if (context.getString(R.string.key_kids_protection_type_numbers).equals(protectionType)) {
			new PinDialog(callback).show(context.getSupportFragmentManager(), "pinDialogFragment");
		} else if (context.getString(R.string.key_kids_protection_type_math).equals(protectionType)) {
			new MathPinDialog(callback).show(context.getSupportFragmentManager(), "pinDialogFragment");
		} else {
			callback.onSuccess();
		}
	}
}

/*
 * Dialog for setting a new PIN, built on ParentPinDialog. bindViews shows a disabled OK button and
 * a hidden email field. checkPin enables OK and reveals the email section once the input reaches
 * the minimum length, pre-filling a Gmail account name. OK runs savePin, which stores the PIN,
 * stores the email if it is valid, and then reports success to the callback. Detaching the
 * fragment also finishes its host activity.
 */
package com.cyrerex.security;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.annotation.SuppressLint;
import android.content.Context;
import android.preference.PreferenceManager;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.cyrerex.R;
import com.cyrerex.core.Logger;

import java.util.regex.Pattern;

@SuppressLint("ValidFragment")
public class CreatePinFragment extends ParentPinDialog {

	EditText emailField;
	View invalidView;
	ScrollView scrollView;

	@SuppressWarnings("unused")
	public CreatePinFragment() {
		super();
	}

	public CreatePinFragment(SecurityCallback callback) {
		super(callback);
	}

	@Override
	public void onDetach() {
		super.onDetach();
		try {
			getActivity().finish();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	void showLockTimer() {

	}

	@Override
	void bindViews(View view) {
		super.bindViews(view);
		forgotButton.setVisibility(View.GONE);
		titleView.setText(R.string.com_cyrerex_parentactivity_settings_create_pin);
		titleView.setVisibility(View.VISIBLE);
		okButton.setVisibility(View.VISIBLE);
		// Stays disabled until checkPin sees at least getMinPinLength() characters.
		okButton.setEnabled(false);
		okButton.setOnClickListener(new CreatePinClickListener(this));

		scrollView = (ScrollView) view.findViewById(R.id.scroll_view);
		// INVISIBLE keeps the layout space; checkPin reveals the section once the PIN is long
		// enough.
		emailLayout.setVisibility(View.INVISIBLE);
		emailField = (EditText) view.findViewById(R.id.email);
		invalidView = view.findViewById(R.id.invalid);
		emailField.addTextChangedListener(new EmailTextWatcher(this));
	}

	/**
	 * Returns false without touching invalidView when the field is missing; otherwise it shows or
	 * hides the invalid notice to match the result.
	 */
	boolean validateEmail() {
		boolean valid = false;
		if (emailField != null && emailField.getText() != null) {
			valid = isValidEmail(emailField.getText().toString());
			invalidView.setVisibility(valid ? View.GONE : View.VISIBLE);
		}

		return valid;
	}

	void saveEmail() {
		String email = emailField.getText().toString();
		PreferenceManager.getDefaultSharedPreferences(emailField.getContext()).edit()
			.putString("current_email", email).apply();
		Toast.makeText(emailField.getContext(), R.string.pin_email_saved, Toast.LENGTH_SHORT).show();
	}

	public static String getSavedEmail(Context context) {
		return PreferenceManager.getDefaultSharedPreferences(context).getString("current_email", null);
	}

	public static boolean isValidEmail(String email) {
		String EMAIL_REGEX = "^[\\w\\.-]+@([\\w\\-]+\\.)+[A-Z]{2,}$";
		return Pattern.compile(EMAIL_REGEX, Pattern.CASE_INSENSITIVE).matcher(email).matches();
	}

	void savePin(Context context) {
		String pinString = pinInput.getText().toString();

		Logger.info("", " PINTEST setPin");
		// commit writes synchronously, so the PIN is stored before the callback below runs.
		PreferenceManager.getDefaultSharedPreferences(context).edit()
			.putString("com.cyrerex.utils.PIN", pinString)
			.commit();

		// An invalid or empty email is skipped silently; the PIN is still saved and success is
		// still reported.
		if (validateEmail()) {
			saveEmail();
		}

		if (callback != null) {
			callback.onSuccess();
		}
	}

	void setEmailSectionVisible(Context context, boolean visible) {
		if (!visible) {
			emailLayout.setVisibility(View.INVISIBLE);
		} else {
			emailLayout.setVisibility(View.VISIBLE);
			String myEmail = findGmailAccount(context); // Get registrat email
			// an address the parent typed stays
			if (myEmail != null && emailField.getText().length() == 0) {
				emailField.setText(myEmail);
			}

			// Scrolls to the bottom so the newly shown email section comes into view.
			scrollView.scrollTo(0, scrollView.getBottom());
		}
	}

	/**
	 * Returns the first account name that is a well-formed address ending in gmail.com, or null
	 * when none does.
	 */
	String findGmailAccount(Context context) {
		String result = null;
		String gmail = "gmail.com";
		Pattern emailPattern = Patterns.EMAIL_ADDRESS;
		AccountManager manager = AccountManager.get(context);
		Account[] accounts = manager.getAccounts();
		for (Account account : accounts) {
			if (emailPattern.matcher(account.name).matches() && account.name != null && account.name.endsWith(gmail)) {
				result = account.name;
				break;
			}
		}
		return result;
	}

	@Override
	void checkPin() {
		if (pinInput.getText().toString().length() >= getMinPinLength()) {
			okButton.setEnabled(true);
			setEmailSectionVisible(pinInput.getContext(), true);
		} else {
			okButton.setEnabled(false);
			setEmailSectionVisible(pinInput.getContext(), false);
		}
	}

	@Override
	void showPinWords(TextView numberView) {
		numberView.setVisibility(View.GONE);
	}
}

/*
 * Sends a PIN reminder request off the main thread on behalf of ForgotPinDialog. It is started
 * with execute(email, pin). onPreExecute marks the dialog SENDING, doInBackground sends both
 * values to the reminder endpoint through HttpHelper, and onPostExecute sets the dialog to SENDED
 * or TRY_AGAIN.
 */
package com.cyrerex.security;

import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.List;

import com.cyrerex.core.Logger;
import com.cyrerex.net.HttpHelper;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

class SendPinEmailTask extends AsyncTask<String, Void, Boolean> {

	private final ForgotPinDialog host;

	SendPinEmailTask(ForgotPinDialog dialog) {
		super();
		host = dialog;
	}

	@Override
	protected Boolean doInBackground(String... params) {
		return sendReminderEmail(params);
	}

	@Override
	protected void onPostExecute(Boolean result) {
		handleResult(result);
	}

	@Override
	protected void onPreExecute() {
		host.setSendState(SendState.SENDING);
	}

	/**
	 * Returns false without making any request when there are fewer than two params or the email
	 * or pin is null.
	 */
	protected Boolean sendReminderEmail(String... params) {
		Boolean result = false;
		// expects the email at index 0 and the pin at index 1
		if (params != null && params.length >= 2) {
			String email = params[0];
			String pin = params[1];

			if (email != null && pin != null) {
				Logger.warning("", "SendEmailTask email =  " + email);
				Logger.warning("", "SendEmailTask pin provided");
				List<NameValuePair> pairs = new ArrayList<NameValuePair>(1);
				pairs.add(new BasicNameValuePair("email", email));
				pairs.add(new BasicNameValuePair("pin", pin));
				String response = HttpHelper.getUncached("https://api.service.example/v1/remindPin", pairs);
				Logger.warning("", "SendEmailTask response received =  " + (response != null));

				boolean isJsonValid = false;
				if (response != null) {
					try {
						JSONObject object = new JSONObject(response);
						// getString throws JSONException when the key is absent, so only a JSON
						// object that carries a pin field counts as success.
						isJsonValid = object.getString("pin") != null;
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}

				result = isJsonValid;
			}
		}

		return result;
	}

	protected void handleResult(Boolean result) {
		// result is never null here, because sendReminderEmail starts from false.
		host.setSendState(result ? SendState.SENDED : SendState.TRY_AGAIN);
	}
}

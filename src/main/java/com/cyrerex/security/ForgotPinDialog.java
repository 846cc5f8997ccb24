/*
 * Dialog for recovering a forgotten parent PIN by email. When a saved address exists, it shows the
 * address and a send button whose click runs sendPinEmail, which starts SendPinEmailTask with the
 * address and the stored PIN. setSendState then switches the visible controls between the four
 * SendState stages. Without a saved address, the content is dimmed and disabled and every send
 * control is hidden, so nothing can be sent.
 */
package com.cyrerex.security;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.cyrerex.R;

public class ForgotPinDialog extends DialogFragment {

    Button sendButton;
    View sentView;
    View progressBar;
    View failedView;
    View contentLayout;
    TextView emailView;


    @SuppressWarnings("deprecation")
    @SuppressLint("NewApi")
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        super.onCreateDialog(savedInstanceState);
        View v = getActivity().getLayoutInflater().inflate(R.layout.pin_forgot, null);

        sendButton = (Button) v.findViewById(R.id.send);
        sentView = v.findViewById(R.id.sended);
        failedView = v.findViewById(R.id.send_failed);
        progressBar = v.findViewById(R.id.pb);
        contentLayout = v.findViewById(R.id.layout_2);
        emailView = (TextView) v.findViewById(R.id.email);
        String email = CreatePinFragment.getSavedEmail(v.getContext());
        if (email == null) {
            contentLayout.setEnabled(false);

            // setAlpha exists only from API 11, so older devices get the disabled layout without
            // dimming.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                contentLayout.setAlpha(0.2f);
            }
            sendButton.setVisibility(View.GONE);
            emailView.setVisibility(View.GONE);
            sendButton.setVisibility(View.GONE);
            sentView.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
            failedView.setVisibility(View.GONE);
        } else {

            // The address shown here is also what sendPinEmail reads back, so this view is where
            // the recipient comes from.
            emailView.setText(email);
            sendButton.setOnClickListener(new SendEmailListener(this));

        }

        return new AlertDialog.Builder(getActivity()).setView(v).create();
    }

    /**
     * Must run after onCreateDialog, since it reads emailView. The PIN comes from the same default
     * preferences key and fallback that ParentPinDialog checks against.
     */
    void sendPinEmail(Context context) {
        SharedPreferences p = PreferenceManager.getDefaultSharedPreferences(context);
        String email = emailView.getText().toString();
        String pin = p.getString("com.cyrerex.utils.PIN", "1111");
        // The task receives the address first and the PIN second.
        new SendPinEmailTask(this).execute(email, pin);
    }

    /**
     * Resets all four controls, then shows only what the stage needs: SEND shows the send button,
     * SENDING the progress bar, TRY_AGAIN the relabelled button plus the failure note, and SENDED
     * the sent note. Hidden controls are INVISIBLE so the layout keeps its size, except
     * failedView, which is GONE. A null state leaves everything as it was.
     */
    void setSendState(SendState state) {
        if (state != null) {
            sendButton.setVisibility(View.INVISIBLE);
            sentView.setVisibility(View.INVISIBLE);
            progressBar.setVisibility(View.INVISIBLE);
            failedView.setVisibility(View.GONE);
            if (state == SendState.SEND) {
                sendButton.setText(R.string.pin_forgot_send);
                sendButton.setVisibility(View.VISIBLE);

            } else if (state == SendState.SENDING) {
                progressBar.setVisibility(View.VISIBLE);
            } else if (state == SendState.TRY_AGAIN) {

                sendButton.setText(R.string.try_again);
                sendButton.setVisibility(View.VISIBLE);
                failedView.setVisibility(View.VISIBLE);
            } else if (state == SendState.SENDED) {
                sentView.setVisibility(View.VISIBLE);
            }

        }
    }
}

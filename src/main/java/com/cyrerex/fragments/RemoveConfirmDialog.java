/*
 * Asks the user to confirm a removal from the allowed list. OK is handled by a
 * ConfirmClickListener given this dialog, and Cancel has no listener, so it only dismisses.
 */
package com.cyrerex.fragments;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import com.cyrerex.R;

public class RemoveConfirmDialog extends DialogFragment {
    final AllowedListFragment owner;

    public RemoveConfirmDialog(AllowedListFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The hosting activity is the builder's context, so the dialog must be attached when it is
        // created.
        return new AlertDialog.Builder(getActivity())
                .setPositiveButton(R.string.ok, new ConfirmClickListener(this))
                .setNegativeButton(R.string.cancel, null)
                .setMessage(R.string.com_cyrerex_edit_allowed_content_remove_dialog)
                .create();
    }
}

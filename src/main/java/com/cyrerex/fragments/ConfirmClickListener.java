/*
 * Dialog button handler that asks the RemoveConfirmDialog's owner to confirm removal using the
 * owner's handler. It then refreshes the owner's filter when one is set.
 */
package com.cyrerex.fragments;

import android.content.DialogInterface;

class ConfirmClickListener implements DialogInterface.OnClickListener {

    final RemoveConfirmDialog confirmDialog;

    ConfirmClickListener(RemoveConfirmDialog confirmDialog) {
        this.confirmDialog = confirmDialog;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        confirmDialog.owner.confirmRemoval(confirmDialog.owner.handler);
        // A null filter just skips the refresh.
        if (confirmDialog.owner.filter != null) {
            confirmDialog.owner.filter.refresh();
        }

    }

}

package com.cyrerex.fragments;

import android.content.DialogInterface;

class ConfirmClickListener implements DialogInterface.OnClickListener {

    final RemoveConfirmDialog request;

    ConfirmClickListener(RemoveConfirmDialog request) {
        this.request = request;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Every button of the dialog confirms the removal, since which is not checked. After that,
        // the filter refreshes if one is set.
        request.owner.confirmRemoval(request.owner.handler);
        if (request.owner.filter != null) {
            request.owner.filter.refresh();
        }

    }

}

/*
 * Hint dialog shown before the corners unlock gesture; when it is dismissed it reveals the
 * CornersSecurityView it was created for and hands over the callback that receives the unlock
 * result.
 */
package com.cyrerex.security;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.CompoundButton;

import com.cyrerex.ui.dialog.AnimatedCheckDialog;

@SuppressLint("ValidFragment")
public class CornersDialogFragment extends AnimatedCheckDialog {

    SecurityCallback callback;
    CornersSecurityView cornersView;

    public CornersDialogFragment(){
    }

    public CornersDialogFragment(int layoutID, AlertDialog.Builder builder, int imageID, CompoundButton.OnCheckedChangeListener listener, SecurityCallback callback, CornersSecurityView cornersView){
        super(layoutID, builder, imageID, listener);

        this.callback = callback;
        this.cornersView=cornersView;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // When the fragment was built with the empty constructor, as the framework does when it
        // restores a fragment, cornersView is null and dismissing reveals nothing.
        if(cornersView!=null)
        cornersView.showCorners(callback);
    }
}

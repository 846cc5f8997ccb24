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

    public CornersDialogFragment(int layoutID, AlertDialog.Builder _builder, int imageID, CompoundButton.OnCheckedChangeListener _listener, SecurityCallback _cb, CornersSecurityView cornersView){
        super(layoutID, _builder, imageID, _listener);

        callback = _cb;
        this.cornersView=cornersView;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if(cornersView!=null)
        cornersView.showCorners(callback);
    }
}

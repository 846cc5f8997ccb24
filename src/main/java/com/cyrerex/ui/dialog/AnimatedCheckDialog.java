/*
 * Shows an AlertDialog from a caller-supplied builder, using an inflated layout with an optional
 * frame animation and an optional checkbox. The constructors only store the builder, the animation
 * resource, the listener and the layout. onCreateDialog inflates the layout, attaches it to the
 * builder, starts or hides the animation, and wires or hides the checkbox. The instance is
 * retained across configuration changes so these fields survive, and onDismiss stops the
 * animation.
 */
package com.cyrerex.ui.dialog;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import com.cyrerex.R;
import com.cyrerex.core.Logger;

public class AnimatedCheckDialog extends DialogFragment {

    AnimationDrawable animation;
    CheckBox checkBox;
    View contentView;
    /**
     * Used by the constructor that takes no layout. The layout needs an ImageView for_anim and a
     * CheckBox checkbox; if either is missing, the code throws inside the try and the dialog is
     * dismissed.
     */
    int layoutRes = R.layout.base_dialog;
    CompoundButton.OnCheckedChangeListener checkedListener;
    AlertDialog.Builder builder;
    int animResId;


    /**
     * Leaves builder null, so onCreateDialog ends in the catch with dismiss and returns no dialog.
     */
    public AnimatedCheckDialog() {
    }

    /**
     * SuppressLint silences the lint rule against fragments with non-default constructors;
     * setRetainInstance in onCreate keeps these values when the screen is recreated.
     */
    @SuppressLint("ValidFragment")
    public AnimatedCheckDialog(int _layoutRes, AlertDialog.Builder _builder, int _animResId, CompoundButton.OnCheckedChangeListener _checkedListener) {

        builder = _builder;
        animResId = _animResId;
        checkedListener = _checkedListener;
        layoutRes = _layoutRes;
    }

    @SuppressLint("ValidFragment")
    public AnimatedCheckDialog(AlertDialog.Builder _builder, int _animResId, CompoundButton.OnCheckedChangeListener _checkedListener) {

        builder = _builder;
        animResId = _animResId;
        checkedListener = _checkedListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Retaining keeps the same object across configuration changes, and with it the builder
        // and listener that only the constructors set.
        setRetainInstance(true);

        super.onCreate(savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        try {
            contentView = getActivity().getLayoutInflater().inflate(layoutRes, null);

            if (contentView != null) {
                long timeBefore = System.currentTimeMillis();
                builder.setView(contentView);
                ImageView animHost = (ImageView) contentView.findViewById(R.id.for_anim);

                // 0 means no animation, so the image view is hidden instead.
                if (animResId != 0) {
                    animHost.setBackgroundResource(animResId);
                    // Get the background, which has been compiled to an AnimationDrawable object.
                    animation = (AnimationDrawable) animHost.getBackground();
                    // Start the animation.
                    animation.start();
                } else {
                    animHost.setVisibility(View.GONE);
                }

                checkBox = (CheckBox) contentView.findViewById(R.id.checkbox);
                // Without a listener the checkbox is hidden, leaving only the content view and
                // whatever the builder supplies.
                if (checkedListener == null) {
                    checkBox.setVisibility(View.GONE);
                } else {
                    checkBox.setOnCheckedChangeListener(checkedListener);
                }

                // sets the text color for checkbox layout
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
                    checkBox.setTextColor(Color.WHITE);
                }
                Logger.debug("", " time = " + (System.currentTimeMillis() - timeBefore) + "ms");

            }

            if (builder != null) {
                Dialog d = builder.create();
                if (d != null) {
                    // Tapping outside cancels the dialog, which runs onCancel and then onDismiss
                    // and stops the animation.
                    d.setCanceledOnTouchOutside(true);
                }

                return d;
            }
        } catch (Exception e) {
            // Any failure, such as a missing view or a null builder, dismisses the fragment and
            // returns null.
            e.printStackTrace();
            dismiss();
        }

        return null;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // animation is set only when animResId was non-zero, so it can be null here.
        if (animation != null) {
            animation.stop();
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
    }

}

/*
 * Handles the timer dialog's OK button: reads the picker's minutes and passes them to applyTimer,
 * which stores the duration and applies MODE_LAST.
 */
package com.cyrerex.fragments.preferences;

import android.content.DialogInterface;

import com.cyrerex.CustomNumPicker;

class TimerDialogClickListener implements DialogInterface.OnClickListener {

    final ModePreferenceController controller;
    final CustomNumPicker picker;

    TimerDialogClickListener(ModePreferenceController controller, CustomNumPicker picker) {
        this.controller = controller;
        this.picker = picker;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        controller.applyTimer(picker.getProgress());
    }
}

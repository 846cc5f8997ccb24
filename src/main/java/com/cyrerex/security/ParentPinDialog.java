/*
 * PIN dialog for the parent's own saved PIN, built on PinDialog. bindViews turns the base layout
 * into a visible input of up to ten characters with forgot and clear buttons. It masks the input
 * in kids mode and, while PinAttemptBackoff reports a pause, swaps the keypad for a countdown.
 * checkPin accepts an exact match at any length and rejects only at ten characters, because prefix
 * checking is off. A wrong PIN is recorded with the backoff and closes the dialog, whose onDismiss
 * then reports failure.
 */
package com.cyrerex.security;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.v4.app.FragmentActivity;
import android.text.InputFilter;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.TextView;

import com.cyrerex.LauncherMode;
import com.cyrerex.ModeSwitcher;
import com.cyrerex.R;
import com.cyrerex.core.Logger;
import com.cyrerex.timer.PinTimerView;

@SuppressLint("ValidFragment")
public class ParentPinDialog extends PinDialog {

    public ParentPinDialog() {

    }

    public ParentPinDialog(SecurityCallback callback) {
        super(callback);
    }

    PinTimerView timerView;

    View forgotButton;
    View keypadTable;
    View emailLayout;

    @Override
    void bindViews(View v) {
        super.bindViews(v);
        titleView.setText(R.string.com_cyrerex_parentactivity_settings_pin);
        pinInput.setVisibility(View.VISIBLE);
        // Same limit as getPinLength; this replaces the filter array the base class set.
        setPinMaxLength(10);
        // before the transformation: it sets the text again, which runs checkPin, and
        // CreatePinFragment's checkPin needs emailLayout
        emailLayout = v.findViewById(R.id.email_layout);
        emailLayout.setVisibility(View.GONE);
        // Masking applies only in kids mode; elsewhere the digits stay readable.
        if (ModeSwitcher.getActiveMode() == LauncherMode.KIDS_MODE)
            pinInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
        timerView = (PinTimerView) v.findViewById(R.id.timer);
        keypadTable = v.findViewById(R.id.table);

        forgotButton = v.findViewById(R.id.button_forgot);
        forgotButton.setVisibility(View.VISIBLE);
        forgotButton.setOnClickListener(new ForgotButtonListener(this));

        clearButton.setVisibility(View.VISIBLE);
        clearButton.setOnClickListener(new ClearInputListener(this));

        // Back and outside taps close the dialog, which onDismiss reports as a failure because
        // callback is still set.
        setCancelable(true);

        // Runs last, once timerView and keypadTable are bound.
        showLockTimer();
    }

    void showForgotDialog(Context context) {

        // Needs a FragmentActivity for its fragment manager; any other context opens nothing.
        if (context instanceof FragmentActivity) {
            FragmentActivity a = (FragmentActivity) context;
            ForgotPinDialog dialogFragment = new ForgotPinDialog();
            dialogFragment.show(a.getSupportFragmentManager(), "pinForgotFragment");
        }
    }

    @Override
    boolean shouldCheckPrefix() {
        return false;
    }

    @Override
    void showPinWords(TextView textView) {
        textView.setVisibility(View.GONE);
    }

    /**
     * Returns the saved parent PIN, or the fallback when none is stored; this is the same value
     * ForgotPinDialog emails.
     */
    @Override
    String generatePin() {
        SharedPreferences p = PreferenceManager.getDefaultSharedPreferences(getActivity());
        return p.getString("com.cyrerex.utils.PIN", "1111");
    }

    @Override
    int getPinLength() {
        return 10;
    }

    int getMinPinLength() {
        return 4;
    }

    void onPinCorrect() {
        if (callback != null) {
            callback.onSuccess();
        }
        // passed: the dismiss below must not report a failure through onDismiss
        callback = null;
        PinAttemptBackoff.reset();
        dismiss();
    }

    void onPinWrong() {
        // The failure is recorded before dismiss; callback is left set, so onDismiss reports
        // onFailure.
        PinAttemptBackoff.recordFailure();
        dismiss();
    }

    void showLockTimer() {
        long pauseUntil = PinAttemptBackoff.getPauseUntil();

        // The timer appears only when at least two seconds of pause remain. E.g. a pause ending 5
        // s from now shows the countdown and hides the keypad until TimerFinishedListener shows it
        // again, while 1 s left keeps the keypad usable.
        if (pauseUntil - System.currentTimeMillis() >= 2 * 1000) {
            timerView.setEndTime(pauseUntil);
            timerView.setVisibility(View.VISIBLE);
            keypadTable.setVisibility(View.INVISIBLE);
            timerView.setOnTimerCancelListener(new TimerFinishedListener(this));
        }
    }

    @Override
    void checkPin() {
        String text = pinInput.getText().toString();
        Logger.info("", " onTextChanged length = " + text.length());
        // Example with saved PIN 4821: typing 4, 48 and 482 changes nothing, and 4821 succeeds;
        // ten digits without a match count as a wrong attempt.
        if (text.equals(correctPin)) {
            onPinCorrect();
        } else {

            if (text.length() >= getPinLength()) {
                onPinWrong();
            } else if (shouldCheckPrefix() && !correctPin.startsWith(text)) {
                onPinWrong();
            }
        }
    }

    /**
     * A single LengthFilter replaces any filters already on the input, including the base class's.
     */
    void setPinMaxLength(int length) {
        InputFilter[] filterArray = new InputFilter[1];

        filterArray[0] = new InputFilter.LengthFilter(length);

        pinInput.setFilters(filterArray);
    }
}

/*
 * Keypad dialog that asks for a generated number and reports the outcome to a SecurityCallback.
 * onCreateDialog generates correctPin; bindViews then shows it through showPinWords and wires ten
 * digit buttons whose clicks append digits to the input, and a PinTextWatcher on that input leads
 * to checkPin. A match calls onSuccess and clears callback before dismissing. Every other way the
 * dialog closes reaches onDismiss with callback still set, so it reports onFailure. Subclasses
 * change the target and the checks through generatePin, showPinWords, getPinLength,
 * shouldCheckPrefix and bindViews.
 */
package com.cyrerex.security;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cyrerex.R;
import com.cyrerex.core.Logger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Random;

@SuppressLint("ValidFragment")
public class PinDialog extends DialogFragment implements View.OnClickListener {

    /**
     * The value the input must equal; generatePin sets it before any view is bound.
     */
    String correctPin;

    EditText pinInput;
    TextView titleView;
    View okButton;
    View clearButton;
    View keypad;

    /**
     * The static block runs after these initializers and overwrites them with 100 and 10.
     */
    static int pinMax = 999;
    static int pinMin = 100;

    /**
     * Maps each digit 0-9 to the string resource shown for it by numberToWords.
     */
    static HashMap<Integer, Integer> digitLabels;
    /**
     * Button ids in digit order; a button's index here becomes its tag, and so the digit it types.
     */
    static ArrayList<Integer> pinButtonIds;

    public SecurityCallback getCallback() {
        return callback;
    }

    public void setCallback(SecurityCallback callback) {
        this.callback = callback;
    }

    /**
     * Cleared after a correct PIN; a non-null value at dismissal means failure is reported.
     */
    SecurityCallback callback;

    static {
        // With these bounds, generatePin yields 10 to 99, always two digits, matching
        // getPinLength.
        pinMax = (int) Math.pow(10, 2);
        pinMin = (int) Math.pow(10, 1);

        digitLabels = new HashMap<Integer, Integer>(10);
        digitLabels.put(0, R.string.com_cyrerex_number_0);
        digitLabels.put(1, R.string.com_cyrerex_number_1);
        digitLabels.put(2, R.string.com_cyrerex_number_2);
        digitLabels.put(3, R.string.com_cyrerex_number_3);
        digitLabels.put(4, R.string.com_cyrerex_number_4);
        digitLabels.put(5, R.string.com_cyrerex_number_5);
        digitLabels.put(6, R.string.com_cyrerex_number_6);
        digitLabels.put(7, R.string.com_cyrerex_number_7);
        digitLabels.put(8, R.string.com_cyrerex_number_8);
        digitLabels.put(9, R.string.com_cyrerex_number_9);

        pinButtonIds = new ArrayList<Integer>(10);
        pinButtonIds.add(R.id.button0);
        pinButtonIds.add(R.id.button1);
        pinButtonIds.add(R.id.button2);
        pinButtonIds.add(R.id.button3);
        pinButtonIds.add(R.id.button4);
        pinButtonIds.add(R.id.button5);
        pinButtonIds.add(R.id.button6);
        pinButtonIds.add(R.id.button7);
        pinButtonIds.add(R.id.button8);
        pinButtonIds.add(R.id.button9);
    }

    public PinDialog(SecurityCallback callback) {
        this.callback = callback;
    }

    public PinDialog() {

    }

    /**
     * Drives the input's length filter, the number of stars in the hint, and the length at which
     * checkPin gives up.
     */
    int getPinLength() {
        return 2;
    }

    @Override
    public void onClick(View v) {
        // Appends the tapped button's tag, a digit 0-9 set in bindViews; the length filter stops
        // input beyond getPinLength.
        if (v != null && (v.getTag() != null || pinInput != null)) {
            String text = pinInput.getText().toString();
            Logger.info("", " onClick = " + v.getTag());
            pinInput.setText(text + v.getTag());
        }
    }

    @SuppressWarnings("deprecation")
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        super.onCreateDialog(savedInstanceState);

        // Must come before bindViews, because showPinWords reads correctPin and, in MathPinDialog,
        // the operands that generatePin sets.
        correctPin = generatePin();

        View v = getActivity().getLayoutInflater().inflate(R.layout.pin, null);
        bindViews(v);

        AlertDialog d = new AlertDialog.Builder(getActivity()).setView(v).create();
        // Touching outside closes the dialog, which counts as a failure through onDismiss.
        d.setCanceledOnTouchOutside(true);

        return d;
    }


    void bindViews(View v) {
        okButton = v.findViewById(R.id.button_ok);
        clearButton = v.findViewById(R.id.button_c);
        keypad = v.findViewById(R.id.table);
        titleView = (TextView) v.findViewById(R.id.title);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            titleView.setTextColor(Color.WHITE);
        }
        TextView textView = (TextView) v.findViewById(R.id.number);
        showPinWords(textView);

        textView.setMaxLines(getPinLength());

        pinInput = (EditText) v.findViewById(R.id.edittext);

        InputFilter[] filterArray = new InputFilter[1];

        filterArray[0] = new InputFilter.LengthFilter(getPinLength());

        pinInput.setFilters(filterArray);

        // One star per expected digit, e.g. ** for the two-digit base PIN.
        String hint = "";
        for (int i = 0; i < getPinLength(); i++) {
            hint += "*";
        }
        pinInput.setHint(hint);

        // Every id in pinButtonIds must be present in the inflated layout, since the lookup result
        // is used without a null check.
        for (int i = 0; i < pinButtonIds.size(); i++) {
            View view = v.findViewById(pinButtonIds.get(i));
            view.setTag(i);
            view.setOnClickListener(this);
        }

        pinInput.addTextChangedListener(new PinTextWatcher(this));
        // Hidden in the base dialog, so only the words and the keypad show; ParentPinDialog makes
        // it visible again after this call.
        pinInput.setVisibility(View.GONE);
    }

    void showPinWords(TextView textView) {
        String pinWords = numberToWords(getActivity(), correctPin);
        textView.setText(pinWords);
    }

    boolean shouldCheckPrefix() {
        return true;
    }

    /**
     * Judged on every change. An exact match succeeds. Reaching getPinLength without a match, or,
     * with prefix checking on, typing something that doesn't start correctPin, closes the dialog
     * as a failure. E.g. with target 47, typing 5 fails at once, 4 waits, and 47 succeeds.
     */
    void checkPin() {
        String text = pinInput.getText().toString();
        Logger.info("", " onTextChanged = " + text + " ;  random =  " + correctPin);
        if (text.equals(correctPin)) {
            if (callback != null) {
                callback.onSuccess();
            }
            // passed: the dismiss below must not report a failure through onDismiss
            callback = null;
            dismiss();
        } else {

            if (text.length() >= getPinLength()) {
                dismiss();
            } else {
                if (shouldCheckPrefix()) {
                    if (!correctPin.startsWith(text)) {
                        dismiss();
                    }
                }
            }
        }
    }

    /**
     * Splits the number into digits by repeated % 10 and / 10, reverses them into reading order
     * and joins each digit's label with two spaces; e.g. 47 gives the labels for 4 and 7. The
     * do-while makes 0 yield one digit. Text that doesn't parse falls into the catch and comes
     * back unchanged.
     */
    String numberToWords(Context context, String number) {
        try {
            ArrayList<Integer> digits = new ArrayList<Integer>();
            int num = Integer.valueOf(number);

            do {
                digits.add(num % 10);
                num = num / 10;
            } while (num > 0);

            Collections.reverse(digits);
            String words = "";
            Iterator<Integer> i = digits.iterator();

            while (i.hasNext()) {
                words += digitToWord(context, i.next()) + "  ";
            }
            number = words;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return number;
    }

    String digitToWord(Context context, int digit) {

        return context.getString(digitLabels.get(digit));
    }

    /**
     * Uniform from pinMin to pinMax - 1; e.g. nextInt giving 37 yields 47.
     */
    String generatePin() {
        Random r = new Random();
        int pin = pinMin + r.nextInt((pinMax - pinMin));
        return pin + "";
    }

    /**
     * Runs for every dismissal, including the ones checkPin triggers; callback is non-null here
     * unless checkPin cleared it after a match.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (callback != null) {
            callback.onFailure();
        }
    }
}

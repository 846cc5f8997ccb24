/*
 * Variant of PinDialog whose challenge is a multiplication; the product becomes correctPin and is
 * entered with the inherited keypad, prefix checking and two-digit length.
 */
package com.cyrerex.security;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.TextView;

import java.util.Random;

/**
 * This is dialog shows two random digits, and  require to enter multiple result
 */
@SuppressLint("ValidFragment")
public class MathPinDialog extends PinDialog {

    static int maxOperand = 8;
    static int minOperand = 3;

    int firstOperand;
    int secondOperand;

    public MathPinDialog() {
    }

    public MathPinDialog(SecurityCallback callback) {
        super(callback);
    }

    @Override
    void bindViews(View v) {
        super.bindViews(v);
        titleView.setVisibility(View.GONE);
    }

    @Override
    void showPinWords(TextView textView) {
        textView.setText(firstOperand + " x " + secondOperand + " = ?");
    }

    @Override
    String generatePin() {
        Random r = new Random();
        // The first operand is 3 to 7 and the second 4 to 8, so products run from 12 to 56 and
        // always have two digits, matching the inherited length; e.g. draws of 2 and 4 give 5 x 8
        // = 40.
        firstOperand = minOperand + r.nextInt(maxOperand - minOperand);
        secondOperand = 1 + minOperand + r.nextInt(maxOperand - minOperand);
        return (firstOperand * secondOperand) + "";
    }

}

package com.cyrerex;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Stepper holding a value from 1 to 30, changed by one per tap or repeatedly while an arrow is
 * held.
 */
public class CustomNumPicker extends RelativeLayout implements View.OnClickListener, View.OnLongClickListener, View.OnTouchListener {
	TextView valueText;
	View leftButton;
	View rightButton;
	View contentView;
	/**
	 * Created on the constructing thread, so the repeat runnable runs on that thread.
	 */
	final Handler handler = new Handler();
	// steps the value repeatedly while a button is held down
	private final Runnable repeatRunnable = new RepeatProgressRunnable(this);
	int progress;
	long repeatDelay = 150;
	boolean increasing;

	public int getProgress() {
		return progress;
	}

	public void setProgress(int pProgress) {
		progress = pProgress;
		// Every value is clamped before display, so the text never shows anything outside 1..30.
		progress = clampProgress(progress);
		valueText.setText("" + progress);
	}

	int clampProgress(int pProgress) {
		pProgress = pProgress >= 1 ? pProgress : 1;
		pProgress = pProgress <= 30 ? pProgress : 30;
		return pProgress;
	}

	void init(Context pContext) {
		LinearLayout.LayoutParams lParams = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		LayoutInflater inflater = (LayoutInflater) pContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		contentView = inflater.inflate(R.layout.custom_numpicker, null);
		addView(contentView, lParams);
		leftButton = contentView.findViewById(R.id.left);
		rightButton = contentView.findViewById(R.id.right);
		valueText = (TextView) contentView.findViewById(R.id.text);
		// Before Honeycomb the text is forced to white.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
			valueText.setTextColor(Color.WHITE);
		}
		leftButton.setOnClickListener(this);
		leftButton.setOnLongClickListener(this);
		rightButton.setOnClickListener(this);
		rightButton.setOnLongClickListener(this);
		leftButton.setOnTouchListener(this);
		rightButton.setOnTouchListener(this);
	}

	public CustomNumPicker(Context pContext, AttributeSet pAttrs) {
		super(pContext, pAttrs);
		init(pContext);
	}

	@Override
	public boolean onLongClick(View pV) {
		valueText.clearFocus();
		if (R.id.right == pV.getId()) {
			// The direction must be set before posting, since the runnable reads it.
			increasing = true;
			handler.post(repeatRunnable);
		} else if (R.id.left == pV.getId()) {
			increasing = false;
			handler.post(repeatRunnable);
		}
		return true;
	}

	@Override
	public boolean onTouch(View pV, MotionEvent pEvent) {
		if (pEvent.getAction() == MotionEvent.ACTION_CANCEL || pEvent.getAction() == MotionEvent.ACTION_UP) {
			handler.removeCallbacks(repeatRunnable);
		}
		return false;
	}

	@Override
	public void onClick(View pV) {
		if (R.id.left == pV.getId()) {
			setProgress(getProgress() - 1);
		} else if (R.id.right == pV.getId()) {
			setProgress(getProgress() + 1);
		}
	}
}

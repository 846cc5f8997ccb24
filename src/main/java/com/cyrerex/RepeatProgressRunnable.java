package com.cyrerex;

/**
 * Steps the picker by one in the current direction and reposts itself every repeatDelay ms, so it
 * keeps running until it is removed from the handler.
 */
class RepeatProgressRunnable implements Runnable {

	final CustomNumPicker mPicker;

	RepeatProgressRunnable(CustomNumPicker customNumPicker) {
		mPicker = customNumPicker;
	}

	@Override
	public void run() {
		if (mPicker.increasing) {
			mPicker.setProgress(mPicker.progress + 1);
			mPicker.handler.postDelayed(this, mPicker.repeatDelay);
		} else {
			mPicker.setProgress(mPicker.progress - 1);
			mPicker.handler.postDelayed(this, mPicker.repeatDelay);
		}
	}
}

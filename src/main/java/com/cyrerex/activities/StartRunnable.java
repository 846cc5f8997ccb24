/*
 * Runnable that resumes the start activity's startup on whatever thread runs it.
 */
package com.cyrerex.activities;

class StartRunnable implements Runnable {

	final StartActivity activity;
	
	StartRunnable(StartActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void run() {
		activity.continueStartup();
	}

}

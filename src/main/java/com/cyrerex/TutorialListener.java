package com.cyrerex;

import android.content.SharedPreferences;

final class TutorialListener implements com.b.a.a.i
{
	final SharedPreferences	preferences;
	final int				nextStep;

	TutorialListener(SharedPreferences pPreferences, int pNextStep)
	{
		preferences = pPreferences;
		nextStep = pNextStep;
	}

	@Override
	public void a(com.b.a.a.v pShowcaseView)
	{
		// Saves the next step and clears currentStep so that step can be shown.
		preferences.edit().putInt("TUTORIAL_FLAG_", nextStep).apply();
		TutorialHelper.currentStep = 0;
	}
	@Override
	public void b(com.b.a.a.v pShowcaseView)
	{
	}

	@Override
	public void c(com.b.a.a.v pShowcaseView)
	{
	}
}

package com.cyrerex;

import android.content.SharedPreferences;
import android.view.MotionEvent;

import com.github.amlcurran.showcaseview.OnShowcaseEventListener;
import com.github.amlcurran.showcaseview.ShowcaseView;

final class TutorialListener implements OnShowcaseEventListener
{
	final SharedPreferences	preferences;
	final int				nextStep;

	TutorialListener(SharedPreferences pPreferences, int pNextStep)
	{
		preferences = pPreferences;
		nextStep = pNextStep;
	}

	@Override
	public void onShowcaseViewHide(ShowcaseView pShowcaseView)
	{
		// Saves the next step and clears currentStep so that step can be shown.
		preferences.edit().putInt("TUTORIAL_FLAG_", nextStep).apply();
		TutorialHelper.currentStep = 0;
	}
	@Override
	public void onShowcaseViewDidHide(ShowcaseView pShowcaseView)
	{
	}

	@Override
	public void onShowcaseViewShow(ShowcaseView pShowcaseView)
	{
	}

	@Override
	public void onShowcaseViewTouchBlocked(MotionEvent pMotionEvent)
	{
	}
}

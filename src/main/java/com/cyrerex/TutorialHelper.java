package com.cyrerex;

import android.app.Activity;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;

import com.cyrerex.core.Logger;
import com.github.amlcurran.showcaseview.ShowcaseView;
import com.github.amlcurran.showcaseview.targets.ViewTarget;

import java.util.HashMap;

public class TutorialHelper
{
	static ShowcaseView	showcaseView;

	public static ShowcaseView getShowcaseView()
	{
		return showcaseView;
	}

	/**
	 * Keys 1 and 2; pStepNum passed to showTutorialStep must be one of them.
	 */
	public final static HashMap<Integer, TutorialStep>	tutorialSteps	= new HashMap<Integer, TutorialStep>(3);
	static
	{
		TutorialStep aNumpicker = new TutorialStep();
		aNumpicker.titleRes = R.string.com_cyrerex_tutorial_2_title;
		aNumpicker.messageRes = R.string.com_cyrerex_tutorial_2_msg;
		tutorialSteps.put(1, aNumpicker);
		TutorialStep aBackButton = new TutorialStep();
		aBackButton.titleRes = R.string.com_cyrerex_tutorial_3_title;
		aBackButton.messageRes = R.string.com_cyrerex_tutorial_3_msg;
		tutorialSteps.put(2, aBackButton);
	}
	static int	currentStep	= 0;

	static public void showTutorialStep(final Activity pActivity, final View pView, final int pStepNum)
	{
		SharedPreferences aPreferences = PreferenceManager.getDefaultSharedPreferences(pActivity);
		// With no stored value the tutorial starts at step 1.
		final int aStep = aPreferences.getInt("TUTORIAL_FLAG_", 1);
		Logger.debug("", "pOnShowcaseEventListener " + aStep + " == " + pStepNum);
		// currentStep keeps the step already on screen from being shown again; TutorialListener
		// clears it.
		if (aStep == pStepNum && currentStep != pStepNum)
		{
			currentStep = pStepNum;
			ViewTarget target = new ViewTarget(pView);
			showcaseView = new ShowcaseView.Builder(pActivity, true).setTarget(target).setContentTitle(tutorialSteps.get(pStepNum).titleRes).setContentText(tutorialSteps.get(pStepNum).messageRes).setStyle(R.style.CustomShowcaseTheme3)
					.setShowcaseEventListener(new TutorialListener(aPreferences, pStepNum + 1)).hideOnTouchOutside().doNotBlockTouches().singleShot((long) pStepNum).build();
			showcaseView.hideButton();
			showcaseView.show();
		}
	}
}

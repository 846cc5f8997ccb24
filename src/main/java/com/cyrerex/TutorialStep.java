package com.cyrerex;

/**
 * String resource ids for a step's title and message.
 */
class TutorialStep
{
	int	titleRes;
	int	messageRes;
}

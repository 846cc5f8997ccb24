package com.cyrerex.journey.view;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IPathModifierListener;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.PathModifier;
import org.andengine.entity.modifier.ScaleModifier;

/**
 * Only the onPathFinished callback acts; the other three callbacks are left empty.
 */
class LaunchListener implements IPathModifierListener
{
	final LaunchButton button;
	
	LaunchListener( final LaunchButton button ) {
		this.button = button;
	}
	
	@Override
	public void onPathStarted(PathModifier pPathModifier, IEntity pEntity) {
	}

	@Override
	public void onPathWaypointStarted(PathModifier pPathModifier, IEntity pEntity,
			int pWaypointIndex) {
	}

	@Override
	public void onPathWaypointFinished(PathModifier pPathModifier, IEntity pEntity,
			int pWaypointIndex) {
	}

	/**
	 * Both modifiers read the ufo values at the moment this runs; the ScaleModifier gets
	 * ufo.getScaleX() and one fifth of it.
	 */
	@Override
	public void onPathFinished(PathModifier pPathModifier, IEntity pEntity) {
		button.main.ufo.registerEntityModifier( new MoveModifier( 1, button.main.ufo.getX(), button.main.ufo.getY(), -100, button.startY ));
        button.main.ufo.registerEntityModifier( new ScaleModifier( 1, button.main.ufo.getScaleX(), button.main.ufo.getScaleX()/5 ));
	}

}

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
	final LaunchButton lb;
	
	LaunchListener( final LaunchButton pLb ) {
		this.lb = pLb;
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
		lb.main.ufo.registerEntityModifier( new MoveModifier( 1, lb.main.ufo.getX(), lb.main.ufo.getY(), -100, lb.count ));
        lb.main.ufo.registerEntityModifier( new ScaleModifier( 1, lb.main.ufo.getScaleX(), lb.main.ufo.getScaleX()/5 ));
	}

}

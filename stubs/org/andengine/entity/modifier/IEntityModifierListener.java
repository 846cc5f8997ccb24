// Stand-in for the AndEngine game engine: the entity modifier listener.
package org.andengine.entity.modifier;

import org.andengine.util.modifier.IModifier;

public interface IEntityModifierListener<T> {

	void onModifierFinished(IModifier<T> pModifier, T pItem);

	void onModifierStarted(IModifier<T> pModifier, T pItem);

}

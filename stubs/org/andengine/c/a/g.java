// Stand-in for the AndEngine game engine: an entity modifier.
package org.andengine.c.a;

import org.andengine.entity.IEntity;

public interface g extends org.andengine.f.g.e<IEntity> {
}

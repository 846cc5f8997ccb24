// Stand-in for the AndEngine game engine: the entity modifier listener.
package org.andengine.c.a;

public interface h<T> {

	// modifier finished
	void a(org.andengine.f.g.e<T> pModifier, T pItem);

	// modifier started
	void b(org.andengine.f.g.e<T> pModifier, T pItem);

}

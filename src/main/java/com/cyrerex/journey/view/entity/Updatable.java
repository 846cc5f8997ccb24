/*
 * Implemented by sprites that refresh themselves from one model object of type T.
 */
package com.cyrerex.journey.view.entity;

public interface Updatable<T> {
	
	void update(T updatable);
	
}

/*
 * Final public class with no members, state or behaviour.
 */
package com.cyrerex.journey;

public final class EmptyMarker {

	
	
}

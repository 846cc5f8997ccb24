/*
 * Package-private class with no members, state or behaviour.
 */
package com.cyrerex.journey;

class EmptyHelper {

	
	
	
}

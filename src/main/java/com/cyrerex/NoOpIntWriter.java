package com.cyrerex;

/*
 * Writer that does nothing.
 */
class NoOpIntWriter implements IntWriter {

	/**
	 * Discards the pair. commit likewise does nothing.
	 */
	@Override
	public void putInt(String key, int value) {
	}

	@Override
	public void commit() {
	}
}

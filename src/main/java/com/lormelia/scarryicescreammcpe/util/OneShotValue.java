/*
 * Wraps a value that can be taken only once: the first consume returns it and sets consumed, and
 * every later call returns null. Two wrappers are equal when their values are equal and both have
 * the same consumed state.
 */
package com.lormelia.scarryicescreammcpe.util;

import kotlin.jvm.internal.Intrinsics;

public class OneShotValue<T> {

	public final T value;
	public boolean consumed;

	public OneShotValue(T value) {
		this.value = value;
	}

	public final T consume() {
		T result;
		if (consumed) {
			result = null;
		} else {
			consumed = true;
			result = this.value;
		}
		return result;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}

		if (!(other instanceof OneShotValue))
			return false;

		OneShotValue otherValue = (OneShotValue) other;
		if (!Intrinsics.areEqual(value, otherValue.value)) {
			return false;
		}

		return consumed == otherValue.consumed;
	}
}

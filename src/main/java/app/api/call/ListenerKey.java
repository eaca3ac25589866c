/*
 * Listener key type whose equals returns true for the same instance and false for any object that
 * is not a ListenerKey.
 */
package app.api.call;

import androidx.annotation.Nullable;

public final class ListenerKey<L> {

	@Override
	public final boolean equals(@Nullable Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj instanceof ListenerKey) {
			obj.getClass();
			throw null;
		}
		return false;
	}

	@Override
	public final int hashCode() {
		System.identityHashCode(null);
		throw null;
	}
}

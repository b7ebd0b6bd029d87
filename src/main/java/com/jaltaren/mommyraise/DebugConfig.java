/*
 * Holds DEBUG, a compile-time constant set to false.
 */
package com.jaltaren.mommyraise;

public final class DebugConfig {
	public static final boolean DEBUG = false;
}

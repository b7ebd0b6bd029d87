/*
 * Holds the custom JPUSH message permission name, scoped to this app's package.
 */
package com.jaltaren.mommyraise;

public final class Permissions {
	public static final class PermissionNames {
		public static final String JPUSH_PERMISSION = "com.jaltaren.mommyraise.permission.JPUSH_MESSAGE";
	}
}

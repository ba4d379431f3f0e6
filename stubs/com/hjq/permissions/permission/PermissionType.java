// Stand-in for the unserved XXPermissions library: the kind of a permission.
package com.hjq.permissions.permission;

/** Runtime (dangerous) permissions are asked for in a dialog; special ones through settings. */
public enum PermissionType {
    DANGEROUS, SPECIAL
}

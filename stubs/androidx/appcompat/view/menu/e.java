// Stand-in for a shrinker-renamed permission request launcher (of the unserved XXPermissions library):
// asks the system for the permissions and reports the outcome to the callback.
package androidx.appcompat.view.menu;

import com.hjq.permissions.permission.PermissionType;

import java.util.List;

import app.sync2.ResultCallback;

public interface e {
    void d(List permissions, PermissionType type, ResultCallback callback);
}

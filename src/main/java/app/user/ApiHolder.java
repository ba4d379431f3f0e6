/*
 * Abstract holder exposing one static SharedHelper created at class load.
 */
package app.user;

import app.common.SharedHelper;

public abstract class ApiHolder {
    public static final SharedHelper sharedHelper = new SharedHelper();

}

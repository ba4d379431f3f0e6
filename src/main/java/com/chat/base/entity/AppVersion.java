/*
 * Public fields with no logic; is_force is held as an int, not a boolean.
 */
package com.chat.base.entity;

/**
 * The newest app version the server offers.
 */
public class AppVersion {
    public String app_version;
    public String download_url;
    public int is_force;
}

/*
 * A plain bean of three private strings, each reached only through its getter and setter. There
 * are no checks, so any field stays null until it is set.
 */
package com.chat.base.entity;

/**
 * A third-party app that asks to use the account of the user: its id, name and logo.
 */
public class AppInfo {
    private String app_id;
    private String app_name;
    private String app_logo;

    public String getApp_id() {
        return app_id;
    }

    public void setApp_id(String app_id) {
        this.app_id = app_id;
    }

    public String getApp_name() {
        return app_name;
    }

    public void setApp_name(String app_name) {
        this.app_name = app_name;
    }

    public String getApp_logo() {
        return app_logo;
    }

    public void setApp_logo(String app_logo) {
        this.app_logo = app_logo;
    }
}

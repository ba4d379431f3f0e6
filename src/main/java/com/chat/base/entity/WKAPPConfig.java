/*
 * Public fields only; phoneNoRegister is an int and the three strings start out null.
 */
package com.chat.base.entity;

/**
 * Application settings served by the API (registration mode, company code, web and find pages).
 */
public class WKAPPConfig {
    public int phoneNoRegister;
    public String defaultCompanyCode;
    public String web_url;
    public String findUrl;
}

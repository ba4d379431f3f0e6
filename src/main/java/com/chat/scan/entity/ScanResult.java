/*
 * A plain holder whose data map starts empty rather than null, so keys can be looked up before
 * anything is filled in.
 */
package com.chat.scan.entity;

import java.util.HashMap;

/**
 * What a scanned QR link resolves to: forward "h5" opens data.url in the web view, otherwise type
 * (such as "group") says what data describes.
 */
public class ScanResult {
    public String forward;
    public String type;
    public HashMap<String, Object> data = new HashMap<>();
}

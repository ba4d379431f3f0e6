/*
 * A plain bean of four fields with getters and setters, plus getInviteCodeFromId, which
 * URL-decodes an id as UTF-8. That method reads only its argument, never the stored id field.
 */
package com.chat.base.racing.models;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

/**
 * What a server ID resolves to: the node info read from the node-info files and the fastest API
 * and TCP addresses found by the race.
 */
public class BootInfo {
    private String id;
    private OssInfo ossInfo;
    private String apiUrl;
    private String tcpAddress;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public OssInfo getOssInfo() {
        return ossInfo;
    }

    public void setOssInfo(OssInfo ossInfo) {
        this.ossInfo = ossInfo;
    }

    public String getApiUrl() {
        return apiUrl;
    }

    public void setApiUrl(String apiUrl) {
        this.apiUrl = apiUrl;
    }

    public String getTcpAddress() {
        return tcpAddress;
    }

    public void setTcpAddress(String tcpAddress) {
        this.tcpAddress = tcpAddress;
    }

    /**
     * The invite code sent on registration is the server ID as the user typed it; the stored id is
     * the URL-encoded form.
     */
    public String getInviteCodeFromId(String id) {
        // For example, "a%2Bb" decodes to "a+b", and "a+b" decodes to "a b" because '+' becomes a
        // space. A broken escape such as "50%" throws IllegalArgumentException, and the id is then
        // returned unchanged.
        try {
            return URLDecoder.decode(id, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return id;
        }
    }
}

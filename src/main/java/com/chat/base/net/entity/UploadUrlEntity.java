/*
 * url sits at the top level while fileUrl sits inside data, so data must be non-null before
 * fileUrl is read.
 */
package com.chat.base.net.entity;

/**
 * The server's answer to an upload-address request: where to post the file, and the URL the
 * stored file will have.
 */
public class UploadUrlEntity {
    public String url;
    public Data data;

    public static class Data {
        public String fileUrl;
    }
}

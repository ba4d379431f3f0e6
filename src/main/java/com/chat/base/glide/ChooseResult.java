/*
 * Public fields with no logic; both start out null.
 */
package com.chat.base.glide;

/**
 * One picked image or video: its file path and whether it is an image or a video.
 */
public class ChooseResult {
    public String path;
    public ChooseResultModel model;
}

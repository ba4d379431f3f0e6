/*
 * Two lowercase constants with no data; ChooseResult.model holds one of them.
 */
package com.chat.base.glide;

/**
 * What a picked file is: an image or a video.
 */
public enum ChooseResultModel {
    image,
    video
}

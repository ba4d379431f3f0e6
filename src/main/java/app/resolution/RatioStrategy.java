/*
 * Two plain int fields, both zero until set; nothing here gives their values meaning.
 */
package app.resolution;

/**
 * The aspect ratio a camera output should have, and what to do when none matches.
 */
public class RatioStrategy {
    public int ratio;
    public int fallbackRule;
}

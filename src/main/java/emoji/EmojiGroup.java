/*
 * Plain holder of one group's name, which stays mutable after construction.
 */
package emoji;

/**
 * One named emoji group read from the emoji table.
 */
public class EmojiGroup {
    public String name;

    public EmojiGroup(String name) {
        this.name = name;
    }
}

// Stand-in for Glide's shrinker-renamed load options: the options a decode or encode runs with.
package l3;

public class h_2 {
}

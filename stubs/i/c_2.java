// Stand-in for appcompat's shrinker-renamed ActionMode: the contextual action bar in use.
package i;

public abstract class c_2 {
}

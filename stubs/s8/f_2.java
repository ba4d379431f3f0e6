// Stand-in for a shrinker-renamed list-row base class: d is the action the row runs when tapped.
package s8;

public class f_2 {
    public Object d;
}

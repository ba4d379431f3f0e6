// Stand-in for a class renamed by the shrinker: an update posted to a handler.
package oa;

public class u_2 {
}

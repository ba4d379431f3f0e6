// Stand-in for kotlin-reflect's shrinker-renamed type enhancement info of one type in a signature.
package gg;

public class p_2 {
}

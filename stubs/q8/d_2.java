// Stand-in for a class renamed by the shrinker: an event that is synchronized on before it is
// posted.
package q8;

public class d_2 {
}

// Stand-in for a class renamed by the shrinker: the resolution info a use case got (b).
package s7;

public class a_2 {
    public Object b;
}

// Stand-in for a class renamed by the shrinker: a pending item that is failed with an error and a
// code (j).
package r8;

public class d_2 {
    public Exception error;
    public int code;

    public void j(Exception error, int code) {
        this.error = error;
        this.code = code;
    }
}

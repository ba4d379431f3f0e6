// Stand-in for XPopup's shrinker-renamed PopupInfo (XPopup is not served): the options of one popup.
package od;

/**
 * Popup options: a dismiss on back, b dismiss on touching outside, c/d/i/k/l/m/p/q/r on-off
 * switches, e/f attached views or listeners, h a size in dp, n an offset, o the animation time in ms.
 */
public final class o_2 {
    public Boolean a = true;
    public Boolean b = true;
    public Boolean c = true;
    public Boolean d = true;
    public Object e;
    public Object f;
    public float h;
    public Boolean i = false;
    public Boolean k = true;
    public Boolean l = false;
    public Boolean m = true;
    public int n;
    public int o = -1;
    public boolean p;
    public boolean q;
    public boolean r;
}

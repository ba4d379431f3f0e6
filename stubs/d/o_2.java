// Stand-in for appcompat's shrinker-renamed AppCompatCallback: told when an action mode has finished.
package d;

public interface o_2 {
    void onSupportActionModeFinished(i.c_2 mode);
}

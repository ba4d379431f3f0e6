// Stand-in for a shrinker-renamed androidx.fragment class: FragmentActivity; the app's activities that code casts to it extend it.
package androidx.fragment.app;

import androidx.appcompat.app.AppCompatActivity;

/** An activity that hosts fragments. */
public class f0_2 extends AppCompatActivity {
}

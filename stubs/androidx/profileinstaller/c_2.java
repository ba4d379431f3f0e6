// Stand-in for a shrinker-renamed profileinstaller callback: receives a result code with its data.
package androidx.profileinstaller;

import java.io.Serializable;

public interface c_2 {
    void onResult(int code, Serializable data);
}

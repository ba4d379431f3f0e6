// Stand-in for kotlin-reflect's shrinker-renamed function enhancement info: the return and parameter type
// infos, and the version its errors start from.
package gg;

import java.util.List;

public class l_2 {
    public final p_2 returnInfo;
    public final List<p_2> parameterInfos;
    public final String errorsSinceVersion;

    public l_2(p_2 returnInfo, List<p_2> parameterInfos, String errorsSinceVersion) {
        this.returnInfo = returnInfo;
        this.parameterInfos = parameterInfos;
        this.errorsSinceVersion = errorsSinceVersion;
    }
}

// Stand-in for CameraX's ImageAnalysis use case, renamed by the shrinker: its config, the lock and
// holder of its analyzer, and the resolution it got once bound.
package androidx.camera.core;

import androidx.camera.core.impl.n0_2;

import java.util.concurrent.Executor;

public class g0 {
    public final n0_2 config;
    public final Object p = new Object();
    public final AnalyzerHolder o = new AnalyzerHolder();
    public Object q;
    public boolean active;
    public s7.a_2 resolutionInfo;

    public g0(n0_2 config) {
        this.config = config;
    }

    /** Starts delivering frames once an analyzer is set. */
    public void n() {
        active = true;
    }

    public s7.a_2 h() {
        return resolutionInfo;
    }

    /** Where frames go: the analyzer and the executor it runs on. */
    public static class AnalyzerHolder {
        public Executor executor;
        public Object analyzer;

        public void i(Executor executor, Object analyzer) {
            this.executor = executor;
            this.analyzer = analyzer;
        }
    }
}

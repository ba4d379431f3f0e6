/*
 * Holds the analyzer that receives the frames and a kind number, both fixed at construction.
 */
package app.analysis;

import app.scan.FrameAnalyzer;

/**
 * Passes the frames of an image analysis to a frame analyzer (kind 3).
 */
public final class AnalyzerBridge {
    public final FrameAnalyzer analyzer;
    public final int kind;

    public AnalyzerBridge(FrameAnalyzer analyzer, int kind) {
        this.analyzer = analyzer;
        this.kind = kind;
    }
}

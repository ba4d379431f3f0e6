/*
 * Advances a spring with closed-form solutions rather than small numeric steps. updateState turns
 * the offset from finalPosition and the velocity into the position and velocity after deltaMs. It
 * picks the overdamped, critically damped or underdamped formula by dampingRatio. It writes the
 * result into one shared FloatPair, which every call overwrites, so callers must copy the values
 * before the next call.
 */
package animation;

/**
 * A damped spring pulling toward finalPosition; updateState advances a value and velocity by a
 * time step.
 */
public final class SpringForce {
    public double finalPosition;
    public double stiffness = 1500.0;
    public double dampingRatio = 0.5;
    public double velocityThreshold = 1.0;
    public double valueThreshold = 0.01;
    public final FloatPair state = new FloatPair();

    /**
     * Solves the damped oscillator x'' = -k (x - final) - 2 z sqrt(k) x' over deltaMs
     * milliseconds, from value and velocity (units per second).
     */
    public FloatPair updateState(double value, double velocity, long deltaMs) {
        // Converts milliseconds to seconds; for example, 16 ms gives 0.016.
        double t = deltaMs / 1000.0;
        // Natural angular frequency; the default stiffness of 1500 gives about 38.7 rad/s.
        double w = Math.sqrt(stiffness);
        double z = dampingRatio;
        double x0 = value - finalPosition;
        double x;
        double v;
        if (z > 1.0) {
            double r1 = -w * (z - Math.sqrt(z * z - 1));
            double r2 = -w * (z + Math.sqrt(z * z - 1));
            double c2 = (velocity - r1 * x0) / (r2 - r1);
            double c1 = x0 - c2;
            x = c1 * Math.exp(r1 * t) + c2 * Math.exp(r2 * t);
            v = c1 * r1 * Math.exp(r1 * t) + c2 * r2 * Math.exp(r2 * t);
        } else if (z == 1.0) {
            double c1 = x0;
            double c2 = velocity + w * x0;
            x = (c1 + c2 * t) * Math.exp(-w * t);
            v = (c2 - w * (c1 + c2 * t)) * Math.exp(-w * t);
        } else {
            // Damped frequency; with the defaults (ratio 0.5), wd = 38.7 × sqrt(0.75) ≈ 33.5.
            double wd = w * Math.sqrt(1 - z * z);
            double c1 = x0;
            double c2 = (velocity + z * w * x0) / wd;
            double decay = Math.exp(-z * w * t);
            x = decay * (c1 * Math.cos(wd * t) + c2 * Math.sin(wd * t));
            v = -z * w * x + decay * (-c1 * wd * Math.sin(wd * t) + c2 * wd * Math.cos(wd * t));
        }
        // Shifts the offset back to an absolute position.
        state.first = (float) (x + finalPosition);
        state.second = (float) v;
        return state;
    }
}

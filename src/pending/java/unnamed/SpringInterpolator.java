package unnamed;
import androidx.constraintlayout.core.motion.utils.StopEngine;

public final class SpringInterpolator implements StopEngine {

    public double damping;
    public double target;
    public double stiffness;
    public float velocity;
    public float lastInput;
    public float mass;
    public float restThreshold;
    public float position;
    public int reflectMode;

    @Override
    public float getInterpolation(float f) {

        // Only forward input advances the spring; equal or earlier input leaves the position as it
        // is, apart from the settle snap.
        double d = f - lastInput;
        if (!(d <= 0)) {
            double d2 = stiffness;
            double d3 = damping;
            // 按阻尼弹簧模型分步积分位置与速度
            int steps = (int) (9d / ((Math.sqrt(d2 / mass) * d) * 4d) + 1d);
            double d4 = d / steps;
            for (int i = 0; i < steps; i++) {
                float f2 = position;
                double d6 = target;
                float f3 = velocity;
                double d5 = f3;
                double mass2 = mass;
                // Velocity at the half step, used to estimate the full-step change.
                double d8 = (-d2 * (f2 - d6) - d3 * d5) / mass2 * d4 / 2 + d5;
                double d9 = (-(((d4 * d8) / 2) + f2 - d6) * d2 - d8 * d3) / mass2 * d4;
                float f4 = f3 + (float) d9;
                velocity = f4;
                float f5 = f2 + (float) ((d9 / 2 + d5) * d4);
                position = f5;
                // Bit 1 mirrors the spring at 0 and bit 2 mirrors it at 1; each reflection also
                // flips the velocity.
                if (reflectMode > 0) {
                    if (f5 < 0 && (reflectMode & 1) == 1) {
                        f5 = -f5;
                        position = f5;
                        f4 = -f4;
                        velocity = f4;
                    }
                    if (f5 > 1 && (reflectMode & 2) == 2) {
                        position = 2 - f5;
                        velocity = -f4;
                    }
                }
            }
        }
        lastInput = f;
        if (isSettled()) {
            position = (float) target;
        }
        return position;
    }

    @Override
    public float getVelocity() {
        return 0;
    }

    @Override
    public boolean isSettled() {
        double abs = Math.abs(position - target);
        double d = stiffness;
        double d2 = abs * d * abs;
        double d3 = velocity;
        // Settled when sqrt((m*v² + k*x²)/k) is within restThreshold; the caller then snaps the
        // position to target.
        return Math.sqrt((d3 * d3 * mass + d2) / d) <= restThreshold;
    }
}

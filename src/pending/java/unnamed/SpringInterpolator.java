/*
 * Simulates a damped spring that moves position toward target. Each getInterpolation call advances
 * the state by the time elapsed since the previous input. isStopped compares the spring's energy
 * with restThreshold, and once it is small enough position snaps to target.
 */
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
    public float getInterpolation(float input) {

        double elapsed = input - lastInput;
        // An input at or before the last one does not move the spring, but lastInput is still
        // updated below.
        if (!(elapsed <= 0)) {
            double stiffnessValue = stiffness;
            double dampingValue = damping;
            // 按阻尼弹簧模型分步积分位置与速度
            int steps = (int) (9d / ((Math.sqrt(stiffnessValue / mass) * elapsed) * 4d) + 1d);
            double stepTime = elapsed / steps;
            for (int i = 0; i < steps; i++) {
                float startPos = position;
                double targetPos = target;
                float startVel = velocity;
                double vel = startVel;
                double massValue = mass;
                // Midpoint step: the acceleration -k(x-target)-c·v divided by mass gives the
                // half-step velocity. That velocity then yields the full velocity change, and the
                // position moves by the average velocity.
                double halfStepVel = (-stiffnessValue * (startPos - targetPos) - dampingValue * vel) / massValue * stepTime / 2 + vel;
                double velChange = (-(((stepTime * halfStepVel) / 2) + startPos - targetPos) * stiffnessValue - halfStepVel * dampingValue) / massValue * stepTime;
                float newVel = startVel + (float) velChange;
                velocity = newVel;
                float newPos = startPos + (float) ((velChange / 2 + vel) * stepTime);
                position = newPos;
                // Bit 1 of reflectMode bounces position off 0 and bit 2 bounces it off 1,
                // reversing velocity each time. For example, position 1.2 with bit 2 set becomes
                // 0.8.
                if (reflectMode > 0) {
                    if (newPos < 0 && (reflectMode & 1) == 1) {
                        newPos = -newPos;
                        position = newPos;
                        newVel = -newVel;
                        velocity = newVel;
                    }
                    if (newPos > 1 && (reflectMode & 2) == 2) {
                        position = 2 - newPos;
                        velocity = -newVel;
                    }
                }
            }
        }
        lastInput = input;
        if (isStopped()) {
            position = (float) target;
        }
        return position;
    }

    @Override
    public float getVelocity() {
        return 0;
    }

    @Override
    public boolean isStopped() {
        double abs = Math.abs(position - target);
        double stiffnessValue = stiffness;
        double springTerm = abs * stiffnessValue * abs;
        double velocityValue = velocity;
        // Energy test: sqrt((m·v² + k·d²)/k) is compared with restThreshold, where d is the
        // distance to target.
        return Math.sqrt((velocityValue * velocityValue * mass + springTerm) / stiffnessValue) <= restThreshold;
    }
}

/*
 * Plans a move over a target distance from a start velocity under an acceleration and a speed cap,
 * then answers time-based offset and velocity queries for StopEngine. configure must run first: it
 * chooses the segment count and fills the durations, distances and velocities that
 * getInterpolation and velocityAt walk through in order. origin and reverse turn the planned
 * offset into an absolute, possibly mirrored, coordinate.
 */
package unnamed;
import androidx.constraintlayout.core.motion.utils.StopEngine;

/**
 * 按目标路程规划运动：最多分为加速、巡航、减速三个阶段，
 * 并按时间给出偏移量和速度
 */
public final class MotionCurve implements StopEngine {
    // ==========================================
    // Physics State (规划阶段)
    // ==========================================
    public float startVelocity;      // 起步速度
    public float cruiseVelocity; // 巡航速度
    public float peakAccel;        // 阶段2 结束时的速度

    public float accelDistance;          // 阶段1 路程
    public float cruiseDistance;          // 阶段2 结束时的累计路程
    public float targetDistance;          // 总路程

    public float accelDuration;          // 阶段1 时间
    public float coastDuration;          // 阶段2 时间
    public float decelDuration;          // 阶段3 时间

    /**
     * Segment count chosen by configure. 1 is braking only, 2 is two segments ending at rest, and
     * 3 is accelerate, cruise at the cap, then brake. Lookups hold still past the last segment.
     */
    public byte phase;
    public boolean reverse;             // 是否反向运动

    // ==========================================
    // Runtime State (运行状态)
    // ==========================================
    public float origin;               // 运动起点绝对坐标
    public float lastTime;
    public float lastOffset;

    /**
     * 计算动画最大可以跑多快，最大可以达到多大的偏移量
     *
     * s = v0t + 0.5at^2    t = v0 / a
     *
     *     v0^2 / 2a
     */
    public final void configure(float v0, float s, float accel, float ds, float dt) {
        // ds acts as the speed cap and dt as a time limit: the plan keeps v0 when coasting plus
        // braking would finish before dt.
        this.targetDistance = s;

        // A zero start speed is nudged to 1e-4 because later steps divide by v0, such as 2s/v0 and
        // (s - s1)/v0.
        if (v0 == 0f) v0 = 1e-4f;

        // t1 and s1 are the time and distance needed to brake from v0 to rest at accel; for
        // example v0 = 2 and accel = 1 give t1 = 2 and s1 = 2.
        final float t1 = v0 / accel;
        final float s1 = t1 * v0 / 2f;

        if (v0 < 0f) {

            // This is the peak speed whose rise from v0 and brake to zero together net exactly s:
            // vPeak squared equals accel times s plus v0 squared over 2. The backward travel of a
            // negative v0 is counted in the signed distance.
            float vPeak = (float)Math.sqrt((s - -v0 / accel * v0 / 2f) * accel);

            if (vPeak < ds) { // v0 < 0, 但是可以减速到 0
                this.phase = 2;

                this.startVelocity = v0;

                this.cruiseVelocity = vPeak;
                this.peakAccel = 0f;

                this.accelDuration = (vPeak - v0) / accel;
                this.accelDistance = (v0 + vPeak) * accelDuration / 2f;

                this.coastDuration = vPeak / accel;
                this.cruiseDistance = s;

                targetDistance = s;
            } else { // v0 < 0
                this.phase = 3;

                this.startVelocity = v0;

                this.cruiseVelocity = ds;
                this.peakAccel = ds;

                this.accelDuration = (ds - v0) / accel;
                this.decelDuration = ds / accel;

                float s3 = (v0 + ds) * accelDuration / 2f;
                this.accelDistance = s3;
                this.coastDuration = (targetDistance - s3 - decelDuration * ds / 2f) / ds;

                this.cruiseDistance = s - decelDuration * ds / 2f;
            }
        } else {
            // s1 >= s：只有减速阶段
            if (s1 >= s) {
                // Braking from v0 alone reaches s, so the plan brakes uniformly to rest over
                // 2s/v0; for example v0 = 4 and s = 2 give one time unit ending at offset 2.
                this.phase = 1;

                this.startVelocity = v0;

                this.cruiseVelocity = 0f;

                this.accelDistance = s;
                this.accelDuration = 2f * s / v0;
            } else { // v0 >= 0f
                final float coastTime = (s - s1) / v0;
                // Take v0 = 2, s = 10, accel = 1, dt = 20: t1 = 2 and coastTime = 4, and their sum
                // 6 is under 20. The move holds speed 2 for 4 units, covering 8, then brakes for 2
                // units, covering 2.
                if ((t1 + coastTime) < dt) {
                    this.phase = 2;

                    this.startVelocity = v0;

                    this.cruiseVelocity = v0;
                    this.peakAccel = 0f;

                    this.accelDistance = s - s1;
                    cruiseDistance = s;

                    this.accelDuration = coastTime;
                    this.coastDuration = t1;
                } else { // (t1 + coastTime) >= dt
                    float vPeak = (float)Math.sqrt(v0 * v0 / 2f + accel * s);

                    accelDuration = (vPeak - v0) / accel;
                    this.coastDuration = vPeak / accel;

                    // A peak under the cap gives a rise-then-brake profile. Otherwise the speed is
                    // clipped at ds and the distance left over is cruised.
                    if (vPeak < ds) {
                        this.phase = 2;

                        this.startVelocity = v0;

                        this.cruiseVelocity = vPeak;
                        this.peakAccel = 0f;

                        this.accelDuration = accelDuration;

                        this.coastDuration = coastDuration;

                        this.accelDistance = (v0 + vPeak) * accelDuration / 2f;
                        cruiseDistance = s;
                    } else {
                        this.phase = 3;

                        this.startVelocity = v0;

                        this.cruiseVelocity = ds;
                        this.peakAccel = ds;

                        this.accelDuration = (ds - v0) / accel;
                        this.decelDuration = ds / accel;

                        float s3 = (v0 + ds) * accelDuration / 2f;
                        this.accelDistance = s3;
                        this.coastDuration = (targetDistance - s3 - decelDuration * ds / 2f) / ds;

                        this.cruiseDistance = s - decelDuration * ds / 2f;
                    }
                }
            }
        }
    }


    @Override
    public final float getInterpolation(float x) {
        final float t = x;

        float s;

        if (t <= accelDuration) { // 阶段 1
            // Integrates a velocity that ramps linearly from startVelocity to cruiseVelocity over
            // accelDuration.
            s = (startVelocity * t) + ((cruiseVelocity - startVelocity) * t * t / (2f * accelDuration));
        } else if (phase == 1) {
            s = accelDistance;
        } else if ((t - accelDuration) < coastDuration){ // 阶段 2
            // The second segment ramps from cruiseVelocity to peakAccel. When both equal ds, the
            // quadratic term vanishes and this is steady cruising.
            s = accelDistance + (cruiseVelocity * (t - accelDuration)) + ((peakAccel - cruiseVelocity) * (t - accelDuration) * (t - accelDuration) / (2f * coastDuration));
        } else if (phase == 2) {
            s = cruiseDistance;
        } else if ((t - accelDuration - coastDuration) <= decelDuration){ // 阶段 3
            float dt = t - accelDuration - coastDuration;
            s = cruiseDistance + (peakAccel * dt) - (peakAccel * dt * dt / (2f * decelDuration));
        } else {
            s = targetDistance;
        }

        // Stored so that getVelocity and isStopped describe the most recent sample.
        lastOffset = s;
        lastTime = t;

        // reverse mirrors the offset about origin: origin 100 and s = 30 give 130, or 70 when
        // reversed.
        return reverse ? origin - s : origin + s;
    }

    /**
     * Piecewise derivative of the offset from getInterpolation, in the planned direction and
     * without origin. It is zero after the last segment.
     */
    public final float velocityAt(float x) {
        final float t = x;

        if (t <= accelDuration) { // 阶段 1
            return (startVelocity + ((cruiseVelocity - startVelocity) * t / accelDuration));
        } else  if (phase == 1) {
            return 0f;
        } else if ((t - accelDuration) < coastDuration) { // 阶段 2
            return cruiseVelocity + ((peakAccel - cruiseVelocity) * (t - accelDuration) / coastDuration);
        } else if (phase == 2) {
            return 0f;
        } else if ((t - accelDuration - coastDuration) < decelDuration) { // 阶段 3
            return peakAccel - (peakAccel * (t - accelDuration - coastDuration) / decelDuration);
        } else {
            return 0f;
        }
    }

    @Override
    public final float getVelocity() {
        float v = velocityAt(lastTime);
        return reverse ? -v : v;
    }

    @Override
    public final boolean isStopped() {
        // Compares the signed velocity at the last sampled time, and the distance between the last
        // offset and targetDistance, each against 1e-5.
        return getVelocity() < 1e-5f && 1e-5f > Math.abs(targetDistance - lastOffset);
    }
}

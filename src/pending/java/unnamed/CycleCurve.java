/*
 * Evaluates a wave along a 0–1 timeline, built from control points given at percent positions.
 * build sorts the points and optionally parses a custom wave from customFunction. It then fills
 * the CurveData arrays and a MonotoneSpline whose values are normalised and integrated, and stores
 * a CurveFunction that interpolates the per-point parameters. getValue and getDerivative read
 * those structures and reuse CurveData's two scratch arrays. So build must run before either, and
 * concurrent calls on one instance overwrite each other's scratch values.
 */
package unnamed;

import androidx.constraintlayout.widget.ConstraintAttribute;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

public abstract class CycleCurve {
    public int variant;
    public CurveData curveData;
    public String name;
    public ArrayList<CyclePoint> points;
    public String customFunction;
    public int waveShape;

    @Override
    public final String toString() {
        // Produces the name followed by "[position , value] " for each point, with at most two
        // decimals, e.g. "x[0 , 1.5] [100 , 2] ".
        String result = this.name;
        DecimalFormat decimalFormat = new DecimalFormat("##.##");
        ArrayList<CyclePoint> pointList = this.points;
        int size = pointList.size();
        for (int i = 0; i < size; i++) {
            CyclePoint cyclePoint = pointList.get(i);
            result = result + "[" + cyclePoint.position + " , " + decimalFormat.format(cyclePoint.value) + "] ";
        }
        return result;
    }

    public final float getValue(float t) {
        CurveData data = this.curveData;
        CurveFunction curveFunction = data.splineFunction;
        double[] pos = data.scratch1;
        // With only one point there is no CurveFunction, so that point's velocity, cycle and time
        // entries supply the offset, phase and scale directly.
        if (curveFunction != null) {
            curveFunction.getPos(t, pos);
        } else {
            pos[0] = data.velocity[0];
            pos[1] = data.cycle[0];
            pos[2] = data.time[0];
        }
        double[] current = data.scratch1;
        double offset = current[0];
        double phase = current[1];
        // The result is wave(t, phase) * component 2 + component 0.
        return (float) (data.spline.eval(t, phase) * data.scratch1[2] + offset);
    }

    public final float getDerivative(float t) {
        CurveData data = this.curveData;
        MonotoneSpline spline = data.spline;
        CurveFunction curveFunction = data.splineFunction;
        double[] slope = data.scratch2;
        double time = t;
        // Applies the product and chain rules to getValue's formula: waveSlope * scale + wave *
        // scale' + offset'. With one point the parameter slopes are zero.
        if (curveFunction != null) {
            curveFunction.getSlope(time, slope);
            data.splineFunction.getPos(time, data.scratch1);
        } else {
            slope[0] = 0.0;
            slope[1] = 0.0;
            slope[2] = 0.0;
        }
        double waveValue = spline.eval(time, data.scratch1[1]);
        double phase = data.scratch1[1];
        double phaseSlope = data.scratch2[1];
        double wavePhase = spline.getPhase(time) + phase;
        double periodValue;
        // periodValue is the spline's value at t, found by linear interpolation. It is pinned to 0
        // at or before t=0 and to 1 at or after t=1.
        if (time <= 0.0) {
            periodValue = 0.0;
        } else if (time >= 1.0) {
            periodValue = 1.0;
        } else {
            // 在相邻两点之间线性插值
            int index = Arrays.binarySearch(spline.times, time);
            if (index < 0) {
                index = -index - 1;
            }
            float[] values = spline.values;
            float next = values[index];
            int prevIndex = index - 1;
            float prev = values[prevIndex];
            double[] times = spline.times;
            double nextTime = times[index];
            double prevTime = times[prevIndex];
            double lineSlope = (next - prev) / (nextTime - prevTime);
            periodValue = prev - lineSlope * prevTime + time * lineSlope;
        }
        // The phase changes at the interpolated rate plus the slope of the phase parameter.
        double phaseRate = periodValue + phaseSlope;
        double waveSlope;
        // Each branch gives the shape's slope with respect to phase p, times phaseRate. Type 1
        // gives 0; types 3 and 4 give a constant ±2; type 5 gives the slope of cos(2πp); the
        // default gives the slope of sin(2πp); type 7 uses the custom fit's slope at the
        // fractional phase. Types 2 and 6 use piecewise expressions in 4p.
        switch (spline.type) {
            case 1:
                waveSlope = 0.0;
                break;
            case 2:
                waveSlope = Math.signum((wavePhase * 4.0 + 3.0) % 4.0 - 2.0) * (phaseRate * 4.0);
                break;
            case 3:
                waveSlope = phaseRate * 2.0;
                break;
            case 4:
                waveSlope = -phaseRate * 2.0;
                break;
            case 5:
                waveSlope = Math.sin(6.283185307179586 * wavePhase) * (-6.283185307179586 * phaseRate);
                break;
            case 6:
                waveSlope = ((wavePhase * 4.0 + 2.0) % 4.0 - 2.0) * (phaseRate * 4.0);
                break;
            case 7:
                waveSlope = spline.curveFit.getSlope(wavePhase % 1.0) * phaseRate;
                break;
            default:
                waveSlope = Math.cos(6.283185307179586 * wavePhase) * (phaseRate * 6.283185307179586);
                break;
        }
        double[] slopeValues = data.scratch2;
        double offset = slopeValues[0];
        // base holds the wave times the scale slope plus the offset slope; the return adds the
        // wave slope times the scale.
        double base = waveValue * slopeValues[2] + offset;
        return (float) (waveSlope * data.scratch1[2] + base);
    }

    public void setCustomAttribute(ConstraintAttribute constraintAttribute) {
    }

    public final void build() {
        ArrayList<CyclePoint> pointList = this.points;
        int size = pointList.size();
        // With no points nothing is built and curveData keeps its previous value.
        if (size == 0) {
            return;
        }
        // Sorting by position first keeps every per-index array below in ascending time order.
        Collections.sort(pointList, new PositionComparator());
        double[] phases = new double[size];
        double[][] waveValues = new double[size][3];
        int shape = this.waveShape;
        String function = this.customFunction;
        CurveData data = new CurveData();
        MonotoneSpline spline = new MonotoneSpline();
        spline.values = new float[0];
        spline.times = new double[0];
        data.spline = spline;
        spline.type = shape;
        if (function != null) {
            // 解析括号内以逗号分隔的数值
            double[] parsed = new double[function.length() / 2];
            // Char codes 40, 44 and 41 are '(', ',' and ')', so "f(0, 0.5, 1)" parses to 0, 0.5
            // and 1.
            int start = function.indexOf(40) + 1;
            int comma = function.indexOf(44, start);
            int count = 0;
            while (comma != -1) {
                parsed[count] = Double.parseDouble(function.substring(start, comma).trim());
                start = comma + 1;
                comma = function.indexOf(44, start);
                count++;
            }
            parsed[count] = Double.parseDouble(function.substring(start, function.indexOf(41, start)).trim());
            double[] wave = Arrays.copyOf(parsed, count + 1);
            // The n values sit at times i/(n-1). From the second value on, each also gets a copy
            // one unit above after 1 and one unit below before 0, giving 3n-2 points. For 0, 0.5,
            // 1 the times are -1, -0.5, 0, 0.5, 1, 1.5, 2, with values equal to the times.
            int total = (wave.length * 3) - 2;
            int last = wave.length - 1;
            double gap = 1.0d / last;
            double[][] fitValues = new double[total][1];
            double[] fitTimes = new double[total];
            for (int i = 0; i < wave.length; i++) {
                double v = wave[i];
                int mid = i + last;
                fitValues[mid][0] = v;
                double pt = i * gap;
                fitTimes[mid] = pt;
                if (i > 0) {
                    int upper = last * 2 + i;
                    fitValues[upper][0] = v + 1.0d;
                    fitTimes[upper] = pt + 1.0d;
                    int lower = i - 1;
                    fitValues[lower][0] = (v - 1.0d) - gap;
                    fitTimes[lower] = (pt - 1.0d) - gap;
                }
            }
            spline.curveFit = new CurveFit(fitTimes, fitValues);
        }
        data.time = new float[size];
        data.timePosition = new double[size];
        data.value = new float[size];
        data.velocity = new float[size];
        data.cycle = new float[size];
        float[] unusedValues = new float[size];
        this.curveData = data;
        int pointCount = pointList.size();
        int index = 0;
        for (int i = 0; i < pointCount; i++) {
            CyclePoint cyclePoint = pointList.get(i);
            float phase = cyclePoint.phase;
            // Phase is scaled from percent to a fraction for the phases table (50 becomes 0.5),
            // and position likewise becomes a 0–1 time.
            phases[index] = phase * 0.01d;
            double[] row = waveValues[index];
            float value = cyclePoint.value;
            row[0] = value;
            float period = cyclePoint.period;
            row[1] = period;
            float shift = cyclePoint.shift;
            row[2] = shift;
            CurveData current = this.curveData;
            current.timePosition[index] = cyclePoint.position / 100.0d;
            // value holds the phase, velocity the period, cycle the shift and time the value.
            // getValue and the spline rows rely on this mapping.
            current.value[index] = phase;
            current.velocity[index] = period;
            current.cycle[index] = shift;
            current.time[index] = value;
            index++;
        }
        CurveData built = this.curveData;
        float[] values = built.value;
        MonotoneSpline builtSpline = built.spline;
        double[] positions = built.timePosition;
        double[][] splineValues = new double[positions.length][3];
        float[] times = built.time;
        built.scratch1 = new double[times.length + 2];
        built.scratch2 = new double[times.length + 2];
        // When absent, endpoints at 0 and 1 are added with the nearest point's value;
        // getDerivative's interpolation needs them.
        if (positions[0] > 0.0d) {
            builtSpline.addPoint(0.0d, values[0]);
        }
        int lastIndex = positions.length - 1;
        if (positions[lastIndex] < 1.0d) {
            builtSpline.addPoint(1.0d, values[lastIndex]);
        }
        // Each row stores period, shift and value, which become the offset, phase and scale
        // components that getValue reads back from the CurveFunction.
        for (int i = 0; i < splineValues.length; i++) {
            double[] row = splineValues[i];
            row[0] = built.velocity[i];
            row[1] = built.cycle[i];
            row[2] = times[i];
            builtSpline.addPoint(positions[i], values[i]);
        }
        // Values are rescaled by sum / area, where area is a trapezoid integral over the spline
        // times. Values 2 and 2 at times 0 and 1 give sum 4, area 2 and factor 2, so both become
        // 4. If all values are 0 the factor is 0/0, which is NaN.
        double sum = 0.0d;
        int sumIndex = 0;
        while (true) {
            float[] splinePoints = builtSpline.values;
            if (sumIndex >= splinePoints.length) {
                break;
            }
            sum += splinePoints[sumIndex];
            sumIndex++;
        }
        double area = 0.0d;
        int areaIndex = 1;
        while (true) {
            float[] splinePoints = builtSpline.values;
            if (areaIndex >= splinePoints.length) {
                break;
            }
            int prev = areaIndex - 1;
            float average = (splinePoints[prev] + splinePoints[areaIndex]) / 2.0f;
            double[] splineTimes = builtSpline.times;
            area = ((splineTimes[areaIndex] - splineTimes[prev]) * average) + area;
            areaIndex++;
        }
        // 按总和与面积之比缩放
        int scaleIndex = 0;
        while (true) {
            float[] splinePoints = builtSpline.values;
            if (scaleIndex >= splinePoints.length) {
                break;
            }
            splinePoints[scaleIndex] *= (float) (sum / area);
            scaleIndex++;
        }
        // slopes holds the running trapezoid integral of the scaled values, starting at 0 for the
        // first time.
        builtSpline.slopes[0] = 0.0d;
        int slopeIndex = 1;
        while (true) {
            float[] splinePoints = builtSpline.values;
            if (slopeIndex >= splinePoints.length) {
                break;
            }
            int prev = slopeIndex - 1;
            float average = (splinePoints[prev] + splinePoints[slopeIndex]) / 2.0f;
            double[] splineTimes = builtSpline.times;
            double step = splineTimes[slopeIndex] - splineTimes[prev];
            double[] slopes = builtSpline.slopes;
            slopes[slopeIndex] = (step * average) + slopes[prev];
            slopeIndex++;
        }
        // A single point gets no CurveFunction; getValue then reads that point's parameters
        // directly.
        if (positions.length > 1) {
            built.splineFunction = CurveFunction.create(0, positions, splineValues);
        } else {
            built.splineFunction = null;
        }
        CurveFunction.create(0, phases, waveValues);
    }

    public static final class CurveData {
        public CurveFunction splineFunction;
        public float[] time;
        public double[] timePosition;
        public float[] value;
        public float[] velocity;
        public float[] cycle;
        public MonotoneSpline spline;
        public double[] scratch1;
        public double[] scratch2;
    }

    public static final class CyclePoint {
        public final int position;
        public final float period;
        public final float value;
        public final float phase;
        public final float shift;

        /**
         * The argument order (position, phase, period, shift, value) differs from the field order,
         * so callers must pass phase second.
         */
        public CyclePoint(int position, float phase, float period, float shift, float value) {
            this.position = position;
            this.value = value;
            this.period = period;
            this.phase = phase;
            this.shift = shift;
        }
    }
}

/*
 * Collects keyframes in parallel, growable time and value arrays. buildSpline then sorts them by
 * time, keeps one entry per time and passes the scaled times and values to CurveFunction.create.
 * sample and toString read the result, and sample needs buildSpline to have run first, since
 * spline starts null.
 */
package unnamed;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Arrays;

/**
 * 轨道数据结构（辅助类）
 * <p>维护关键帧数组，负责排序和转换 CurveFunction</p>
 */
public abstract class KeyframeTrack {
    public String label;

    public int[] times = new int[10];
    public float[] values = new float[10];
    public int count = 0;

    public CurveFunction spline; // 插值曲线


    @Override
    public final String toString() {
        String display = label;
        NumberFormat format = new DecimalFormat("##.##");

        for (int i = 0; i<count; i++) {
            display += ("[" + times[i] + " , " + format.format(values[i]) + "] ");
        }

        return display;
    }

    /**
     * 在指定时间采样
     */
    public final float sample(float x) {
        return (float)this.spline.apply(x);
    }

    /**
     * 添加关键帧
     * <p>由子类在初始化时调用</p>
     */
    public void addKeyframe(float timeMs, int value) {
        // 扩容
        if (times.length < count + 1) {
            // Both arrays double together, so index i keeps pairing a time with its value.
            times = Arrays.copyOf(times, times.length * 2);
            values = Arrays.copyOf(values, values.length * 2);
        }

        // 填充到末尾
        times[count] = value;
        // The int argument is stored in times and the float in values, and buildSpline orders the
        // pairs by times.
        values[count] = timeMs;
        count++;
    }

    /**
     * 排序、去重并创建插值曲线
     */
    public void buildSpline(int type) {
        // 1. 检查数据是否足够
        if (count == 0) return;

        // 2. 快速排序 (按照时间 x 排序)
        int[] x = this.times;
        float[] y = this.values;

        int[] stack = new int[x.length + 10] ;

        int top = 0;
        
        stack[top++] = count - 1; // right
        stack[top++] = 0;         // left

        // Iterative Lomuto quicksort that uses the last element of each range as pivot, and every
        // swap moves the matching value too. Ranges are pushed right then left, so they pop as
        // left then right.
        while (top > 0) {
            int l = stack[--top];
            int r = stack[--top];

            if (l >= r) continue;
            
            int pivot = x[r];
            int i = l;

            for (int j = l; j < r; j++) {
                if (x[j] <= pivot) {
                    int t = x[i]; x[i] = x[j]; x[j] = t;
                    float s = y[i]; y[i] = y[j]; y[j] = s;
                    i++;
                }
            }

            int t = x[i]; x[i] = x[r]; x[r] = t;
            float s = y[i]; y[i] = y[r]; y[r] = s;

            stack[top++] = i - 1; // right
            stack[top++] = l;     // left

            stack[top++] = r;     // right
            stack[top++] = i + 1; // left
        }

        // 3. 合并（去重）
        int uniqueCount = 1;

        for (int i = 1; i < count; i++) {
            if (x[i - 1] != x[i]) {
                uniqueCount++;
            }
        }

        double[] cleanX = new double[uniqueCount];
        double[][] cleanY = new double[uniqueCount][1];

        int index = 0;

        for(int j = 0; j < count; j++) {
            // Keeps the first of each run of equal times, so times 250, 100, 100 yield two points.
            if (j > 0 && x[j] == x[j - 1]) {
                continue;
            }

            // Times are scaled by 0.01, so 250 becomes 2.5, and each y row holds one value.
            cleanX[index] = x[j] * 0.01;
            cleanY[index][0] = y[j];
            index++;
        }

        // 4. 调用静态工厂方法生成函数
        this.spline = CurveFunction.create(type, cleanX, cleanY);
    }
}

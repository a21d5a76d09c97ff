package unnamed;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.util.Comparator;
import java.util.PriorityQueue;

/**
 * Modified median-cut quantization of a bitmap's colours at 5 bits per channel: the colour box of
 * the picture is cut into cells, first by pixel count, then by pixel count times volume, and each
 * cell gives the average colour of its pixels.
 */
public final class ColorQuantizer {
    private static final int SIGBITS = 5;
    private static final int MAX_ITERATIONS = 1000;
    /**
     * Pixel counts per 15-bit colour of the last bitmap read; the cells count their pixels here.
     */
    static int[] histogram = new int[1 << 3 * SIGBITS];

    public final int width;
    public final int height;
    public final int pixelCount;
    public final int shift = 8 - SIGBITS;
    /**
     * Share of the cuts made by pixel count; the rest go by count times volume.
     */
    public final double density = 0.75d;
    private final int[] min = {255, 255, 255};
    private final int[] max = {0, 0, 0};

    public ColorQuantizer(Bitmap bitmap) {
        width = bitmap.getWidth();
        height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        int[] counts = new int[1 << 3 * SIGBITS];
        int count = 0;
        for (int pixel : pixels) {
            // Mostly transparent pixels are not part of the picture.
            if (Color.alpha(pixel) < 125) {
                continue;
            }
            int[] rgb = {Color.red(pixel), Color.green(pixel), Color.blue(pixel)};
            for (int c = 0; c < 3; c++) {
                min[c] = Math.min(min[c], rgb[c]);
                max[c] = Math.max(max[c], rgb[c]);
            }
            counts[index(rgb[0] >> shift, rgb[1] >> shift, rgb[2] >> shift)]++;
            count++;
        }
        histogram = counts;
        pixelCount = count;
    }

    /**
     * Smallest value of channel 1 (red), 2 (green) or 3 (blue), 0 to 255.
     */
    public int minOf(int channel) {
        return min[channel - 1];
    }

    public int maxOf(int channel) {
        return max[channel - 1];
    }

    static int index(int r, int g, int b) {
        return (r << 2 * SIGBITS) + (g << SIGBITS) + b;
    }

    /**
     * Cuts the head cell of the queue until it holds target cells or nothing is left to cut.
     */
    public static void splitCells(int target, PriorityQueue queue) {
        int cells = 1;
        for (int i = 0; i < MAX_ITERATIONS && !queue.isEmpty(); i++) {
            QuantizeCell cell = (QuantizeCell) queue.poll();
            if (cell.population == 0) {
                queue.offer(cell);
                continue;
            }
            QuantizeCell[] halves = cell.cut();
            queue.offer(halves[0]);
            if (halves[1] != null) {
                queue.offer(halves[1]);
                cells++;
            }
            if (cells >= target) {
                return;
            }
        }
    }

    /**
     * A box of the 5-bit colour space; its order puts the most pixels first.
     */
    public static final class QuantizeCell implements Comparable<QuantizeCell> {
        public final int[] lo;
        public final int[] hi;
        public final int unit;
        public final int population;

        public QuantizeCell(int r1, int r2, int g1, int g2, int b1, int b2, int unit, int population) {
            this.lo = new int[]{r1, g1, b1};
            this.hi = new int[]{r2, g2, b2};
            this.unit = unit;
            this.population = population;
        }

        private QuantizeCell(int[] lo, int[] hi, int unit) {
            this(lo[0], hi[0], lo[1], hi[1], lo[2], hi[2], unit, count(lo, hi));
        }

        private static int count(int[] lo, int[] hi) {
            int n = 0;
            for (int r = lo[0]; r <= hi[0]; r++) {
                for (int g = lo[1]; g <= hi[1]; g++) {
                    for (int b = lo[2]; b <= hi[2]; b++) {
                        n += histogram[index(r, g, b)];
                    }
                }
            }
            return n;
        }

        public int volume() {
            return (hi[0] - lo[0] + 1) * (hi[1] - lo[1] + 1) * (hi[2] - lo[2] + 1);
        }

        /**
         * The pixel-weighted average colour, or the box centre when it holds no pixel.
         */
        public int getColor() {
            double[] sum = new double[3];
            int n = 0;
            for (int r = lo[0]; r <= hi[0]; r++) {
                for (int g = lo[1]; g <= hi[1]; g++) {
                    for (int b = lo[2]; b <= hi[2]; b++) {
                        int h = histogram[index(r, g, b)];
                        n += h;
                        sum[0] += h * (r + 0.5d) * unit;
                        sum[1] += h * (g + 0.5d) * unit;
                        sum[2] += h * (b + 0.5d) * unit;
                    }
                }
            }
            int[] rgb = new int[3];
            for (int c = 0; c < 3; c++) {
                rgb[c] = n > 0 ? (int) (sum[c] / n) : unit * (lo[c] + hi[c] + 1) / 2;
            }
            return Color.rgb(Math.min(rgb[0], 255), Math.min(rgb[1], 255), Math.min(rgb[2], 255));
        }

        /**
         * Cuts the box across its longest side where half of its pixels lie; a single colour
         * gives the box itself and null.
         */
        QuantizeCell[] cut() {
            int axis = 0;
            for (int c = 1; c < 3; c++) {
                if (hi[c] - lo[c] > hi[axis] - lo[axis]) {
                    axis = c;
                }
            }
            if (population == 1 || hi[axis] == lo[axis]) {
                return new QuantizeCell[]{this, null};
            }
            int[] partial = new int[hi[axis] + 1];
            int total = 0;
            for (int i = lo[axis]; i <= hi[axis]; i++) {
                int[] sliceLo = lo.clone();
                int[] sliceHi = hi.clone();
                sliceLo[axis] = i;
                sliceHi[axis] = i;
                total += count(sliceLo, sliceHi);
                partial[i] = total;
            }
            for (int i = lo[axis]; i <= hi[axis]; i++) {
                if (partial[i] > total / 2) {
                    int left = i - lo[axis];
                    int right = hi[axis] - i;
                    int cut = left <= right ? Math.min(hi[axis] - 1, i + right / 2) : Math.max(lo[axis], i - 1 - left / 2);
                    // Neither half may be empty.
                    while (partial[cut] <= 0) {
                        cut++;
                    }
                    while (total - partial[cut] == 0 && cut > lo[axis] && partial[cut - 1] > 0) {
                        cut--;
                    }
                    int[] hi1 = hi.clone();
                    int[] lo2 = lo.clone();
                    hi1[axis] = cut;
                    lo2[axis] = cut + 1;
                    return new QuantizeCell[]{new QuantizeCell(lo, hi1, unit), new QuantizeCell(lo2, hi, unit)};
                }
            }
            return new QuantizeCell[]{this, null};
        }

        @Override
        public int compareTo(QuantizeCell other) {
            return Integer.compare(other.population, population);
        }
    }

    /**
     * Orders cells by pixel count times volume, largest first.
     */
    public static final class CellComparator implements Comparator<QuantizeCell> {
        @Override
        public int compare(QuantizeCell a, QuantizeCell b) {
            return Long.compare((long) b.population * b.volume(), (long) a.population * a.volume());
        }
    }

    /**
     * A kept colour with its share of the picture; the biggest share comes first.
     */
    public static final class ColorEntry implements Comparable<ColorEntry> {
        public final double share;
        public final int color;

        public ColorEntry(double share, int color) {
            this.share = share;
            this.color = color;
        }

        @Override
        public int compareTo(ColorEntry other) {
            return Double.compare(other.share, share);
        }
    }
}

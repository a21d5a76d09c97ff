/*
 * Reduces an image's pixels to at most 16 representative colour swatches by median-cut
 * quantisation. The constructor does all the work. It packs each pixel into a 15-bit RGB555 index,
 * counts the indexes in a histogram, drops colours any filter rejects, and lists the surviving
 * indexes in colorIndexes. With 16 or fewer distinct colours, each colour becomes a swatch.
 * Otherwise, ColorBox ranges over colorIndexes are split largest-volume first, and each final box
 * yields one population-weighted average swatch.
 */
package unnamed;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Iterator;
import java.util.PriorityQueue;

import unnamed.ColorPalette.ColorFilter2;
import unnamed.ColorPalette.Swatch;

public final class ColorCutQuantizer {
    /**
     * Orders boxes by descending volume, so the priority queue's head is the largest box. For
     * example, volumes 8 and 2 give 2 - 8 = -6, which puts the box of volume 8 first.
     */
    public static final Comparator<ColorBox> VOLUME_COMPARATOR = new Comparator<ColorBox>() {
        @Override
        public final int compare(final ColorBox p, final ColorBox q) {
            return q.volume() - p.volume();
        }
    };
    /**
     * Holds the RGB555 indexes whose histogram count is non-zero. It is sorted and rotated in
     * place during splitting, and each ColorBox covers a contiguous range of it.
     */
    public final int[] colorIndexes;
    /**
     * Pixel count for each of the 32768 RGB555 indexes. Entries for colours rejected by a filter
     * are set to 0.
     */
    public final int[] histogram;
    public final ColorFilter2[] filters;
    public final ArrayList<Swatch> swatches;
    /**
     * Scratch HSL buffer reused for every histogram colour, so no array is allocated per colour.
     */
    public final float[] hsl = new float[3];

    /**
     * Overwrites each entry of the caller's pixels array with its quantised index, so the array no
     * longer holds ARGB colours afterwards. Filters may be null or empty, in which case no colour
     * is dropped. An empty pixels array leaves swatches empty.
     */
    public ColorCutQuantizer(final int[] pixels, final ColorFilter2[] filters) {
        super();
        this.filters = filters;
        histogram = new int[1 << 3 * 5]; // 32768

        int x;
        for (x = 0; x < pixels.length; x++) {
            final int color = pixels[x];
            // Keeps the top 5 bits of each 8-bit channel. For example, (200, 100, 50) becomes (25,
            // 12, 6), packed as 25<<10 + 12<<5 + 6 = 25990.
            final int red = extractBits(Color.red(color), 8, 5);
            final int green = extractBits(Color.green(color), 8, 5);
            final int blue = extractBits(Color.blue(color), 8, 5);
            final int quantizedColor = (red << 2 * 5) + (green << 5) + blue;
            pixels[x] = quantizedColor;
            histogram[quantizedColor] = histogram[quantizedColor] + 1;
        }

        int distinctColorCount = 0;
        for (x = 0; x < (1 << 3 * 5); x++) {
            if (histogram[x] > 0) {
                // Expands the index back to an 8-bit colour so the filters judge its HSL. For
                // example, red bits 25 become 25<<3 = 200, and the 3 low bits lost to quantising
                // stay 0.
                final int rgb = Color.rgb(
                        extractBits((x >> 2 * 5) & (0xFF >> 3), 5, 8),
                        extractBits((x >> 5) & (0xFF >> 3), 5, 8),
                        extractBits(x & (0xFF >> 3), 5, 8));

                final float[] rgbToHsl = this.hsl;
                final ThreadLocal ARGB_TO_XYZ_TEMP_ARRAY_THREAD_LOCAL = ColorUtils.ARGB_TO_XYZ_TEMP_ARRAY_THREAD_LOCAL;
                ColorUtils.rgbToHsl(Color.red(rgb), Color.green(rgb), Color.blue(rgb), rgbToHsl);

                if (filters != null && filters.length > 0) {
                    final ColorFilter2[] filterArray = this.filters;
                    final int length = filterArray.length;

                    for (int h = 0; h < length; h++) {
                        final ColorFilter2 filter = filterArray[h];
                        // One rejecting filter is enough. Zeroing the count removes the colour
                        // from every later step.
                        if (!filter.accept(rgbToHsl)) {
                            histogram[x] = 0;
                            break;
                        }
                    }
                }
            }

            if (histogram[x] > 0) {
                distinctColorCount += 1;
            }
        }

        // Indexes are collected in ascending order, which groups them by red bits, then green,
        // then blue.
        colorIndexes = new int[distinctColorCount];
        int i = 0;
        for (x = 0; x < (1 << 3 * 5); x++) {
            if (histogram[x] > 0) {
                colorIndexes[i++] = x;
            }
        }
        // With this few colours, each one becomes its own swatch carrying its exact population,
        // and no boxes are built.
        if (distinctColorCount <= 16) {
            swatches = new ArrayList<Swatch>();
            for (i = 0; i < distinctColorCount; i++) {
                final int color = colorIndexes[i];
                swatches.add(new Swatch(Color.rgb(
                        extractBits((color >> 2 * 5) & (0xFF >> 3), 5, 8),
                        extractBits((color >> 5) & (0xFF >> 3), 5, 8),
                        extractBits(color & (0xFF >> 3), 5, 8)), histogram[color]));
            }
        } else {
            final PriorityQueue<ColorBox> priorityQueue = new PriorityQueue<ColorBox>(16, VOLUME_COMPARATOR);
            // Starts with one box spanning all distinct colours. Each pass removes the largest box
            // and offers its two halves, so the queue grows by one per pass and stops at 16.
            priorityQueue.offer(new ColorBox(0, colorIndexes.length - 1));
            while (priorityQueue.size() < 16) {
                final ColorBox colorBox = priorityQueue.poll();
                // A box holding a single colour cannot be split. Splitting therefore stops as soon
                // as the largest box has one colour, or when the queue is empty.
                if (colorBox == null || colorBox.upperIndex + 1 - colorBox.lowerIndex <= 1) {
                    break;
                }
                final ColorBox vBox = colorBox;
                if (vBox.upperIndex + 1 - vBox.lowerIndex <= 1) {
                    DebugLog.error("Can not split a box with only 1 color");
                    throw null;
                }
                // Splits along the channel with the widest range, with ties going to red, then
                // green. For example, ranges of 4 for red, 9 for green and 9 for blue choose
                // green.
                final int redLength = colorBox.maxRed - colorBox.minRed;
                final int greenLength = colorBox.maxGreen - colorBox.minGreen;
                final int blueLength = colorBox.maxBlue - colorBox.minBlue;
                // -3 splits on red, -2 on green, -1 on blue
                int splitColor;
                if (redLength >= greenLength && redLength >= blueLength) {
                    splitColor = -3;
                } else if (greenLength >= redLength && greenLength >= blueLength) {
                    splitColor = -2;
                } else {
                    splitColor = -1;
                }

                final int[] colorIndexes = this.colorIndexes;
                final int[] histogram = this.histogram;

                // Move the split channel into the top bits so sorting orders by it, then swap it back
                rotateChannels(colorIndexes, splitColor, colorBox.lowerIndex, colorBox.upperIndex);
                Arrays.sort(colorIndexes, colorBox.lowerIndex, colorBox.upperIndex + 1);
                // Rotating a second time restores the original packing, because each rotation
                // swaps two channels and a swap undoes itself.
                rotateChannels(colorIndexes, splitColor, colorBox.lowerIndex, colorBox.upperIndex);

                int count = 0;
                // Walks the sorted range, adding up populations until half of the box's pixels are
                // covered. For example, populations 1, 1, 5 and 1 (pixelCount 8, midpoint 4) reach
                // 7 at the third entry, so splitPoint becomes that index.
                final int midpoint = colorBox.pixelCount / 2;
                int splitPoint = colorBox.lowerIndex;
                while (true) {
                    if (splitPoint > colorBox.upperIndex) {
                        // No midpoint found: split at the lower index
                        splitPoint = colorBox.lowerIndex;
                        break;
                    }

                    count += histogram[colorIndexes[splitPoint]];
                    if (count >= midpoint) {
                        // Clamping to upperIndex - 1 keeps at least one colour for the new upper
                        // box. In the example above over range 0..3, min(2, 2) leaves the split at
                        // 2.
                        splitPoint = Math.min(colorBox.upperIndex - 1, splitPoint);
                        break;
                    }
                    splitPoint += 1;
                }

                // The new box takes the entries after splitPoint, and the old box is cut to end at
                // splitPoint. shrink must run so the old box's bounds, pixelCount and volume match
                // its shorter range before it is queued again.
                final ColorBox newBox = new ColorBox(splitPoint + 1, colorBox.upperIndex);
                colorBox.upperIndex = splitPoint;
                colorBox.shrink();

                priorityQueue.offer(newBox);
                priorityQueue.offer(colorBox);
            }

            // PriorityQueue iteration follows no sorted order, so the swatches are not ordered by
            // volume.
            this.swatches = new ArrayList<Swatch>(priorityQueue.size());

            final Iterator<ColorBox> iterator = priorityQueue.iterator();
            boxes:
            while (iterator.hasNext()) {
                final ColorBox colorBox = iterator.next();

                final int[] colorIndexes = this.colorIndexes;
                final int[] histogram = this.histogram;
                int redSum = 0;
                int greenSum = 0;
                int blueSum = 0;
                int totalPopulation = 0;

                for (int k = colorBox.lowerIndex; k <= colorBox.upperIndex; k++) {
                    final int color = colorIndexes[k];
                    final int population = histogram[color];

                    totalPopulation += population;
                    // Sums use the 5-bit channel values weighted by population. Each mean is
                    // widened to 8 bits only after dividing.
                    redSum += (color >> (2 * 5) & (0xFF >> 3)) * population;
                    greenSum += (color >> 5 & (0xFF >> 3)) * population;
                    blueSum += (color & (0xFF >> 3)) * population;
                }

                final float v = totalPopulation;
                // For example, red 10 with population 3 and red 20 with population 1 give 50 / 4 =
                // 12.5. This rounds to 13, which extractBits widens to 104.
                final int redMean = Math.round((float) redSum / v);
                final int greenMean = Math.round((float) greenSum / v);
                final int blueMean = Math.round((float) blueSum / v);

                final Swatch swatch = new Swatch(Color.rgb(
                        extractBits(redMean, 5, 8),
                        extractBits(greenMean, 5, 8),
                        extractBits(blueMean, 5, 8)), totalPopulation);

                // Filters run again on the averaged colour, because a mix of accepted colours can
                // itself be rejected. A rejected box yields no swatch.
                final float[] swatchHsl = swatch.getHsl();

                final ColorFilter2[] filterArray = this.filters;
                if (filterArray != null && filterArray.length > 0) {
                    for (final ColorFilter2 filter : filterArray) {
                        if (!filter.accept(swatchHsl)) {
                            continue boxes;
                        }
                    }
                }

                swatches.add(swatch);
            }
        }
    }

    /**
     * Rescales a channel value between bit widths by shifting, then masks it to destBitWidth bits.
     * Narrowing drops low bits, so 200 from 8 to 5 bits gives 25. Widening shifts left and fills
     * zeros, so 25 from 5 to 8 bits gives 200.
     */
    public static int extractBits(final int value, final int sourceBitWidth, final int destBitWidth) {
        final int bits = (destBitWidth > sourceBitWidth) ? value << (destBitWidth - sourceBitWidth) : value >> (sourceBitWidth - destBitWidth);
        return bits & ((1 << destBitWidth) - 1);
    }

    /**
     * Moves the split channel into the red position for entries startIndex..endIndex inclusive.
     * Mode -2 swaps red and green, and -1 swaps red and blue. Any other mode, including -3 for
     * red, leaves the values unchanged.
     */
    public static void rotateChannels(final int[] colorArray, final int axisMode, final int startIndex, final int endIndex) {
        if (axisMode != -2) {
            if (axisMode == -1) {
                for (int i = startIndex; i <= endIndex; i++) {
                    final int color = colorArray[i];
                    colorArray[i] = ((color & (0xFF >> 3)) << (2 * 5)) // Blue to Red
                            | ((color >> 5 & (0xFF >> 3)) << 5) // Keep Green
                            | (color >> (2 * 5) & (0xFF >> 3)); // Red to Blue
                }
            }
        } else {
            for (int i = startIndex; i <= endIndex; i++) {
                final int color = colorArray[i];
                colorArray[i] = (color & (0xFF >> 3)) // Keep Blue
                        | ((color >> 2 * 5 & (0xFF >> 3)) << 5) // Red to Green
                        | ((color >> 5 & (0xFF >> 3)) << (2 * 5)); // Green to Red
            }
        }
    }

    /**
     * Inner class covering the inclusive range lowerIndex..upperIndex of the outer colorIndexes.
     * It caches each channel's minimum and maximum and the total pixel population of that range.
     */
    public final class ColorBox {
        public final int lowerIndex;
        public int maxBlue;
        public int maxGreen;
        public int minBlue;
        public int minGreen;
        public int maxRed;
        public int minRed;
        public int pixelCount;
        public int upperIndex;

        public ColorBox(final int lowerIndex, final int upperIndex) {
            super();
            this.lowerIndex = lowerIndex;
            this.upperIndex = upperIndex;
            this.shrink();
        }

        /**
         * Recomputes the bounds and pixelCount by scanning the range, and must be called whenever
         * upperIndex changes. The extreme starting values ensure the first scanned colour replaces
         * them.
         */
        public final void shrink() {
            int minRed = 2147483647;
            int minGreen = 2147483647;
            int minBlue = 2147483647;
            int maxRed = -2147483648;
            int maxGreen = -2147483648;
            int maxBlue = -2147483648;
            int count = 0;
            final int[] colorIndexes = ColorCutQuantizer.this.colorIndexes;
            final int[] histogram = ColorCutQuantizer.this.histogram;

            for (int i = this.lowerIndex; i <= this.upperIndex; i++) {
                final int color = colorIndexes[i];
                count += histogram[color];
                final int r = color >> 10 & (0xFF >> 3);
                final int g = color >> 5 & (0xFF >> 3);
                final int b = color & (0xFF >> 3);
                if (r > maxRed) {
                    maxRed = r;
                }
                if (r < minRed) {
                    minRed = r;
                }
                if (g > maxGreen) {
                    maxGreen = g;
                }
                if (g < minGreen) {
                    minGreen = g;
                }
                if (b > maxBlue) {
                    maxBlue = b;
                }
                if (b < minBlue) {
                    minBlue = b;
                }
            }
            this.minRed = minRed;
            this.maxRed = maxRed;
            this.minGreen = minGreen;
            this.maxGreen = maxGreen;
            this.minBlue = minBlue;
            this.maxBlue = maxBlue;
            this.pixelCount = count;
        }

        /**
         * Counts the RGB555 cells in the bounding box, using inclusive ranges. For example, red
         * 0..3, green 0..0 and blue 0..1 give 4 * 1 * 2 = 8.
         */
        public final int volume() {
            return (this.maxGreen - this.minGreen + 1) * (this.maxBlue - this.minBlue + 1) * (this.maxRed - this.minRed + 1);
        }
    }
}

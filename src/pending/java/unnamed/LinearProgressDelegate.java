/*
 * Draws a linear progress indicator on a canvas whose origin sits at the centre of the bounds, so
 * x runs from -trackWidth/2 to trackWidth/2. drawIndicator sets trackWidth, trackThickness, both
 * corner radii, gapSize and drawScale, and the other methods read the values left by its last
 * call. fillTrack, drawActiveSegment and drawSegment turn colour, alpha and fractions into calls
 * to drawLinearSegment or drawRoundedLine. Those draw straight strokes, or slices of the cached
 * wave path, plus rounded end pieces. updatePath rebuilds that path when the width or wave length
 * changes, and isActive selects the active or inactive wave settings.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.Pair;

import com.google.android.material.progressindicator.LinearProgressIndicatorSpec;

/**
 * Draw delegate for the LinearProgressIndicator.
 */
public final class LinearProgressDelegate extends IndicatorDrawingDelegate<LinearProgressIndicatorSpec> {

    /**
     * Shared pair of end points; drawLinearSegment resets and moves both on each call.
     */
    public Pair<Segment, Segment> segments = new Pair<>(
            new Segment(new float[] { 0, 0 }, new float[] { 1, 0 }),
            new Segment(new float[] { 0, 0 }, new float[] { 1, 0 }));
    /**
     * Wave length in effect when drawLinearSegment last rebuilt the path; a different value
     * triggers updatePath.
     */
    public int lastWaveStep;
    public float trackWidth;
    /**
     * 1, except while hiding with spec.Ϗ == 3, where it equals fraction and squeezes segments
     * toward fraction 1.
     */
    public float drawScale;
    public float waveLength;
    public boolean isActive;
    public float trackThickness;
    /**
     * Corner radius at a track end; drawLinearSegment blends it toward segmentRadius as a segment
     * end moves away from the track end.
     */
    public float segmentInset;
    public float segmentRadius;
    /**
     * Wave height factor; drawLinearSegment multiplies it by the phase argument to get the y scale
     * of the wave.
     */
    public float gapSize;

    public LinearProgressDelegate(IndicatorSpec spec) {
        super(spec);
    }

    @Override
    public final void drawIndicator(
            Canvas canvas, Rect clipBounds, float fraction, boolean showing, boolean waitingToHide) {
        // Rebuilding only on a width change keeps the wave path and pathMeasure cached between
        // frames.
        if (trackWidth != clipBounds.width()) {
            trackWidth = clipBounds.width();
            updatePath();
        }
        float preferredHeight = getPreferredHeight();
        // Clips and translates canvas to line up with the LinearProgressIndicator centerline.
        float dy = Math.max(0, (clipBounds.height() - preferredHeight) / 2f);
        // dy pushes the band down when the bounds are taller than preferred: height 20 and
        // preferred 8 give dy 6, so the band spans top+12 to top+20.
        canvas.translate(
                clipBounds.left + clipBounds.width() / 2f,
                clipBounds.top + clipBounds.height() / 2f + dy);
        // Mirroring x when spec.Ϭ is true reverses the direction of all later drawing.
        if (spec.Ϭ) {
            canvas.scale(-1f, 1f);
        }
        float visibleWidth = trackWidth / 2f;
        float preferredHeightOver2 = preferredHeight / 2f;
        canvas.clipRect(-visibleWidth, -preferredHeightOver2, visibleWidth, preferredHeightOver2);
        // All four sizes scale linearly with fraction, so each is 0 at fraction 0.
        trackThickness = spec.Ͱ * fraction;
        segmentInset = Math.min(spec.Ͱ / 2, spec.Ͱ()) * fraction;
        gapSize = spec.ϥ * fraction;
        segmentRadius = Math.min(spec.Ͱ / 2f, spec.Ͷ()) * fraction;
        if (showing || waitingToHide) {
            if ((showing && spec.Ϳ == 2)
                    || (waitingToHide
                    && spec.Ϗ == 1)) {
                canvas.scale(1, -1);
            }
            if (showing
                    || (waitingToHide
                    && spec.Ϗ != 3)) {
                // Shifts by half the lost thickness: with Ͱ 8 and fraction 0.5 the band is 4 thick
                // and moves 2, so its edge at +4 stays in place.
                canvas.translate(0, ((1 - fraction) * spec.Ͱ) / 2);
            }
        }
        drawScale =
                (waitingToHide && spec.Ϗ == 3)
                        ? fraction
                        : 1f;
    }

    @Override
    public final void fillTrack(
            int trackColor, int trackAlpha, Canvas canvas, Paint paint) {
        trackColor = ColorBlender.blend(trackColor, trackAlpha);
        isActive = false;
        // A single square with side min(ϭ, Ͱ) is drawn near the track end, and only when that side
        // is positive and the blended colour is not transparent.
        int length = Math.min(spec.ϭ, spec.Ͱ);
        if (length > 0 && trackColor != Color.TRANSPARENT) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(trackColor);

            float halfMidGap;
            if (spec.Ϯ != null) {
                halfMidGap = spec.Ϯ + (spec.ϭ / 2f);
            } else {
                halfMidGap = trackThickness / 2f;
            }

            // x = trackWidth/2 is the right edge of the centred canvas: with trackWidth 200, Ϯ
            // null and trackThickness 4, the square is centred at x 98. Its corner is segmentInset
            // scaled by length / trackThickness.
            float[] mirrorPoint = new float[] { (trackWidth / 2f) - halfMidGap, 0 };
            Segment segment = new Segment(mirrorPoint, new float[] { 1, 0 });
            drawRoundedLine(
                    canvas,
                    paint,
                    segment,
                    length,
                    length,
                    segmentInset * length / trackThickness,
                    null,
                    0f,
                    0f,
                    0f,
                    false
            );
        }
    }

    @Override
    public final void drawActiveSegment(Canvas canvas, Paint paint, DrawingState drawingState, int alpha) {
        // inset serves as both end paddings, waveScale as the wave height factor and wavePhase as
        // the horizontal wave shift; used=true lets the wave be drawn.
        int color = ColorBlender.blend(drawingState.color, alpha);
        isActive = drawingState.isActive;
        float from = drawingState.startFraction;
        float to = drawingState.endFraction;
        int amplitude = drawingState.inset;
        float phase = drawingState.waveScale;
        float animation = drawingState.wavePhase;
        drawLinearSegment(canvas, paint, from, to, color, amplitude, amplitude, phase, animation, true);
    }

    @Override
    public final void drawSegment(Canvas canvas, Paint paint, float from, float to, int color, int alpha, int amplitude) {
        int blendedColor = ColorBlender.blend(color, alpha);
        // Phase 0 and used=false keep this segment a straight stroke.
        isActive = false;
        drawLinearSegment(canvas, paint, from, to, blendedColor, amplitude, amplitude, 0, 0, false);
    }

    @Override
    public final void updatePath() {
        wavePath.rewind();
        LinearProgressIndicatorSpec spec = (LinearProgressIndicatorSpec) this.spec;
        // Without a wave, the path is a straight line from (0,0) to (trackWidth,0).
        if (!spec.isWaveEnabled(isActive)) {
            wavePath.lineTo(trackWidth, 0f);
        } else {
            int length = isActive ? spec.activeWaveLength : spec.inactiveWaveLength;
            // The count truncates: trackWidth 200 and length 30 give 6 waves of 33.33 px each,
            // which fill the width exactly.
            int waveCount = (int) (trackWidth / length);
            waveLength = trackWidth / waveCount;

            // waveCount+1 periods are built, one more than the width needs, so a slice can slide
            // by up to one period with animationPhase. Each period spans 2 units, rising to y 1 at
            // odd x and falling back to 0 at even x.
            for (int i = 0; i <= waveCount; i++) {
                int waveStart = i * 2;
                int controlPoint1 = waveStart + 1;
                int controlPoint2 = waveStart + 2;
                wavePath.cubicTo(0.48f + waveStart, 0f, controlPoint1 - 0.48f, 1f, controlPoint1, 1f);
                wavePath.cubicTo(controlPoint1 + 0.48f, 1f, controlPoint2 - 0.48f, 0f, controlPoint2, 0f);
            }
            matrix.reset();
            // x is scaled by waveLength/2, so each 2-unit period spans waveLength. y is scaled by
            // -2 and shifted by 1, which maps 0 to 1 and 1 to -1: amplitude 1 around y 0.
            matrix.setScale(waveLength / 2f, -2f);
            matrix.postTranslate(0f, 1f);
            wavePath.transform(matrix);
        }

        // pathMeasure lets drawLinearSegment cut slices of this path by length.
        pathMeasure.setPath(wavePath, false);
    }

    /**
     * Draws the track between fractions from and to as a straight stroke or a wave slice; when the
     * segment is too short, it draws two clipped rounded pieces instead.
     */
    public final void drawLinearSegment(Canvas canvas, Paint paint, float from, float to, int color, int insets, int minGap, float phase, float animationPhase, boolean used) {
        Pair<Segment, Segment> segment = segments;
        from = MathUtils.clamp(from, 0, 1);
        to = MathUtils.clamp(to, 0, 1);

        // With drawScale 0.5, fraction 0 maps to 0.5 and 1 stays 1, so segments shrink toward the
        // end.
        float scaledFrom = MathUtils.lerp(1 - drawScale, 1, from);
        float scaledTo = MathUtils.lerp(1 - drawScale, 1, to);

        // Padding ramps in over the first 1%: insets 4 and scaledFrom 0.005 give left 2, and from
        // 0.01 on it is the full 4. right does the same for scaledTo between 0.99 and 1.
        int left = (int) (MathUtils.clamp(scaledFrom, 0, 0.01f) * insets / 0.01f);
        int right = (int) ((1 - MathUtils.clamp(scaledTo, 0.99f, 1)) * minGap / 0.01f);

        int from1 = (int) (left + scaledFrom * trackWidth);
        int to1 = (int) (scaledTo * trackWidth - right);
        float w1 = segmentInset;
        float w2 = segmentRadius;
        // The radius moves from segmentInset at a track end to segmentRadius once the segment end
        // is max(both) px away: inset 2, radius 4, width 200 and from1 2 give w1 3.
        if (w1 != w2) {
            float max = Math.max(w1, w2) / trackWidth;
            float l1 = MathUtils.clamp(from1 / trackWidth, 0, max);
            w1 = MathUtils.lerp(w1, w2, l1 / max);
            l1 = MathUtils.clamp((trackWidth - to1) / trackWidth, 0, max);
            w2 = MathUtils.lerp(segmentInset, w2, l1 / max);
        }
        // dx moves pixel positions from 0..trackWidth into the centred canvas.
        float dx = -trackWidth / 2f;
        LinearProgressIndicatorSpec spec = (LinearProgressIndicatorSpec) this.spec;
        boolean inWave = spec.isWaveEnabled(isActive) && used && phase > 0;
        float startInset = w1;
        float endInset = w2;

        if (from1 > to1) {
            return;
        }

        // The points are moved in by the radii so that end pieces of width 2*radius fit inside
        // from1..to1.
        float newStartX = from1 + startInset;
        float newEndX = to1 - endInset;
        float diameter1 = startInset * 2f;
        float diameter2 = endInset * 2f;

        paint.setColor(color);
        paint.setAntiAlias(true);
        paint.setStrokeWidth(trackThickness);

        segment.first.reset();
        segment.second.reset();
        segment.first.translate(newStartX + dx);
        segment.second.translate(newEndX + dx);
        // newEndX + w2 equals to1, and newStartX + startInset equals from1 + 2*startInset. So this
        // case is a segment at the start that is shorter than its start piece; startInset 3 and
        // to1 4 take it, with enough true.
        if (from1 == 0 && newEndX + w2 < newStartX + startInset) {
            drawRoundedLine(
                    canvas,
                    paint,
                    segment.first,
                    diameter1,
                    trackThickness,
                    startInset,
                    segment.second,
                    diameter2,
                    trackThickness,
                    w2,
                    true
            );
            return;
        }

        // Anywhere else, a segment shorter than its end piece (from1 > to1 - 2*w2) is drawn with
        // the points swapped and enough false.
        if (newStartX - startInset > newEndX - w2) {
            drawRoundedLine(
                    canvas,
                    paint,
                    segment.second,
                    diameter2,
                    trackThickness,
                    w2,
                    segment.first,
                    diameter1,
                    trackThickness,
                    startInset,
                    false
            );
            return;
        }

        paint.setStyle(Paint.Style.STROKE);
        // With round caps the stroke already rounds its ends; with butt caps, rounded pieces are
        // added below.
        paint.setStrokeCap(spec.Ͳ() ? Paint.Cap.ROUND : Paint.Cap.BUTT);
        if (!inWave) {
            float[] points = segment.first.points;
            float x1 = points[0];
            float y1 = points[1];
            float[] points2 = segment.second.points;
            float x2 = points2[0];
            float y2 = points2[1];
            canvas.drawLine(x1, y1, x2, y2, paint);
        } else {
            // Track fractions become fractions of the wave path, which works because every period
            // has the same arc length.
            float startFraction = newStartX / trackWidth;
            float endFraction = newEndX / trackWidth;

            int length = isActive ? spec.activeWaveLength : spec.inactiveWaveLength;

            if (length != lastWaveStep) {
                lastWaveStep = length;
                updatePath();
            }

            Path path = segmentPath;
            path.rewind();

            float offsetX = -trackWidth / 2f;
            LinearProgressIndicatorSpec indicatorSpec = (LinearProgressIndicatorSpec) spec;
            boolean variableWaves = indicatorSpec.isWaveEnabled(isActive);

            if (variableWaves) {
                // The path holds ratio+1 periods, so k rescales the fractions and x adds the
                // phase: ratio 6 and animationPhase 0.5 give x 1/12 and k 6/7, so a start of 0
                // becomes 1/14.
                float ratio = trackWidth / waveLength;
                float x = animationPhase / ratio;
                float k = ratio / (ratio + 1f);
                startFraction = (startFraction + x) * k;
                endFraction = (endFraction + x) * k;

                // Moving the origin back by the phase in pixels keeps the slice in place on screen
                // while the wave slides under it.
                offsetX -= waveLength * animationPhase;
            }

            PathMeasure measure = pathMeasure;

            float length1 = measure.getLength() * startFraction;
            float length2 = measure.getLength() * endFraction;

            measure.getSegment(length1, length2, path, true);

            segment.first.reset();
            // End points and tangents come from the slice ends, so the rounded pieces follow the
            // wave's direction.
            measure.getPosTan(length1, segment.first.points, segment.first.tangents);
            segment.second.reset();
            measure.getPosTan(length2, segment.second.points, segment.second.tangents);

            matrix.reset();
            matrix.setTranslate(offsetX, 0f);

            segment.first.translate(offsetX);
            segment.second.translate(offsetX);

            if (variableWaves) {
                float nComponent = gapSize * phase;

                // gapSize * phase sets the wave height; scaling the path and the end points
                // together keeps the pieces attached.
                matrix.postScale(1, nComponent);

                segment.first.scale(nComponent);
                segment.second.scale(nComponent);
            }

            path.transform(matrix);
            canvas.drawPath(path, paint);
        }

        // With butt caps, ends inside the track get a rounded piece; ends at 0 or at trackWidth
        // stay square.
        if (!spec.Ͳ()) {
            if (newStartX > 0 && w1 > 0) {
                drawRoundedLine(canvas, paint, segment.first, diameter1, trackThickness, startInset, null, 0, 0, 0f, false);
            }

            if (newEndX < trackWidth && w2 > 0) {
                drawRoundedLine(canvas, paint, segment.second, diameter2, trackThickness, endInset, null, 0, 0, 0f, false);
            }
        }
    }

    /**
     * Draws a rounded rectangle centred on segment's point and turned to its tangent. When
     * segment1 is given, the drawing is clipped to a second rounded rectangle at segment1, so two
     * short ends join into one shape.
     */
    public final void drawRoundedLine(Canvas canvas, Paint paint, Segment segment, float lineWidth, float lineHeight, float cornerSize, Segment segment1, float lineWidth1, float lineHeight1, float cornerSize1, boolean enough) {
        lineHeight = Math.min(lineHeight, trackThickness);
        RectF trackRect = new RectF(-lineWidth / 2f, -lineHeight / 2f, lineWidth / 2f, lineHeight / 2f);

        paint.setStyle(Paint.Style.FILL);
        canvas.save();
        if (segment1 != null) {
            float[] p = segment1.tangents;
            float[] startPoint = segment1.points;

            lineHeight1 = Math.min(lineHeight1, trackThickness);
            // The second corner scales with its capped height and never exceeds half its width.
            cornerSize1 = Math.min(lineWidth1 / 2f, cornerSize1 * lineHeight1 / trackThickness);
            RectF trackRect1 = new RectF();

            if (enough) {
                // Moving segment1 back by f/2 and widening it by f puts its left edge on segment's
                // left edge while its right edge stays put: with f 2, the centre shifts by 1 and
                // the width grows by 2.
                float f = startPoint[0] - cornerSize1 - (segment.points[0] - cornerSize);
                if (f > 0) {
                    segment1.translate(-f / 2f);
                    lineWidth1 += f;
                }
                // The right half is drawn square and the round rect rounds the left side.
                trackRect1.set(0f, -lineHeight / 2f, lineWidth / 2f, lineHeight / 2f);
            } else {
                // Mirror case: the right edges are aligned and the left half is drawn square.
                float f = startPoint[0] + cornerSize1 - (segment.points[0] + cornerSize);
                if (f < 0) {
                    segment1.translate(-f / 2f);
                    lineWidth1 -= f;
                }
                trackRect1.set(-lineWidth / 2f, -lineHeight / 2f, 0f, lineHeight / 2f);
            }

            RectF trackRect2 = new RectF(-lineWidth1 / 2f, -lineHeight1 / 2f, lineWidth1 / 2f, lineHeight1 / 2f);

            // The clip is placed in segment1's frame and the transform is then undone, so the clip
            // stays while drawing moves to segment's frame.
            canvas.translate(startPoint[0], startPoint[1]);
            canvas.rotate(getAngle(p));
            Path path = new Path();
            path.addRoundRect(trackRect2, cornerSize1, cornerSize1, Path.Direction.CCW);
            canvas.clipPath(path);
            canvas.rotate(-getAngle(p));
            canvas.translate(-startPoint[0], -startPoint[1]);

            startPoint = segment.points;
            canvas.translate(startPoint[0], startPoint[1]);
            canvas.rotate(getAngle(segment.tangents));
            canvas.drawRect(trackRect1, paint);
            canvas.drawRoundRect(trackRect, cornerSize, cornerSize, paint);
        } else {
            float[] startPoint = segment.points;
            canvas.translate(startPoint[0], startPoint[1]);
            canvas.rotate(getAngle(segment.tangents));
            canvas.drawRoundRect(trackRect, cornerSize, cornerSize, paint);
        }

        // restore drops the clip and the transforms made since save.
        canvas.restore();
    }
}

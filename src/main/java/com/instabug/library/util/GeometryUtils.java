/*
 * Static 2D geometry helpers, keeping no state: path sampling, distances, angles, cross and dot
 * products, polar conversion and rotation. Points come as PointF or as two-element arrays holding
 * {x, y}. pointLineDistance copies PointF values into double arrays and passes them to
 * pointLineDistanceArray, which divides a crossProduct by a distance. polarToPoint fills a new
 * point through fillPolarPoint, and rotatePoint uses the same degree-to-radian step with cos
 * feeding x and sin feeding y.
 */
package com.instabug.library.util;

import android.annotation.SuppressLint;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

public class GeometryUtils {

    @SuppressLint("ERADICATE_PARAMETER_NOT_NULLABLE")
    public static List<PointF> samplePath(Path path) {
        List<PointF> points = new ArrayList<>();
        // PathMeasure starts on the path's first contour and getLength reports that contour only,
        // so later contours are not sampled.
        PathMeasure pm = new PathMeasure(path, false);

        // coordinates will be here
        float length = pm.getLength();
        float[] aCoordinates = new float[2];

        // Samples at each whole distance below the length: a length of 3.5 gives points at 0, 1, 2
        // and 3, a length of 3.0 leaves out the end point, and a zero-length path gives an empty
        // list.
        for (int i = 0; i < length; i++) {
            // get point from the path
            pm.getPosTan(i, aCoordinates, null);
            points.add(new PointF(aCoordinates[0], aCoordinates[1]));
        }

        return points;
    }

    public static void drawLine(Canvas canvas, PointF start, PointF end, Paint paint) {
        canvas.drawLine(start.x, start.y, end.x, end.y, paint);
    }

    public static PointF midpoint(PointF p1, PointF p2) {
        PointF mid = new PointF();
        mid.x = (p1.x + p2.x) / 2f;
        mid.y = (p1.y + p2.y) / 2f;
        return mid;
    }

    /**
     * Angle in degrees of the direction from the second point to the first, in (-180, 180]: (1,0)
     * and (0,0) give 0, while (0,0) and (1,0) give 180.
     */
    public static float angleBetween(float x1, float y1, float x2, float y2) {
        return (float) Math.toDegrees(Math.atan2(y1 - y2, x1 - x2));
    }

    public static double distance(double[] p1, double[] p2) {
        return Math.sqrt((p1[0] - p2[0]) * (p1[0] - p2[0]) + (p1[1] - p2[1]) * (p1[1] - p2[1]));
    }

    /**
     * Both vectors start at origin; the result is zero when the three points are collinear, e.g.
     * origin (0,0), p2 (1,0), p3 (0,1) gives 1*1 - 0*0 = 1.
     */
    public static double crossProduct(double[] origin, double[] p2, double[] p3){
        double vectorX1 = p2[0] - origin[0];
        double vectorX2 = p3[0] - origin[0];
        double vectorY1 = p2[1] - origin[1];
        double vectorY2 = p3[1] - origin[1];
        return (vectorX1 * vectorY2 - vectorY1 * vectorX2);
    }

    /**
     * Unlike crossProduct, the second vector runs from p2 to p3, so the sign shows whether p3
     * continues ahead of the origin-to-p2 direction (positive) or turns back (negative); (0,0),
     * (1,0), (2,0) gives 1.
     */
    public static double dotProduct(double[] origin, double[] p2, double[] p3){
        double vectorX1 = p2[0] - origin[0];
        double vectorX2 = p3[0] - p2[0];
        double vectorY1 = p2[1] - origin[1];
        double vectorY2 = p3[1] - p2[1];
        return ((vectorX1 * vectorX2) + (vectorY1 * vectorY2));
    }

    public static float floatDistance(float[] p1,float[] p2) {
        // The differences are widened to double before squaring, and only the root is cast back to
        // float.
        double dx = p1[0] - p2[0];
        double dy = p1[1] - p2[1];
        return (float)Math.sqrt(dx * dx + dy * dy);

    }

    public static float pointDistance(PointF p1,PointF p2) {
        return (float)Math.sqrt((p1.x - p2.x) * (p1.x - p2.x) + (p1.y - p2.y) * (p1.y - p2.y));

    }

    public static double pointLineDistanceArray(double[] point, double[] lineStart, double[] lineEnd) {
        // Parallelogram area over base length gives the perpendicular distance to the infinite
        // line: point (1,1), line (0,0)-(2,0) gives |(-1)(-1) - (-1)(1)| / 2 = 1; equal line ends
        // give 0/0, which is NaN.
        return Math.abs(crossProduct(point, lineStart, lineEnd) / distance(lineStart, lineEnd));
    }

    public static double pointLineDistance(PointF point, PointF lineStart, PointF lineEnd) {
        // Float coordinates are widened into double arrays to reuse the array-based helpers.
        double[] pointArr = new double[2];
        pointArr[0] = point.x;
        pointArr[1] = point.y;

        double[] lineStartArr = new double[2];
        lineStartArr[0] = lineStart.x;
        lineStartArr[1] = lineStart.y;

        double[] lineEndArr = new double[2];
        lineEndArr[0] = lineEnd.x;
        lineEndArr[1] = lineEnd.y;

        return pointLineDistanceArray(pointArr, lineStartArr, lineEndArr);
    }

    /**
     * Convert polar coordinates to cartesian coordinates
     * @param distanceToPole Distance from pole/center of coordinate system
     * @param angle Angle in the coordinate system. Degrees. 0 == 360 == PositiveXAxis
     * @param center Center of coordinate system
     * @return Converted point
     */
    public static PointF polarToPoint(float distanceToPole, float angle, PointF center) {
        PointF point = new PointF();
        // The result goes into a freshly allocated point, so callers get no shared instance.
        fillPolarPoint(distanceToPole, angle, center, point);
        return point;
    }

    /**
     * Convert polar coordinates to cartesian coordinates
     * @param distanceToPole Distance from pole/center of coordinate system
     * @param angle Angle in the coordinate system. Degrees. 0 == 360 == PositiveXAxis
     * @param center Center of coordinate system
     * @param point Result will be stored in this point
     */
    public static void fillPolarPoint(float distanceToPole, float angle, PointF center, PointF point) {
        // The angle grows from +x toward +y; on a screen canvas, where y points down, larger
        // angles turn clockwise. Distance 10, angle 90, center (5,5) gives about (5,15).
        double rad = angle * Math.PI / 180;
        point.x = (float)(distanceToPole * Math.cos(rad)) + center.x;
        point.y = (float)(distanceToPole * Math.sin(rad)) + center.y;
    }

    // Conversion to Degrees
    public static float toDegrees(float radians) {
        // PI gives 180.
        return (float) (radians * 180.0f / Math.PI);
    }

    public static float toRadians(float degrees) {
        return (float) (degrees * (Math.PI / 180));
    }

    /**
     * Rotates point about the center by angle degrees, writing the result into the passed point
     * and returning that same object; center (0,0), angle 90 turns (1,0) into about (0,1).
     */
    public static PointF rotatePoint(float centerX, float centerY, float angle, PointF point) {
        double rad = angle * Math.PI / 180;
        double sin = Math.sin(rad);
        double cos = Math.cos(rad);
        // offsets are taken before the point is overwritten
        double dx = point.x - centerX;
        double dy = point.y - centerY;
        point.x = (float)(cos*dx - sin*dy) + centerX;
        point.y = (float)(sin*dx + cos*dy) + centerY;
        return point;
    }
}

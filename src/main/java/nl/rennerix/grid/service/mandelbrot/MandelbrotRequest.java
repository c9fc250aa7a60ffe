/*
 * Holds every parameter one render needs. The fields are set only by the constructor. HugeCalc
 * fills them from client.properties and passes the request through Madem serialization to the
 * Mandelbrot service.
 */
package nl.rennerix.grid.service.mandelbrot;

import nl.rennerix.grid.generic.Request;

/**
 * Asks the Mandelbrot service for a view of width x height pixels on
 * [minx,miny]-[maxx,maxy], coloured by the given RGB colorpeaks.
 * 
 */
public class MandelbrotRequest extends Request {

	private int width, height;
	private double minx, miny, maxx, maxy;
	private int iterations;
	/**
	 * Each row is one r,g,b triple, as parseColorPeaks builds it. The array reference is stored as
	 * given, so later changes by the caller show through getColorpeaks.
	 */
	private int colorpeaks[][];

	public MandelbrotRequest(int width, int height, double minx, double miny,
			double maxx, double maxy, int iterations, int[][] colorpeaks) {
		this.width = width;
		this.height = height;
		this.minx = minx;
		this.miny = miny;
		this.maxx = maxx;
		this.maxy = maxy;
		this.iterations = iterations;
		this.colorpeaks = colorpeaks;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}

	public double getMinx() {
		return minx;
	}

	public double getMiny() {
		return miny;
	}

	public double getMaxx() {
		return maxx;
	}

	public double getMaxy() {
		return maxy;
	}

	public int getIterations() {
		return iterations;
	}

	public int[][] getColorpeaks() {
		return colorpeaks;
	}
}

/*
 * Carries the rendered image back. HugeCalc reads pixels row by row with scan width equal to
 * width.
 */
package nl.rennerix.grid.service.mandelbrot;

import nl.rennerix.grid.generic.Reply;

/**
 * The Mandelbrot service's result: width x height ARGB pixels.
 * 
 */
public class MandelbrotReply extends Reply {

	private int width, height;
	private int pixels[];

	public MandelbrotReply(int width, int height, int[] pixels) {
		this.width = width;
		this.height = height;
		this.pixels = pixels;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}

	public int[] getPixels() {
		return pixels;
	}
}

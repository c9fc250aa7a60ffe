package nl.rennerix.grid.service.mandelbrot;

import org.apache.log4j.Logger;

/**
 * "Core" rendering class that calculates a view on a fractal to a certain
 * number of iterations to get a "bitmap". The "colorpeaks" parameter contains
 * a set of RGB color triples, which will result in a color table of smooth
 * blended colors between the main colors in the array of colorpeaks.
 * 
 */
public class MandelbrotGenerator {

	private int coltable[];
	private int width, height;
	private Complex mu, z, z0;
	private int iterations;
	double minx, maxx, miny, maxy;
	double factorp, factorq;
	private int pixels[];
	private int colorpeaks[][];
	private final int maxcolors = 10000;

	// log4j
	Logger logger = Logger
			.getLogger(nl.rennerix.grid.generic.Service.class);

	/**
	 * creates a new MandelbrotGenerator
	 */
	public MandelbrotGenerator() {
		// One extra slot, because a point that never escapes gives index (iterations * maxcolors)
		// / iterations = maxcolors.
		coltable = new int[maxcolors + 1];
	}

	/**
	 * Function that calculates the color table (= color palette) based on a set
	 * of colorpeaks that the user defines. The color table is a set of
	 * maxcolors numbers, computed in advance.
	 * Remember each integer value in the color table represents an RGB value.
	 * 
	 * @param colorpeaks
	 *            user-defined array of 3-valued int (RGB) values
	 */
	public void defineColorTable(int[][] colorpeaks) {

		int i;

		logger
				.info("Mandelbrot Generator (core) builds color table...");

		// calculate colors for the space between colorpeaks
		for (i = 0; i < colorpeaks.length - 1; i++) {
			// The peaks split the table into equal segments that share endpoints; with 3 peaks
			// these are 0..5000 and 5000..10000. Fewer than 2 peaks leave the table unchanged.
			definePalette(i * maxcolors / (colorpeaks.length - 1), (i + 1)
					* maxcolors / (colorpeaks.length - 1), colorpeaks[i][0],
					colorpeaks[i][1], colorpeaks[i][2], colorpeaks[i + 1][0],
					colorpeaks[i + 1][1], colorpeaks[i + 1][2]);
		}

	}

	/**
	 * Function that performs the calculation of the actual mandelbrot set
	 * between minx,miny and maxx,maxy.
	 * 
	 * @param width
	 *            int, width of the bitmap.
	 * @param height
	 *            int, height of the bitmap.
	 * @param minx
	 *            double
	 * @param miny
	 *            double
	 * @param maxx
	 *            double
	 * @param maxy
	 *            double
	 * @param iterations
	 *            int, number of iterations to compute.
	 * @return int[], pixel values of the rendered bitmap.
	 */
	public int[] getMandelbrotPixels(int width, int height, double minx,
			double miny, double maxx, double maxy, int iterations) {

		this.width = width;
		this.height = height;
		this.minx = minx;
		this.miny = miny;
		this.maxx = maxx;
		this.maxy = maxy;
		this.pixels = new int[(width * height) + 1];

		logger.info(
			"Mandelbrot Generator (core) builds mandelbrot [" + minx + ","
						+ miny + "," + maxx + "," + maxy + "] " + width + "x"
						+ height);

		z = new Complex(0.0, 0.0);
		mu = new Complex(0.0, 0.0);
		z0 = new Complex(0.0, 0.0);
		this.iterations = iterations;
		// Plane distance per pixel; for example, a range of -2..1 over 800 columns gives 0.00375.
		factorp = (this.maxx - this.minx) / width;
		factorq = (this.maxy - this.miny) / height;

		doIT();

		logger.info("Mandelbrot calculation done.");

		return pixels;

	}

	/**
	 * Private function that actually computes the mandelbrot "set".
	 */
	private void doIT() {

		double x, y;
		int i, t, r;

		t = r = 0;

		// Floating-point stepping can yield one row or column more than height or width, so the
		// check before each store keeps writes below width * height.
		for (y = miny; y < maxy; y += factorq) {
			t = r * width;
			for (x = minx; x < maxx; x += factorp) {
				// z is shared across pixels, so it is reset to z0 before each point.
				z.re = z0.re;
				z.im = z0.im;
				mu.re = x;
				mu.im = y;

				i = 0;
				while (((((z.im * z.im) + (z.re * z.re)) < 4.0) && (i < iterations)
						)) {
					Complex.msqr(z);
					Complex.madd(z, mu);
					i++; // count the iterations
				}
				if (t < width * height) {
					// Scales i from 0..iterations onto 0..maxcolors; for example, i = 250 of 500
					// gives index 5000. iterations must be positive, and i * maxcolors must fit in
					// an int.
					pixels[t] = coltable[(i * maxcolors) / iterations];
				}
				t++;
			}
			r++;
		}

	}

	/**
	 * Private function that defines a palette of colors, displaying a smooth
	 * transition between two user-specified colors.
	 * 
	 * @param s
	 *            int, start offset
	 * @param e
	 *            int, stop offset
	 * @param r1
	 *            int, red color component start
	 * @param g1
	 *            int, green color component start
	 * @param b1
	 *            int, blue color component start
	 * @param r2
	 *            int, red color component end
	 * @param g2
	 *            int, green color component end
	 * @param b2
	 *            int, blue color component end
	 */
	private void definePalette(int s, int e, int r1, int g1, int b1, int r2,
			int g2, int b2) {
		int i;
		float k;
		for (i = 0; i <= e - s; i++) {
			k = ((float) i / (e - s));
			// Each component must stay within 0..255, or it spills into the neighbouring byte.
			coltable[s + i] = -16777216 + // alpha, fully opaque
					(((int) (r1 + (r2 - r1) * k)) << 16)
					+ // R-value
					(((int) (g1 + (g2 - g1) * k)) << 8)
					+ // G-value
					((int) (b1 + (b2 - b1) * k)); // B-value
		}
	}
}

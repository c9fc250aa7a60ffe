package nl.rennerix.grid.service.mandelbrot;

/**
 * Mutable complex number; msqr and madd change their first argument in place.
 * 
 */
public class Complex {

	public double re, im;

	public Complex(double re, double im) {
		this.re = re;
		this.im = im;
	}

	/**
	 * z = z * z
	 */
	public static void msqr(Complex z) {
		// Keep the new real part in a local, because the next line still needs the old z.re.
		double re = z.re * z.re - z.im * z.im;
		z.im = 2 * z.re * z.im;
		z.re = re;
	}

	/**
	 * z = z + w
	 */
	public static void madd(Complex z, Complex w) {
		z.re += w.re;
		z.im += w.im;
	}
}

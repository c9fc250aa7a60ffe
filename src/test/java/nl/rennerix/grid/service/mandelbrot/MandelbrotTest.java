package nl.rennerix.grid.service.mandelbrot;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import nl.rennerix.grid.generic.Madem;

import org.junit.Test;

public class MandelbrotTest {

	@Test
	public void performRendersRequestThroughMadem() {
		// x = 0 stays in the set; x = 1 escapes after 2 of 10 iterations
		int[][] peaks = { { 0, 0, 0 }, { 250, 125, 50 } };
		MandelbrotRequest req = new MandelbrotRequest(2, 1, 0.0, 0.0, 2.0, 1.0, 10, peaks);
		MandelbrotReply reply = (MandelbrotReply) Madem.object(new Mandelbrot().perform(Madem.base64(req)));
		assertEquals(2, reply.getWidth());
		assertEquals(1, reply.getHeight());
		// inside: last colour table entry, the last peak; escape: 2/10 of the way between the peaks
		assertEquals(0xFFFA7D32, reply.getPixels()[0]);
		// 0x32190A is 50,25,10: 2/10 of 250,125,50, because the first peak is black.
		assertEquals(0xFF32190A, reply.getPixels()[1]);
	}

	@Test
	public void complexSquaresAndAddsInPlace() {
		Complex z = new Complex(1.0, 2.0);
		Complex.msqr(z);
		// (1+2i)^2 = 1 - 4 + 4i. The results are small integers, so a delta of 0.0 holds.
		assertArrayEquals(new double[] { -3.0, 4.0 }, new double[] { z.re, z.im }, 0.0);
		Complex.madd(z, new Complex(0.5, -1.0));
		assertArrayEquals(new double[] { -2.5, 3.0 }, new double[] { z.re, z.im }, 0.0);
	}
}

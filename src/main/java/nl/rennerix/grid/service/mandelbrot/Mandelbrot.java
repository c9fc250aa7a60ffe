/*
 * Serves each perform call by turning the input string into a MandelbrotRequest, rendering it with
 * one reused generator, and returning the encoded reply.
 */
package nl.rennerix.grid.service.mandelbrot;

import nl.rennerix.grid.generic.Madem;
import nl.rennerix.grid.generic.Service;

public class Mandelbrot extends Service {

	MandelbrotGenerator generator;

	public Mandelbrot() {
		generator = new MandelbrotGenerator();
	}

	public String perform(String inputobjasb64) {
		MandelbrotRequest req = (MandelbrotRequest) Madem.object(inputobjasb64);

		// build colors
		generator.defineColorTable(req.getColorpeaks());
		// Rendering reads the color table just rebuilt from this request's peaks, so that step
		// must come first.
		int pixels[] = generator.getMandelbrotPixels(req.getWidth(), req.getHeight(), req.getMinx(), req.getMiny(),
				req.getMaxx(), req.getMaxy(), req.getIterations());

		return Madem.base64(new MandelbrotReply(req.getWidth(), req.getHeight(), pixels));

	}

}

/*
 * Renders one Mandelbrot view locally and saves it as a PNG. PropertyManager.init runs first, so
 * the getters read the loaded client.properties. The request is serialized with Madem.base64 and
 * handed straight to Mandelbrot.perform, so it takes the same serialized path a grid job would.
 * The reply is read back with Madem.object, and its pixels are then copied into an image that is
 * written to disk.
 */
package nl.rennerix.grid.client;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import nl.rennerix.grid.generic.Madem;
import nl.rennerix.grid.service.mandelbrot.Mandelbrot;
import nl.rennerix.grid.service.mandelbrot.MandelbrotReply;
import nl.rennerix.grid.service.mandelbrot.MandelbrotRequest;

import org.apache.log4j.Logger;

/**
 * Starts the client: renders the mandelbrot that client.properties describes
 * through the Mandelbrot service and saves it as a PNG (args[0], or hugecalc.png).
 */
public class HugeCalc {

    public static Logger logger = Logger.getLogger(HugeCalc.class);

    public static void main(String[] args) throws Exception {
        PropertyManager.init();
        MandelbrotRequest request = new MandelbrotRequest(PropertyManager.getHugeCalcWitdh(),
                PropertyManager.getHugeCalcHeight(), PropertyManager.getHugeCalcMinx(),
                PropertyManager.getHugeCalcMiny(), PropertyManager.getHugeCalcMaxx(),
                PropertyManager.getHugeCalcMaxy(), PropertyManager.getHugeCalcInterations(),
                parseColorPeaks(PropertyManager.getColorPeaks()));
        // Madem.object returns null on data it cannot read, as MademTest shows. In that case the
        // cast succeeds but reply.getWidth() below throws a NullPointerException.
        MandelbrotReply reply = (MandelbrotReply) Madem.object(new Mandelbrot().perform(Madem.base64(request)));

        BufferedImage image = new BufferedImage(reply.getWidth(), reply.getHeight(), BufferedImage.TYPE_INT_RGB);
        // A scansize of width means the pixels are read row by row, so the array must hold at
        // least width*height values. TYPE_INT_RGB ignores the alpha byte.
        image.setRGB(0, 0, reply.getWidth(), reply.getHeight(), reply.getPixels(), 0, reply.getWidth());
        File file = new File(args.length > 0 ? args[0] : "hugecalc.png");
        ImageIO.write(image, "png", file);
        logger.info("Saved " + file);
    }

    /**
     * Parses colorpeaks written "r,g,b;r,g,b;..." into RGB triples.
     */
    static int[][] parseColorPeaks(String colorpeaks) {
        // "0,0,0; 250,125,50" splits into two peaks and gives {{0,0,0},{250,125,50}}. A peak with
        // fewer than three parts throws ArrayIndexOutOfBoundsException, and any parts after the
        // third are ignored.
        String[] peaks = colorpeaks.split(";");
        int[][] result = new int[peaks.length][3];
        for (int i = 0; i < peaks.length; i++) {
            String[] rgb = peaks[i].split(",");
            for (int j = 0; j < 3; j++) {
                // trim lets spaces sit around the commas and semicolons. Text that is not a number
                // throws NumberFormatException.
                result[i][j] = Integer.parseInt(rgb[j].trim());
            }
        }
        return result;
    }
}

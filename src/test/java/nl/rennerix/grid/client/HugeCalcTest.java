/*
 * Runs the client end to end against the real client.properties. It passes a temporary file as
 * args[0] and checks that the saved PNG has the configured width and height.
 */
package nl.rennerix.grid.client;

import static org.junit.Assert.assertEquals;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import org.junit.Test;

public class HugeCalcTest {

    @Test
    public void mainWritesThePngThatClientPropertiesDescribes() throws Exception {
        File png = File.createTempFile("hugecalc", ".png");
        png.deleteOnExit();
        HugeCalc.main(new String[] { png.getPath() });
        BufferedImage image = ImageIO.read(png);
        assertEquals(PropertyManager.getHugeCalcWitdh(), image.getWidth());
        assertEquals(PropertyManager.getHugeCalcHeight(), image.getHeight());
    }
}

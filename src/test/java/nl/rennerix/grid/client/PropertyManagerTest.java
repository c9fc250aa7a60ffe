/*
 * Points PropertyManager at a temporary properties file and checks that it parses ints, doubles
 * and booleans, and that a key missing from the file gives null.
 */
package nl.rennerix.grid.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

public class PropertyManagerTest {

    @Test
    public void readsTypedValuesAndGivesNullForMissingKey() throws Exception {
        File file = File.createTempFile("client", ".properties");
        file.deleteOnExit();
        // " 640 " has spaces around it, "True" is capitalized, and colorpeaks is left out. These
        // three cases test trimming, boolean parsing and the missing-key result.
        Files.write(file.toPath(), "hugecalc_width= 640 \nhugecalc_minx=-2.5\nbroker_drawinfo=True\n".getBytes());
        String saved = PropertyManager.filename;
        try {
            PropertyManager.filename = file.getPath();
            PropertyManager.init();
            assertEquals(640, PropertyManager.getHugeCalcWitdh());
            assertEquals(-2.5, PropertyManager.getHugeCalcMinx(), 0.0);
            assertTrue(PropertyManager.getBrokerDrawInfo());
            assertNull(PropertyManager.getColorPeaks());
        } finally {
            // filename is static, so it is restored here. Without this, later tests such as
            // HugeCalcTest would read the temporary file.
            PropertyManager.filename = saved;
        }
    }
}

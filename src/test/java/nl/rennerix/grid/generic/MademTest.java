/*
 * Checks that Madem.object returns null instead of throwing, both for bytes it cannot read and for
 * a plain ArrayList.
 */
package nl.rennerix.grid.generic;

import static org.junit.Assert.assertNull;

import org.junit.Test;

public class MademTest {

	@Test
	public void corruptDataGivesNull() {
		assertNull(Madem.object(new Base64().encode("not zipped".getBytes())));
	}

	@Test
	public void nonGridClassIsNotReadBack() {
		assertNull(Madem.object(Madem.base64(new java.util.ArrayList<String>())));
	}
}

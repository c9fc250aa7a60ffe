package nl.rennerix.grid.generic;

import static org.junit.Assert.assertNull;

import org.junit.Test;

public class MademTest {

	@Test
	public void corruptDataGivesNull() {
		assertNull(Madem.object(new Base64().encode("not zipped".getBytes())));
	}
}

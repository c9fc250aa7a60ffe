package nl.rennerix.grid.generic;

/**
 * Base64 encoder and decoder used by Madem, handing the work to java.util.Base64.
 * 
 */
public class Base64 {

	/**
	 * Standard alphabet with padding. Decoding malformed text throws IllegalArgumentException.
	 */
	public String encode(byte[] b) {
		return java.util.Base64.getEncoder().encodeToString(b);
	}

	public byte[] decode(String s) {
		return java.util.Base64.getDecoder().decode(s);
	}
}

package nl.rennerix.grid.generic;

/**
 * Abstract class which has to be extended in order to perform services
 * 
 */
public abstract class Service {

	// The implementor is free in choosing a protocol which matches the current service.

	public abstract String perform (String base64request);
}

package nl.rennerix.grid.generic;

import java.io.Serializable;

/**
 * Serializable base class for results
 * 
 */
public class Reply implements Serializable {
}

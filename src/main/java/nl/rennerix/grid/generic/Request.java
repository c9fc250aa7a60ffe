package nl.rennerix.grid.generic;

import java.io.Serializable;

/**
 * Serializable base class for additional request information
 * 
 */
public class Request implements Serializable {
}

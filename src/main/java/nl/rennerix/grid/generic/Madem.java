/*
 * Turns any object into a zip archive whose one entry holds its Java serialization, and back
 * again, with Base64 string variants for text transport. Each failure is logged as fatal and gives
 * a null result rather than an exception. Reading checks every class descriptor by name before
 * resolving it.
 */
package nl.rennerix.grid.generic;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;
import java.io.StreamCorruptedException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import org.apache.log4j.Logger;

/**
 * 
 * Converts objects to zipped, serialized byte arrays and Base64 strings and back.
 * Only nl.rennerix.grid classes, primitive arrays and strings are read back.
 * 
 */
public class Madem {
	static Base64 base64 = new Base64();				// setup encoder.
	/**
	 * Output from this class is logged under the Service category.
	 */
	static Logger logger = Logger.getLogger(Service.class);
	
    public static byte[] object2ByteArray(Object o) {
        byte[] b = null;
        try {
            // Input is object, output is zipped byte array
            ByteArrayOutputStream bout = new ByteArrayOutputStream();
            ZipOutputStream zipped = new ZipOutputStream(bout);
            // Only one entry is written, and byteArray2Object reads whatever entry comes first, so
            // the entry name itself is never checked.
            zipped.putNextEntry(new ZipEntry("default"));
            ObjectOutputStream out = new ObjectOutputStream(zipped);
            out.writeObject(o);
            // Closing the object stream also closes the zip stream, which writes the archive
            // trailer into bout, so toByteArray must come after this.
            out.close();
            bout.close();
            b = bout.toByteArray();
            logger.debug("did object2ByteArray (" + o.getClass().getName() + " size," + b.length + " bytes)");
        } catch (IOException e) {
            logger.fatal(e);
        }
        return b;
    }

    public static Object byteArray2Object(byte[] b) {
        Object object = null;
        try {
            // Input is zipped data, output is object
            ZipInputStream zippedin = new ZipInputStream(new ByteArrayInputStream(b));
            zippedin.getNextEntry();
            ObjectInputStream in = new ObjectInputStream(zippedin) {
                protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
                    // The whole name must match. "[I" and "[[D" pass as primitive arrays, and
                    // "nl.rennerix.grid.generic.Reply" or "[Lnl.rennerix.grid.generic.Reply;" pass
                    // as grid classes. "[Ljava.lang.String;" and "java.util.HashMap" are rejected.
                    // Plain String values are stored as string records without a class descriptor,
                    // so they never reach this check.
                    if (!desc.getName().matches("\\[+[ZBCSIJFD]|(\\[+L)?nl\\.rennerix\\.grid\\..+")) {
                        throw new InvalidClassException(desc.getName(), "not a grid class");
                    }
                    return super.resolveClass(desc);
                }
            };
            // A rejected class throws InvalidClassException, which is an IOException, so the
            // caller gets null.
            object = in.readObject();
            in.close();
            logger.debug("did byteArray2Object (" + object.getClass().getName() + ")");
        } catch (StreamCorruptedException e) {
            logger.fatal(e);
        } catch (IOException e) {
            logger.fatal(e);
        } catch (ClassNotFoundException e) {
            logger.fatal(e);
        }
        return object;
    }
    
	public static String base64(Object o) {
		return base64.encode(object2ByteArray(o));
	}

	public static Object object(String base64str) {
		// Reverses base64 by decoding the text with the shared encoder, then unzipping and
		// deserializing it under the same class check.
		return byteArray2Object(base64.decode(base64str));
	}
}

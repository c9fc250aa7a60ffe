/*
 * Loads key/value settings from a properties file in the working directory into shared static
 * state and exposes typed getters for named settings. init must run before any getter. Before
 * that, properties is null, so getProp catches the resulting exception, logs it and returns null.
 * Every typed getter parses the trimmed string from getProp. A missing key therefore makes the
 * int, double and boolean getters throw instead of returning a default.
 */
package nl.rennerix.grid.client;

import java.util.Properties;

import org.apache.log4j.Logger;

public class PropertyManager {

    public static String filename = "client.properties";

    public static Properties properties;

    public static Logger logger = Logger.getLogger(PropertyManager.class);

    public static void init() {
        try {
            properties = new Properties();
            // The file name is relative, so it resolves against the process working directory.
            // properties is assigned before load, so after a failed load it is an empty or partly
            // filled object rather than null.
            properties.load(new java.io.FileInputStream(new java.io.File(filename)));
        } catch (Exception e){
            logger.error("Cannot load property file:" + filename);
        }
    }

    public static String getProp(String key){
        try {
            String result = properties.getProperty(key);
            logger.debug(key);
            // A missing key gives null here, and the NullPointerException is caught below, which
            // turns it into a logged error and a null result. Trimming lets values such as "800 "
            // parse as 800.
            return result.trim();
        } catch (Exception e){
            logger.error("Cannot find property '"+key+"', check your properties file.");
            return null;
        }
    }

    public static int getPropAsInt(String key){
        return Integer.parseInt(getProp(key));
    }

    public static double getPropAsDouble(String key){
        return Double.parseDouble(getProp(key));
    }

    public static boolean getPropAsBoolean(String key){
        // The match ignores case, so "true" and "True" give true, while any other text such as
        // "yes" gives false.
        return getProp(key).toUpperCase().equals("TRUE");
    }

    public static int getHugeCalcWitdh(){
       return getPropAsInt("hugecalc_width");
    }

    public static int getHugeCalcHeight(){
       return getPropAsInt("hugecalc_height");
    }

    public static double getHugeCalcMinx(){
       return getPropAsDouble("hugecalc_minx");
    }

    public static double getHugeCalcMaxx(){
       return getPropAsDouble("hugecalc_maxx");
    }

    public static double getHugeCalcMiny(){
       return getPropAsDouble("hugecalc_miny");
    }

    public static double getHugeCalcMaxy(){
       return getPropAsDouble("hugecalc_maxy");
    }

    public static int getHugeCalcInterations(){
       return getPropAsInt("hugecalc_iterations");
    }

    public static String getGateClientClass(){
       return getProp("gateclient_class");
    }

    public static boolean getBrokerDrawInfo(){
       return getPropAsBoolean("broker_drawinfo");
    }

    public static int getViewerWidth(){
       return getPropAsInt("viewer_width");
    }

    public static int getViewerHeight(){
       return getPropAsInt("viewer_height");
    }

    public static String getColorPeaks(){
       return getProp("colorpeaks");
    }
}

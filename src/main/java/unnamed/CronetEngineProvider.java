/*
 * Declares the single source of the options used to set up Cronet.
 */
package unnamed;

public interface CronetEngineProvider {
    CronetOptions getEngineInitializer();
}

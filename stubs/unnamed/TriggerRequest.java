// Stands in for the promotions library's request that a processing step handles (a bundled copy).
package unnamed;

/** The request a {@link ProcessStep} runs on. */
public class TriggerRequest {}

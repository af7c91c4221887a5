// Stands in for the promotions library's triggering event of a targeting check (a bundled copy).
package unnamed;

/** The event a {@link TargetingCheck} is tested against. */
public class TriggerCondition {}

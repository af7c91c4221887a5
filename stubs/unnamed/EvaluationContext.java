// Stands in for the promotions library's context of a targeting check (a bundled copy).
package unnamed;

/** What a {@link TargetingCheck} may read besides the event. */
public class EvaluationContext {}

// Stands in for the promotions library's targeting check (a bundled copy).
package unnamed;

/** One term of a promotion's targeting, tested against an event in its context. */
public interface TargetingCheck {
  boolean test(TriggerCondition event, EvaluationContext context);
}

/*
 * Tests each TargetingCheck against one fixed pair of trigger condition and evaluation context, so
 * the result depends only on the check. and, or and negate keep Predicate's default combining
 * behaviour.
 */
package unnamed;

import java.util.function.Predicate;

public final class TargetingPredicate implements Predicate {

  public final EvaluationContext context;
  public final TriggerCondition event;
  
  public TargetingPredicate(TriggerCondition event, EvaluationContext context) {
    this.event =  event; 
    this.context = context;
  }

  /**
   * and, or and negate use Predicate's default implementations.
   */
  public final Predicate and(Predicate predicate) {
    return Predicate.super.and(predicate);
  }

  @Override
  public final Predicate negate() {
    return Predicate.super.negate();
  }

  public final Predicate or(Predicate predicate) {
    return Predicate.super.or(predicate);
  }
  
  @Override
  public final boolean test(Object obj) {
    TargetingCheck targetingRule = (TargetingCheck) obj;
    LoggerFactory logger = GnpComponent.LOGGER;
    return targetingRule.test(event, context);
  }
}

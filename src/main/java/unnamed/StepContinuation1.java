/*
 * Resumption state for StepProcessor.loadSession, holding the session and the last result between
 * suspensions.
 */
package unnamed;

final class StepContinuation1 extends SuspendContinuationImpl {
    final StepProcessor step;
    int state;
    Session session;
    Object result;

    public StepContinuation1(final StepProcessor step, SuspendContinuation continuation) {
        super(continuation);
        this.step = step;
    }

    @Override
    public final Object resumeWith(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this call as a resume; loadSession gets nulls and must read
        // its saved values from this object.
        this.state |= Integer.MIN_VALUE;
        return this.step.loadSession(null, null, this);
    }
}

/*
 * Resumption state for StepProcessor.processRequest, holding the request, a cached ConfigLoader,
 * five saved values and the last result across suspensions.
 */
package unnamed;

final class StepContinuation3 extends SuspendContinuationImpl {
    final StepProcessor step;
    ConfigLoader cached;
    TriggerRequest request;
    int state;
    Object first;
    Object second;
    Object third;
    Object fourth;
    Object fifth;
    Object result;

    public StepContinuation3(final StepProcessor step, SuspendContinuation continuation) {
        super(continuation);
        this.step = step;
    }

    @Override
    public final Object resumeWith(Object obj) {
        this.result = obj;
        // Marks a resume with the sign bit before re-entering processRequest with null arguments,
        // whose real values live in these fields.
        this.state |= Integer.MIN_VALUE;
        return this.step.processRequest(null, null, null, null, this);
    }
}

/*
 * Resumption state for StepProcessor.run, holding two saved values, a name, a tag and the last
 * result.
 */
package unnamed;

final class StepContinuation2 extends SuspendContinuationImpl {
    final StepProcessor step;
    Object first;
    Object second;
    Object result;
    int state;
    String name;
    String tag;

    public StepContinuation2(final StepProcessor step, SuspendContinuation continuation) {
        super(continuation);
        this.step = step;
    }

    @Override
    public final Object resumeWith(Object obj) {
        this.result = obj;
        // The sign bit marks a resume; run receives nulls and relies on the fields kept here.
        this.state |= Integer.MIN_VALUE;
        return this.step.run(null, null, null, this);
    }
}

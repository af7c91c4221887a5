/*
 * Resumption state for StepProcessor.loadConfigs, holding four ConfigLoader values and the last
 * result across suspensions.
 */
package unnamed;

final class StepContinuation4 extends SuspendContinuationImpl {
    final StepProcessor step;
    Object result;
    int state;
    ConfigLoader first;
    ConfigLoader second;
    ConfigLoader third;
    ConfigLoader fourth;

    public StepContinuation4(final StepProcessor step, SuspendContinuation continuation) {
        super(continuation);
        this.step = step;
    }

    @Override
    public final Object resumeWith(Object obj) {
        this.result = obj;
        // The sign bit tells loadConfigs this is a resume, so it must use the saved loaders rather
        // than its null arguments.
        this.state |= Integer.MIN_VALUE;
        return this.step.loadConfigs(null, null, null, this);
    }
}

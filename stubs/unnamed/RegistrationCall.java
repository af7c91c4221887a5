// Stands in for the push library's registration of the device's accounts, a coroutine block (a
// bundled copy). No job here reaches it.
package unnamed;

import kotlin.jvm.functions.Function2;

public final class RegistrationCall implements Function2<Object, Object, Object> {
    public RegistrationCall(Object registrar, Object trigger, Object targetType, Object continuation, int arity) {
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        throw new UnsupportedOperationException();
    }
}

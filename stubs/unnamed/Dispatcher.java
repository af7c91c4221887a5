// Stands in for a bundled library's request dispatcher (a bundled copy). No job here dispatches.
package unnamed;

public interface Dispatcher {
  ListenableFuture handle(DispatchRequest request, DispatchInput input);

  static ListenableFuture dispatch(Dispatcher dispatcher, DispatchRequest request, DispatchInput input) {
    return dispatcher.handle(request, input);
  }
}

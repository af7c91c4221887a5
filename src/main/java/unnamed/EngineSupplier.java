package unnamed;

import java.util.concurrent.Callable;

/** The Cronet engine's build as a task: the value of the supplier that builds it. */
public final class EngineSupplier implements Callable<Object> {
  private final Provider supplier;

  /** The kind names the merged supplier's job; the code makes kind 1, the engine's build. */
  public EngineSupplier(Provider supplier, int kind) {
    this.supplier = supplier;
  }

  @Override
  public Object call() {
    return supplier.get();
  }
}

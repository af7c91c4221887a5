package unnamed;

/** The plugin's engine initializer: builds the Cronet engine once, off the calling thread. */
public final class CronetOptions {
  private final EngineSupplier supplier;

  /** The engine being built; null until {@link #initialize} starts the build. */
  public ListenableFuture engineFuture;

  public CronetOptions(EngineSupplier supplier) {
    this.supplier = supplier;
  }

  /** Starts the engine's build on the plugins' background threads. */
  public void initialize() {
    engineFuture = PluginExecutors.BACKGROUND_EXECUTOR.submit(supplier);
  }
}

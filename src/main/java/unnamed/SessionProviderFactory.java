package unnamed;

/** Gives the host's {@link EngineStarter}, if it has one. */
public interface SessionProviderFactory {
    Result provide();
}

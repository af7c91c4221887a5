package unnamed;

/**
 * Starts the Flutter engine, so that Dart can run and init the push channel. The app that hosts
 * the plugin hands it in.
 */
public interface EngineStarter {
    void start();
}

package unnamed;

/** Forgets a Cronet stream once it has ended: its handle leaves the plugin's streams. */
final class PluginAction implements Runnable {
  private final CronetPlugin plugin;
  private final Object handle;

  /** The kind names the merged action's job; the code makes kind 3, this one. */
  PluginAction(Object plugin, Object handle, int kind, char[] unused) {
    this.plugin = (CronetPlugin) plugin;
    this.handle = handle;
  }

  @Override
  public void run() {
    plugin.streams.remove(handle);
  }
}

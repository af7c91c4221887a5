package unnamed;

/** A resource that is closed when the task it waits for completes. */
interface ResourceHolder {
    void close();
}

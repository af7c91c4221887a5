// Stands in for androidx's LifecycleObserver: marks a class that observes a Lifecycle.
package androidx.lifecycle;

public interface LifecycleObserver {}

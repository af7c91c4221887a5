// Stands in for a library's holder of a component's parts (a bundled copy).
package unnamed;

public class Holder {}

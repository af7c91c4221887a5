// Stands in for the GrowthKit's triggered promotion (a bundled copy).
package unnamed;

public class ThreadCallback {}

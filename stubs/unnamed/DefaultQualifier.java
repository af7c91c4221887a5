// Stands in for Firebase's mark of an unqualified dependency (a bundled copy).
package unnamed;

public @interface DefaultQualifier {}

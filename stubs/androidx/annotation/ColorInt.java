package androidx.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Stands in for the androidx annotation of the same name: marks a value for lint only. */
@Retention(RetentionPolicy.CLASS)
public @interface ColorInt {}

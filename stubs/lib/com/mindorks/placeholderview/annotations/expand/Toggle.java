/*
 * Stand-in for the annotation of the same name in the PlaceHolderView library
 * (com.mindorks.placeholderview), which no registry here serves. Written from the app's callers
 * (views/viewholders/AgriTechCategory*View); ExpandablePlaceHolderView reads it at run time.
 */
package com.mindorks.placeholderview.annotations.expand;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** A field set to the row's view with this id; tapping it expands or collapses the parent. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Toggle {
    int value();
}

/*
 * Stand-in for the annotation of the same name in the PlaceHolderView library
 * (com.mindorks.placeholderview), which no registry here serves. Written from the app's callers
 * (views/viewholders/AgriTechCategory*View); ExpandablePlaceHolderView reads it at run time.
 */
package com.mindorks.placeholderview.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Called each time the item is bound to a row, after its @View fields are set. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Resolve {
}

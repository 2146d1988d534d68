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

/** Marks an item view class as a parent: items added after it, up to the next parent, are its children. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Parent {
}

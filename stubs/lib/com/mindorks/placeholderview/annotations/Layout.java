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

/** The layout resource an item view class is inflated from. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Layout {
    int value();
}

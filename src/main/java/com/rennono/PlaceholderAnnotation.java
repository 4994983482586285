/*
 * A marker annotation with no members, kept in class files but not at run time.
 */
package com.rennono;

public @interface PlaceholderAnnotation {

}

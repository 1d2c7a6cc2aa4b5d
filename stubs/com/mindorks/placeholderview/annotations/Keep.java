// Stand-in for the placeholderview library's @Keep annotation (the library is not served): marks generated binders.
package com.mindorks.placeholderview.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface Keep {
}

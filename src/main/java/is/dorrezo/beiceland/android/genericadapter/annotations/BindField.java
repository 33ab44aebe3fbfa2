/*
 * Runtime-visible field marker that pairs a view id with a FunctionEnum action, SET_TEXT when none
 * is given, so reflection can read both.
 */
package is.dorrezo.beiceland.android.genericadapter.annotations;

import android.support.annotation.IdRes;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface BindField {

  @IdRes
  int value() ;

  FunctionEnum resourceType() default FunctionEnum.SET_TEXT ;

}

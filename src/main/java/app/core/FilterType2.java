/*
 * Lists three filter kinds plus a FILTERTYPE_NOT_SET constant.
 */
package app.core;

public enum FilterType2 {
   COMPOSITE_FILTER,
   FIELD_FILTER,
   UNARY_FILTER,
   FILTERTYPE_NOT_SET;
}

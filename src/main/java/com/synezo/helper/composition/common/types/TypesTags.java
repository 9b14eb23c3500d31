/*
 * String constants naming the type, operators and operator tags.
 */
package com.synezo.helper.composition.common.types;

public interface TypesTags {
	//TYPES
	public static final String TYPE = "type";
	//OPERATORS
	public static final String OPERATORS = "operators";
	public static final String OPERATOR = "operator";
}

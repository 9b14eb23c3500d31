/*
 * Names of the XML tags and attributes read from report definition files, plus default attribute
 * values; the field-section tag names also serve as section keys for fields.
 */
package com.synezo.helper.composition.report;

public interface ReportTags {
	
	//Secciones del Report
	public static String SELECT_SECTION_NAME= "SELECT";
	public static String WHERE_SECTION_NAME= "WHERE";
	public static String ORDERBY_SECTION_NAME= "ORDERBY";
	
	public static final String REPORT= "report";
	
	//Tipos de Campo en un Report:
	public static final String SELECT_FIELDS= "select-fields";
	public static final String WHERE_FIELDS= "where-fields";
	public static final String ORDERBY_FIELDS= "orderby-fields";

	public static final String AT_VIEW= "view";
	public static final String AT_VISIBLE= "visible";
	public static final String AT_DEFAULT= "default";
	public static final String AT_TYPE_OF_FIELD= "type-of-field";


	/**
	 * Used when the attribute is missing or empty; the value is compared case-insensitively with
	 * "true".
	 */
	public static final String IS_DEFAULT_DEFAULT= "false";
	public static final String IS_VISIBLE_DEFAULT= "false";
}

package com.synezo.helper.composition.common;

import java.util.Locale;

/**
 * Keyse and tags used in the different components.
 */

public interface CommonTags {

  /****************************************************************
   * Common Tags
   ***************************************************************/
  /** Container of {@link #FIELD } tag. */
  public final String SITE = "site";

  /** Name and code of the subfamily (category). */
  public final String CATEGORY = "category";

  /** Name of the field caption */
  public final String CAPTION = "caption";

  /** Container of {@link #FIELD } tag. */
  public final String FIELDS = "fields";

  /** Container of {@link #AT_NAME} and {@link #DESC} */
  public final String FIELD = "field";
  /** Name description. */
  public final String DESC = "desc";
  /** Name of the labels. */
  public final String LABEL = "label";
  /** General comments. */
  public final String COMMENT = "comment";

  /** Title to identify the input or output xml files. */
  public final String TITLE = "title";

  /** Name of a attribute that specify the field name. */
  public final String AT_NAME = "name";

  /** Name of the attribute with the object represented (innovation, business...). */
  public final String AT_OBJ = "obj";

  /**
   * Name of the attribute in the 'site' tag where put the separator tokens used by
   * processing protocols.
   */
  public String AT_FILETOKENSEPARATOR = "file-token-separator";

  /**
   * Name of the attribute in the 'site' tag where set if field duplication is allowed.
   */
  public String AT_FIELD_DUPLICATION_ALLOWED = "field-duplication-allowed";

  /**
   * Default value to use as separator token in the case of non provide any value to the
   * {@link #AT_FILETOKENSEPARATOR} attribute.
   */
  public final String ATVALUE_DEFAULT_FILETOKENSEPARATOR = "";

  /**
   * Fields of an interface are implicitly public, static and final, so the constants above
   * declared without 'final' are constants as well. Locale.ENGLISH carries only the language "en",
   * with no country.
   */
  public final Locale DEFAULT_LOCALE = Locale.ENGLISH;

}

/*
 * Orders ListComObject instances by one chosen field, using a Collator so that strings compare by
 * locale rules rather than by raw character codes. config picks the field and, optionally, the
 * locale. compare casts both arguments to ListComObject.
 */
package com.synezo.helper.composition.list;

import java.text.Collator;
import java.util.Comparator;
import java.util.Locale;

public class ListComparer implements Comparator
{
	/**
	 * The field codes run contiguously from 0 to 5; config's range check relies on FILE_NAME and
	 * TITLE being the two ends.
	 */
	public static final int FILE_NAME = 0;
	public static final int OBJECT_NAME = 1;
	public static final int DESC = 2;
	public static final int LABEL = 3;
	public static final int COMMENT = 4;
	public static final int TITLE = 5;
	public static final int DEFAULT_BY = FILE_NAME;

	//Camp per defecte per a ordenar
	private int field = DEFAULT_BY;
	//Per a les comparacions de les string.
	private Collator coll = Collator.getInstance();
	//Si es null, s'agafara el idioma per defecte.
	private Locale locale = null;

	/**
	 * The label, comment and title cases pass the stored locale, which ListComObjDesc replaces
	 * with its default locale when null.
	 */
	public int compare(Object first, Object second)
	{
		int result = 0;
		switch (field)
		{
			case FILE_NAME:
				result = coll.compare(((ListComObject) first).getFileName(),
						((ListComObject) second).getFileName());
				break;
			case OBJECT_NAME:
				result = coll.compare(((ListComObject) first).getObjName(),
						((ListComObject) second).getObjName());
				break;
			case DESC:
				result = coll.compare(((ListComObject) first).getDesc(),
						((ListComObject) second).getDesc());
				break;
			case LABEL:
				result = coll.compare(((ListComObject) first).
						getLabel(locale),
						((ListComObject) second).
						getLabel(locale));
				break;
			case COMMENT:
				result = coll.compare(((ListComObject) first).
						getComment(locale),
						((ListComObject) second).
						getComment(locale));
				break;
			case TITLE:
				result = coll.compare(((ListComObject) first).
						getTitle(locale),
						((ListComObject) second).getTitle(locale));
				break;
			default:result =
					coll.compare(((ListComObject) first).
							getFileName(),
							((ListComObject) second).
							getFileName());
		}
		return result;
	}

	/**
	 * An out-of-range field falls back to file name: config(7, Locale.FRENCH) sorts by file name
	 * with a French collator.
	 */
	public void config(int field, Locale l)
	{
		if (field >= FILE_NAME && field <= TITLE)
		{
			this.field = field;
		}
		else this.field = DEFAULT_BY;
		// A null locale resets the collator and the label, comment and title lookups to the default.
		this.locale = l;
		if (l == null)coll = Collator.getInstance();
		else
		{
			coll = Collator.getInstance(l);
		}
	}

	/**
	 * Changes only the field; the locale and collator from an earlier two-argument call stay in
	 * place.
	 */
	public void config(int field)
	{
		if (field >= FILE_NAME && field <= TITLE)
		{
			this.field = field;
		}
		else this.field = DEFAULT_BY;
	}
}

/*
 * Holds a listed object's identity (file name, object name, description) plus a label, comment and
 * title for each language. Each language key maps to a three-slot String array indexed by
 * ID_LABEL, ID_COMMENT and ID_TITLE. The setters create the array on first use and fill one slot.
 * The getters read it, falling back to defaultLang. The Locale and String overloads share one
 * table, keyed by Locale.getLanguage() or by the raw string.
 */
package com.synezo.helper.composition.list;

import com.synezo.helper.composition.common.CommonTags;

import java.util.Hashtable;
import java.util.Locale;

public class ListComObjDesc
{
	/**
	 * These three plain values come from ListComObject's constructor and have no per-language
	 * variants.
	 */
	private String desc = null;
	private String fileName = null;
	private String objName = null;
	//Idioma per defecte.
	public static Locale DEFAULT_LOCALE = CommonTags.DEFAULT_LOCALE;
	//Table de idiomes,  On posara els diferentes componentes (LABLE,COMMENT, TITLE)
	//tindra l'identificador en l'idioma en que esta la descripció.
	//Per exemple:
	// <site name="en">
	// <texts>
	// <text type="comment">A small description of the obj.</text>
	// <text type="label">Example List obj.</text>

	//Si no trobem LABEL tornarà ""
	private Hashtable lang = new Hashtable();
	//Idioma per defecte.
	private String defaultLang = null;

	//Numero d'elements que te el vector d'atributs
	private static int LANG_ITEMS_NUMBER = 3;
	//pos vector atributs
	private static int ID_LABEL = 0;
	/**
	 * Slot indexes must stay below LANG_ITEMS_NUMBER (3), which buildLangMatrix uses to size every
	 * array.
	 */
	private static int ID_COMMENT = 1;
	private static int ID_TITLE = 2;

	public String getDesc()
	{
		return desc;
	}

	protected void setDesc(String desc)
	{
		this.desc = desc;
	}

	public String getFileName()
	{
		return fileName;
	}

	protected void setFileName(String fileName)
	{
		this.fileName = fileName;
	}

	public String getObjName()
	{
		return objName;
	}

	protected void setObjName(String objName)
	{
		this.objName = objName;
	}

	/**
	 * Keys by locale.getLanguage(), so regional variants share an entry: setLabel("List",
	 * Locale.UK) stores under "en", and getLabel("en") then returns "List".
	 */
	protected void setLabel(String label, Locale locale)
	{
		if (label == null)label="";
		if (locale == null)locale = DEFAULT_LOCALE;
		String[] values = (String[])lang.get(locale.getLanguage());
		if (values == null){
			values = buildLangMatrix();
			// The new array is put in the table before the slot is written, so the label written
			// next is kept.
			lang.put(locale.getLanguage(), values);
		}
		values[ID_LABEL]=label;
	}

	/**
	 * The language string is used as the key unchanged; since Hashtable keys are case-sensitive,
	 * "EN" and "en" are separate entries.
	 */
	protected void setLabel(String label, String language)
	{
		if (label == null)label="";
		if (language == null)language = DEFAULT_LOCALE.getLanguage();
		String[] values = (String[])lang.get(language);
		if (values == null){
			values = buildLangMatrix();
			lang.put(language, values);
		}
		values[ID_LABEL]=label;
	}

	/**
	 * Writes only the comment slot, so a label or title already set for the same language is left
	 * as it was.
	 */
	protected void setComment(String comment, Locale locale)
	{
		if (comment == null)comment="";
		if (locale == null)locale = DEFAULT_LOCALE;
		String[] values = (String[])lang.get(locale.getLanguage());
		if (values == null){
			values = buildLangMatrix();
			lang.put(locale.getLanguage(), values);
		}
		values[ID_COMMENT]=comment;
	}

	protected void setComment(String comment, String language)
	{
		if (comment == null)comment="";
		if (language == null)language = DEFAULT_LOCALE.getLanguage();
		String[] values = (String[])lang.get(language);
		if (values == null){
			values = buildLangMatrix();
			lang.put(language, values);
		}
		values[ID_COMMENT]=comment;
	}

	/**
	 * Same steps as setLabel, but for the title slot.
	 */
	protected void setTitle(String title, Locale locale)
	{
		if (title == null)title="";
		if (locale == null)locale = DEFAULT_LOCALE;
		String[] values = (String[])lang.get(locale.getLanguage());
		if (values == null){
			values = buildLangMatrix();
			lang.put(locale.getLanguage(), values);
		}
		values[ID_TITLE]=title;
	}

	protected void setTitle(String title, String language)
	{
		if (title == null)title="";
		if (language == null)language = DEFAULT_LOCALE.getLanguage();
		String[] values = (String[])lang.get(language);
		if (values == null){
			values = buildLangMatrix();
			lang.put(language, values);
		}
		values[ID_TITLE]=title;
	}

	/**
	 * Never returns null: every array comes from buildLangMatrix filled with "", and the setters
	 * turn null text into "".
	 */
	public String getLabel(Locale locale){
		if (locale == null)locale = DEFAULT_LOCALE;
		String[] values = (String[])lang.get(locale.getLanguage());
		if (values == null){
			// Lookup order is the requested language, then defaultLang if set, then a blank array cached
			// under the requested language. Once that array is cached, later calls for the
			// language return it, even if defaultLang gains values afterwards.
			if (defaultLang != null)values=(String[])lang.get(defaultLang);
			if (values == null){
				values = buildLangMatrix();
				lang.put(locale.getLanguage(), values);
			}
		}
		return values[ID_LABEL];
	}

	/**
	 * Same lookup as the Locale overload, but keyed by the raw language string.
	 */
	public String getLabel(String language){
		if ((language == null))language = DEFAULT_LOCALE.getLanguage();
		String[] values = (String[])lang.get(language);
		if (values == null){
			// A fallback array is returned without being stored under the requested key. Example:
			// with defaultLang "ca" whose label is "Llista", getLabel("fr") finds no "fr", returns
			// "Llista" and adds nothing.
			if (defaultLang != null)values=(String[])lang.get(defaultLang);
			if (values == null){
				values = buildLangMatrix();
				lang.put(language, values);
			}
		}
		return values[ID_LABEL];
	}

	/**
	 * Same lookup and fallback as getLabel, reading the comment slot.
	 */
	public String getComment(Locale locale){
		if (locale == null)locale = DEFAULT_LOCALE;
		String[] values = (String[])lang.get(locale.getLanguage());
		if (values == null){
			if (defaultLang != null)values=(String[])lang.get(defaultLang);
			if (values == null){
				values = buildLangMatrix();
				lang.put(locale.getLanguage(), values);
			}
		}
		return values[ID_COMMENT];
	}

	public String getComment(String language){
		if ((language == null))language = DEFAULT_LOCALE.getLanguage();
		String[] values = (String[])lang.get(language);
		if (values == null){
			if (defaultLang != null)values=(String[])lang.get(defaultLang);
			if (values == null){
				values = buildLangMatrix();
				lang.put(language, values);
			}
		}
		return values[ID_COMMENT];
	}

	/**
	 * Same lookup and fallback as getLabel, reading the title slot.
	 */
	public String getTitle(Locale locale){
		if (locale == null)locale = DEFAULT_LOCALE;
		String[] values = (String[])lang.get(locale.getLanguage());
		if (values == null){
			if (defaultLang != null)values=(String[])lang.get(defaultLang);
			if (values == null){
				values = buildLangMatrix();
				lang.put(locale.getLanguage(), values);
			}
		}
		return values[ID_TITLE];
	}

	public String getTitle(String language){
		if ((language == null))language = DEFAULT_LOCALE.getLanguage();
		String[] values = (String[])lang.get(language);
		if (values == null){
			if (defaultLang != null)values=(String[])lang.get(defaultLang);
			if (values == null){
				values = buildLangMatrix();
				lang.put(language, values);
			}
		}
		return values[ID_TITLE];
	}

	/**
	 * Gives each language its own fresh array, so languages never share slots.
	 */
	private String[] buildLangMatrix(){
		String[] values = new String[LANG_ITEMS_NUMBER];
		for (int i=0;i<LANG_ITEMS_NUMBER;i++)values[i] ="";
		return values;
	}

	/**
	 * Called through ListComObject.setDefaultLang; the getters use it on their next call, and
	 * nothing checks that this language has entries.
	 */
	protected void setDefaultLang(String defaultLang)
	{
		this.defaultLang = defaultLang;
	}
}

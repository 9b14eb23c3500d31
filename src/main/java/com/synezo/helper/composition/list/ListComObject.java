package com.synezo.helper.composition.list;

import com.synezo.helper.composition.common.AttributesBox;

import java.util.Hashtable;
import java.util.Locale;
import java.util.Vector;

import org.jdom.Element;

/**
 * Field data for one list definition, kept in three views: all, visible and default. Within a
 * view, names, PK flags, type names and attributes are parallel vectors filled by the same
 * setField call, so index i describes one field.
 */
public class ListComObject
{

	//Attributes read from each field element:
	//Del attribut: Size
	//Del element: Is-nullable
	public static final String[] PARAMETER_ATTRIBUTES =
	{ "size" , "is-nullable"
	}; //ATTRIBUTES YOU WANT TO USE THIS SOFT

	//ALL FIELDS ALLOWED IN THE FILE
	public static final String CATEGORY_ALL = "all"; //ALL COLUMNS ALLOWED IN
	//SETTING THE FIELDS

	//ONLY THE FIELDS CHECKED AS DEFAULT
	//IT CAN BE THE SAME AS CATEGORY_VISIBLE
	public static final String CATEGORY_DEFAULT = "default"; //ALL COLUMNS
	//USED BY DEFAULT

	//JUST THE VISIBLE FIELDS....
	public static final String CATEGORY_VISIBLE = "visible"; //ALL COLUMNS
	//VISIBLE

	// : Variables globals

	//return fields (names)
	private Vector names = new Vector();
	//returned names (names)
	private Vector visibleNames = new Vector();
	private Vector defaultNames = new Vector();
	//return fields (labels, sorts like headerlabels...)
	//One vector of labels per language

	private Hashtable labels = new Hashtable();
	//return names (labels)
	private Hashtable visibleLabels = new Hashtable();
	private Hashtable defaultLabels = new Hashtable();
	//return primarykeys ("true"/"false" per field)
	private Vector pKs = new Vector();
	private Vector visiblePKs = new Vector();
	private Vector defaultPKs = new Vector();
	//Return types names, like:
	//varchar, integer...
	private Vector typeNames = new Vector();
	private Vector visibleTypeNames = new Vector();
	private Vector defaultTypeNames = new Vector();
	//Return primarykeys !
	private Vector totalPKs = new Vector();
	/**
	 * Attributes are stored per category (CATEGORY_ALL, CATEGORY_VISIBLE, CATEGORY_DEFAULT), in
	 * the same order as the matching names vector.
	 */
	private AttributesBox attBox = new AttributesBox(PARAMETER_ATTRIBUTES);
	//Object that contents the identifiicator names, for example, contents the objName,
	//Or the file Name....
	private ListComObjDesc whoIAm = new ListComObjDesc();
	private String defaultLang = null;

	public boolean DEFAULT_REPEATED_FIELDNAME_ALLOWED = false;
	private boolean repeatedFieldNameAllowed = DEFAULT_REPEATED_FIELDNAME_ALLOWED;

	// : Constructor

	protected ListComObject(String fileName,
			String objName,
			String desc,
			boolean repeatedFieldNameAllowed)
	{
		whoIAm.setFileName(fileName);
		whoIAm.setObjName(objName);
		whoIAm.setDesc(desc);
		this.repeatedFieldNameAllowed = repeatedFieldNameAllowed;
	}

	/**
	 * return a vector containing field names.
	 * Order  / position is important !, containing all elements
	 * of this object, yep.
	 */
	public Vector getNames()
	{
		return names;
	}

	/**
	 * Return a vector containing the labels.
	 * Si no hi ha labels per a la llengua, es prenen
	 * els de la llengua per defecte.
	 */
	//Return a vector containing labels, only for this language
	public Vector getLabels(String lang)
	{
		Vector labelsTemp = null;
		// A null or empty lang goes straight to defaultLang. The result is null when neither
		// language has labels.
		if ((lang != null) && !lang.equalsIgnoreCase(""))
		{
			labelsTemp = (Vector) labels.get(lang);
		}
		//Si no se ha encontra vector de labels, i hem de considerar idioma per defecte
		//busquem el que haviem milloir indicat.
		if ((labelsTemp == null) &&
				(defaultLang != null) &&
				!defaultLang.equalsIgnoreCase(""))
		{
			labelsTemp = (Vector) labels.get(defaultLang);
		}
		return labelsTemp;
	}

	/**
	 * return a vector containing visible field names.
	 */
	public Vector getVisibleNames()
	{
		return visibleNames;
	}

	/**
	 * Return a vector containing the visible labels.
	 */
	public Vector getVisibleLabels(String lang)
	{
		Vector labels = null;
		if ((lang != null) && !lang.equalsIgnoreCase(""))
		{
			labels = (Vector) visibleLabels.get(lang);
		}
		//Si no se ha encontra vector de labels, i hem de considerar idioma per defecte
		//busquem el que haviem milloir indicat.
		if ((labels == null) &&
				(defaultLang != null) &&
				!defaultLang.equalsIgnoreCase(""))
		{
			labels = (Vector) visibleLabels.get(defaultLang);
		}
		return labels;
	}

	/**
	 * returns a vector containing default field names.
	 */
	public Vector getDefaultNames()
	{
		return defaultNames;
	}

	/**
	 * return a vector containing default labels.
	 * parametres:
	 *    lang = language of labels you want tu be returned. lang = ''
	 * for default language
	 */
	public Vector getDefaultLabels(String lang)
	{
		Vector labels = null;
		if ((lang != null) && !lang.equalsIgnoreCase(""))
		{
			labels = (Vector) defaultLabels.get(lang);
		}
		//Si no se ha encontra vector de labels, i hem de considerar idioma per defecte
		//busquem el que haviem milloir indicat.
		if ((labels == null) &&
				(defaultLang != null) &&
				!defaultLang.equalsIgnoreCase(""))
		{
			labels = (Vector) defaultLabels.get(defaultLang);
		}
		return labels;
	}

	/**
	 * return a vector containing binary (true/false) with the
	 * field is pk or not
	 */
	public Vector getPKs()
	{
		return pKs;
	}

	/*
	 * return a vector containing the names of all the pk fields,
	 * visible or hidden.
	 */
	public Vector getTotalPKs()
	{
		return totalPKs;
	}

	private void setLang(String lang)
	{
		// All three label tables get a vector for a language at the same time, so captions for
		// that language stay in step across the views.
		Object obj = labels.get(lang);
		if (obj == null)
		{
			labels.put(lang, new Vector());
			defaultLabels.put(lang, new Vector());
			visibleLabels.put(lang, new Vector());
		}
	}

	/*
	 * putOnlyLabels = true: only the caption is added, in the given lang.
	 * putOnlyLabels = false: names, pks, types, attributes and caption are added.
	 */
	protected void setField(boolean putOnlyLabels,
			String lang,
			String type,
			String name,
			String caption,
			boolean isVisible,
			boolean isDefault,
			boolean isPk,
			String typeOfField,
			Element elementUsedToExtractAttributes)
	{
		// Names are stored once, but labels are stored per language. A field is added once with
		// putOnlyLabels false, and its captions for other languages follow with putOnlyLabels
		// true. Fields must arrive in the same order for every language, or label i will not match
		// name i.
		setLang(lang);

		Vector tempLabels = null;

		// Only the three type values below have an effect. Any other value adds nothing.
		if (type.equalsIgnoreCase("visible-fields"))
		{
			if (!putOnlyLabels)
			{
				names.add(name);
				// PK flags are stored as the strings "true" and "false", not as Boolean.
				if (isPk)pKs.add("true");
				else pKs.add("false");
				typeNames.add(typeOfField);
				attBox.addAttribute(CATEGORY_ALL,
						elementUsedToExtractAttributes);
			}
			tempLabels = (Vector) labels.get(lang);
			if (tempLabels != null) tempLabels.add(caption);
			// The visible and default views are independent, so a field can be in both, either or
			// neither. A visible-fields entry always lands in the all view.
			if (isVisible)
			{
				if (!putOnlyLabels)
				{
					visibleNames.add(name);
					if (isPk)visiblePKs.add("true");
					else visiblePKs.add("false");
					visibleTypeNames.add(typeOfField);
					attBox.addAttribute(CATEGORY_VISIBLE,
							elementUsedToExtractAttributes);
				}
				tempLabels = (Vector) visibleLabels.get(lang);
				if (tempLabels != null) tempLabels.add(caption);
			}
			if (isDefault)
			{
				if (!putOnlyLabels)
				{
					defaultNames.add(name);
					if (isPk)defaultPKs.add("true");
					else defaultPKs.add("false");
					defaultTypeNames.add(typeOfField);
					attBox.addAttribute(CATEGORY_DEFAULT,
							elementUsedToExtractAttributes);
				}
				tempLabels = (Vector) defaultLabels.get(lang);
				if (tempLabels != null) tempLabels.add(caption);
			}
			// totalPKs holds each PK name once. For visible fields it is filled even when
			// putOnlyLabels is true.
			if (isPk && !totalPKs.contains(name))totalPKs.add(name);
		}
		if (type.equalsIgnoreCase("hidden-fields"))
		{
			// Hidden fields add nothing to names or labels. Their only effect is to contribute PK
			// names.
			if (!putOnlyLabels && isPk
					&&
					!totalPKs.contains(name))
			{
				totalPKs.add(name);
			}
		}

		if (type.equalsIgnoreCase("discarded-fields"))
		{
			//NOTHING
		}
	}

	protected void setInfo(String lang,
			String label,
			String comment,
			String title)
	{
		// lang may be null, in which case ListComObjDesc uses the default locale's language.
		whoIAm.setLabel(label, lang);
		whoIAm.setComment(comment, lang);
		whoIAm.setTitle(title, lang);
	}

	public String getObjName()
	{
		return whoIAm.getObjName();
	}

	public String getFileName()
	{
		return whoIAm.getFileName();
	}

	public String getDesc()
	{
		return whoIAm.getDesc();
	}

	public Vector getDefaultTypeNames()
	{
		return defaultTypeNames;
	}

	public Vector getTypeNames()
	{
		return typeNames;
	}

	public Vector getVisibleTypeNames()
	{
		return visibleTypeNames;
	}

	/**
	 * Returns the visible view, not all fields.
	 */
	public Vector getTypeOfFields()
	{
		return getVisibleTypeNames();
	}

	public Vector getAtts(String attName)
	{
		return getAtts(CATEGORY_ALL, attName);
	}

	public Vector getVisibleAtts(String attName)
	{
		return getAtts(CATEGORY_VISIBLE, attName);
	}

	public Vector getDefaultAtts(String attName)
	{
		return getAtts(CATEGORY_DEFAULT, attName);
	}

	public Vector getAtts(String category, String attName)
	{
		return attBox.getAtt(category, attName);
	}

	public Vector getDefaultPKs()
	{
		return defaultPKs;
	}

	/*
	 * Funcio per a obtindre el Vector de PKs, pertanyents a camps visibles
	 * de la taula dins del XML.
	 */
	public Vector getVisiblePKs()
	{
		return visiblePKs;
	}

	public String getComment(Locale l)
	{
		return whoIAm.getComment(l);
	}

	public String getLabel(Locale l)
	{
		return whoIAm.getLabel(l);
	}

	public String getTitle(Locale l)
	{
		return whoIAm.getTitle(l);
	}

	public String getComment(String l)
	{
		return whoIAm.getComment(l);
	}

	public String getLabel(String l)
	{
		return whoIAm.getLabel(l);
	}

	public String getTitle(String l)
	{
		return whoIAm.getTitle(l);
	}

	protected void setDefaultLang(String defaultLang)
	{
		// The same fallback language is given to both the label tables here and the description.
		this.defaultLang = defaultLang;
		whoIAm.setDefaultLang(defaultLang);
	}
}

/*
 * Holds one report object's identity strings (file, view and object name, description) and its
 * localized label, comment and title. Each language has one three-slot String array in the lang
 * Hashtable, keyed by a language code. The Locale overloads take the key from
 * Locale.getLanguage(), and the String overloads use the string exactly as given. The protected
 * setters create a blank entry on first use and then overwrite a single slot. The public getters
 * try the requested language, then defaultLang, and otherwise store a blank entry so that they
 * still return "".
 */
package com.synezo.helper.composition.report;

import com.synezo.helper.composition.common.CommonTags;

import java.util.Hashtable;
import java.util.Locale;

/**
 * Permite establecer toda la inf. asociada a un report-obj:
 * nombre, descripcion, label, comment, lang...
 */
public class ReportComObjDesc
{
    private String desc = null;

    private String fileName = null;

    private String viewName = null;

    private String objName = null;

    //lang
    public static Locale DEFAULT_LOCALE = CommonTags.DEFAULT_LOCALE;

    /**
     * Maps a language code to a String[LANG_ITEMS_NUMBER] indexed by ID_LABEL, ID_COMMENT and
     * ID_TITLE. The setters and the getter misses add entries, and nothing in this class removes
     * them. Keys are case-sensitive, so "ES" passed as a string and "es" from a Locale are
     * separate entries.
     */
    private Hashtable lang = new Hashtable();

    //matrix [languageStr][itemInfoArray]

    private String defaultLang = null;  //podria ser null si no hay ninguno determinado

    //tama–o de las entradas que definen cada uno de los lenguajes
    //ITEM LANG: <label, comment, title>
    private static int LANG_ITEMS_NUMBER = 3;

    /**
     * Each slot index must stay below LANG_ITEMS_NUMBER, or every array built by buildLangMatrix
     * would be too short for it.
     */
    private static int ID_LABEL = 0;

    private static int ID_COMMENT = 1;

    private static int ID_TITLE = 2;

    public String getFileName() {
        return fileName;
    }

    protected void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getViewName() {
        return viewName;
    }

    protected void setViewName(String viewName) {
        this.viewName = viewName;
    }

    public String getObjName() {
        return objName;
    }

    protected void setObjName(String objName) {
        this.objName = objName;
    }

    public String getDesc() {
        return desc;
    }

    protected void setDesc(String desc) {
        this.desc = desc;
    }

    /**
     * A null label is stored as "", and a null locale means DEFAULT_LOCALE. Only the language part
     * is the key, so Locale("es","ES") and Locale("es","MX") write to the same "es" entry. The
     * existing array is changed in place, so its comment and title slots keep their values.
     */
    protected void setLabel(String label, Locale l) {
        if(label == null) {
            label = "";
        }

        if(l == null) {
            l = DEFAULT_LOCALE;
        }

        String[] h = (String[]) lang.get(l.getLanguage());

        if(h == null) {
            h = buildLangMatrix();
            lang.put(l.getLanguage(), h);
        }

        h[ID_LABEL] = label;
    }

    /**
     * The language string is used unchanged as the key, and only null is replaced, by the default
     * locale's language. An empty string therefore becomes a key of its own.
     */
    protected void setLabel(String label, String language) {
        if(label == null) {
            label = "";
        }

        if(language == null) {
            language = DEFAULT_LOCALE.getLanguage();
        }

        String[] h = (String[]) lang.get(language);

        if(h == null) {
            h = buildLangMatrix();
            lang.put(language, h);
        }

        h[ID_LABEL] = label;
    }

    /**
     * Uses the same lookup-or-create steps as setLabel but writes only the ID_COMMENT slot.
     * Setting a comment first creates an entry whose label and title read as "".
     */
    protected void setComment(String comment, Locale l) {
        if(comment == null) {
            comment = "";
        }

        if(l == null) {
            l = DEFAULT_LOCALE;
        }

        String[] h = (String[]) lang.get(l.getLanguage());

        if(h == null) {
            h = buildLangMatrix();
            lang.put(l.getLanguage(), h);
        }

        h[ID_COMMENT] = comment;
    }

    protected void setComment(String comment, String language) {
        if(comment == null) {
            comment = "";
        }

        if(language == null) {
            language = DEFAULT_LOCALE.getLanguage();
        }

        String[] h = (String[]) lang.get(language);

        if(h == null) {
            h = buildLangMatrix();
            lang.put(language, h);
        }

        h[ID_COMMENT] = comment;
    }

    /**
     * Uses the same steps again for the ID_TITLE slot. A null title becomes "", so a stored value
     * is never null.
     */
    protected void setTitle(String title, Locale l) {
        if(title == null) {
            title = "";
        }

        if(l == null) {
            l = DEFAULT_LOCALE;
        }

        String[] h = (String[]) lang.get(l.getLanguage());

        if(h == null) {
            h = buildLangMatrix();
            lang.put(l.getLanguage(), h);
        }

        h[ID_TITLE] = title;
    }

    protected void setTitle(String title, String language) {
        if(title == null) {
            title = "";
        }

        if(language == null) {
            language = DEFAULT_LOCALE.getLanguage();
        }

        String[] h = (String[]) lang.get(language);

        if(h == null) {
            h = buildLangMatrix();
            lang.put(language, h);
        }

        h[ID_TITLE] = title;
    }

    /**
     * Lookup order is the requested language, then defaultLang if set. When both miss, an empty array is
     * stored under the requested language and "" is returned. From then on that language no longer
     * falls back to defaultLang, even if a default entry is added later.
     */
    public String getLabel(Locale l) {
        if(l == null) {
            l = DEFAULT_LOCALE;
        }

        // The country and variant of the locale are ignored, and only the language code selects
        // the entry.
        String[] h = (String[]) lang.get(l.getLanguage());

        if(h == null) {
            if(defaultLang != null) {
                h = (String[]) lang.get(defaultLang);
            }

            // Example: defaultLang is "es", only "es" has an entry, and "en" is requested. The
            // first lookup misses, the fallback finds the "es" array, its label is returned, and
            // no "en" entry is stored. If defaultLang is null or has no entry, a blank array is
            // stored under "en" and "" is returned.
            if(h == null) {
                h = buildLangMatrix();
                lang.put(l.getLanguage(), h);
            }
        }

        return h[ID_LABEL];
    }

    /**
     * The same lookup as the Locale overload, except that the requested key is the raw string. A
     * null string means the default locale's language.
     */
    public String getLabel(String language) {
        if(language == null) {
            language = DEFAULT_LOCALE.getLanguage();
        }

        String[] h = (String[]) lang.get(language);

        if(h == null) {
            if(defaultLang != null) {
                h = (String[]) lang.get(defaultLang);
            }

            if(h == null) {
                h = buildLangMatrix();
                lang.put(language, h);
            }
        }

        return h[ID_LABEL];
    }

    /**
     * Follows the getLabel lookup order and reads the ID_COMMENT slot instead.
     */
    public String getComment(Locale l) {
        if(l == null) {
            l = DEFAULT_LOCALE;
        }

        String[] h = (String[]) lang.get(l.getLanguage());

        if(h == null) {
            if(defaultLang != null) {
                h = (String[]) lang.get(defaultLang);
            }

            if(h == null) {
                h = buildLangMatrix();
                lang.put(l.getLanguage(), h);
            }
        }

        return h[ID_COMMENT];
    }

    public String getComment(String language) {
        if(language == null) {
            language = DEFAULT_LOCALE.getLanguage();
        }

        String[] h = (String[]) lang.get(language);

        if(h == null) {
            if(defaultLang != null) {
                h = (String[]) lang.get(defaultLang);
            }

            if(h == null) {
                h = buildLangMatrix();
                lang.put(language, h);
            }
        }

        return h[ID_COMMENT];
    }

    /**
     * Follows the getLabel lookup order and reads the ID_TITLE slot instead. A fallback hit
     * returns the defaultLang entry's title without caching it under the requested language.
     */
    public String getTitle(Locale l) {
        if(l == null) {
            l = DEFAULT_LOCALE;
        }

        String[] h = (String[]) lang.get(l.getLanguage());

        if(h == null) {
            if(defaultLang != null) {
                h = (String[]) lang.get(defaultLang);
            }

            if(h == null) {
                h = buildLangMatrix();
                lang.put(l.getLanguage(), h);
            }
        }

        return h[ID_TITLE];
    }

    public String getTitle(String language) {
        if(language == null) {
            language = DEFAULT_LOCALE.getLanguage();
        }

        String[] h = (String[]) lang.get(language);

        if(h == null) {
            if(defaultLang != null) {
                h = (String[]) lang.get(defaultLang);
            }

            if(h == null) {
                h = buildLangMatrix();
                lang.put(language, h);
            }
        }

        return h[ID_TITLE];
    }

    /**
     * Every slot starts as "", so together with the null-to-"" setters no getter can return null.
     * Each call makes a new array, so languages never share one.
     */
    private String[] buildLangMatrix() {
        String[] h = new String[LANG_ITEMS_NUMBER];

        for(int i = 0; i < LANG_ITEMS_NUMBER; i++) {
            h[i] = "";
        }

        return h;
    }

    /**
     * Only the getters read defaultLang, and only after a lookup miss. The setters ignore it: a
     * null language there means DEFAULT_LOCALE's language, not defaultLang. A defaultLang with no
     * entry has the same effect as none.
     */
    protected void setDefaultLang(String defaultLang) {
        this.defaultLang = defaultLang;
    }
}

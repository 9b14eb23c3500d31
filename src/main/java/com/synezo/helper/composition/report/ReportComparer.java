package com.synezo.helper.composition.report;

import java.text.Collator;
import java.util.Comparator;
import java.util.Locale;

/**
 * Orders ReportComObject instances only, and any other argument fails the cast. Strings are
 * compared through a Collator, so the order follows the collator's locale rules rather than code
 * points.
 */
public class ReportComparer implements Comparator {
    //constantes de modo de comparar
    public static final int FILE_NAME = 0;

    public static final int VIEW_NAME = 1;

    public static final int OBJECT_NAME = 2;

    public static final int DESC = 3;

    public static final int LABEL = 4;

    public static final int COMMENT = 5;

    public static final int TITLE = 6;

    public static final int DEFAULT_BY = FILE_NAME;
    //FILE_NAME

    //variables locales
    private int field = DEFAULT_BY;

    //FILE_NAME by default
    private Collator coll = Collator.getInstance();

    //locale
    private Locale locale = null;

    /**
     * The label, comment and title modes pass locale, which is null until config receives a
     * non-null one and again after config(field, null). The descriptor then reads DEFAULT_LOCALE.
     */
    public int compare(Object first, Object second) {
        //compara dos vistas
        int r = 0;

        switch(field) {
        case FILE_NAME:
            r = coll.compare(((ReportComObject) first).getFileName(),
                    ((ReportComObject) second).getFileName());

            break;

        case VIEW_NAME:
            r = coll.compare(((ReportComObject) first).getViewName(),
                    ((ReportComObject) second).getViewName());

            break;

        case OBJECT_NAME:
            r = coll.compare(((ReportComObject) first).getObjName(),
                    ((ReportComObject) second).getObjName());

            break;

        case DESC:
            r = coll.compare(((ReportComObject) first).getDesc(),
                    ((ReportComObject) second).getDesc());

            break;

        case LABEL:
            r = coll.compare(((ReportComObject) first).getLabel(locale),
                    ((ReportComObject) second).getLabel(locale));

            break;

        case COMMENT:
            r = coll.compare(((ReportComObject) first).getComment(locale),
                    ((ReportComObject) second).getComment(locale));

            break;

        case TITLE:
            r = coll.compare(((ReportComObject) first).getTitle(locale),
                    ((ReportComObject) second).getTitle(locale));

            break;

        // Only reached when field lies outside FILE_NAME..TITLE, and config never stores such a
        // value.
        default:
            //default by FILE_NAME
            r = coll.compare(((ReportComObject) first).getFileName(),
                    ((ReportComObject) second).getFileName());

            break;
        }

        return r;
    }

    //configura el comparador
    public void config(int field, Locale l) {
        // This check relies on the modes being consecutive from FILE_NAME to TITLE. A new mode
        // must extend the range, or it falls back to FILE_NAME.
        if(((field >= FILE_NAME) && (field <= TITLE))) {
            this.field = field;
        } else {
            this.field = DEFAULT_BY;
        }

        // A null locale resets the collator and the label, comment and title lookups to the
        // default locale.
        locale = l;
        if(l == null) {
            coll = Collator.getInstance();
        } else {
            coll = Collator.getInstance(l);
        }
    }

    /**
     * Changes only the mode. The current collator and locale are kept.
     */
    public void config(int field) {
        if(((field >= FILE_NAME) && (field <= TITLE))) {
            this.field = field;
        } else {
            this.field = DEFAULT_BY;
        }
    }
}

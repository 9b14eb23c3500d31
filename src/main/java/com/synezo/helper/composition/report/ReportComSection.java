/*
 * Collects the field metadata of one report section in parallel Vectors: names, type names and
 * TypesManager types for all fields, plus the visible and default subsets. It also holds caption
 * Vectors per language for each of the three groups. setField appends to each matching group in
 * call order, so index i refers to the same field across that group's lists. With putOnlyLabels
 * set, only captions are appended. A caption Vector therefore lines up with the names only when
 * every language replays the same field sequence with the same flags. The label getters fall back
 * to defaultLang when the requested language has no entry.
 */
package com.synezo.helper.composition.report;

import com.synezo.helper.composition.common.types.TypesManager;

import java.util.Hashtable;
import java.util.Vector;

/**
 * Se trata de una seccion en un Report (SELECT, WHERE u ORDERBY).
 */

public class ReportComSection
{
    /**
     * Back-reference to the owning report, returned by getParentReport.
     */
    private ReportComObject reportComObj = null;

    private String sectionName = null;

    private TypesManager typesManager = null;

    //fields
    private Vector fieldNames = new Vector();

    /**
     * Names of the fields added with isVisible, in insertion order. Index i matches
     * visibleTypeNames and visibleTypes.
     */
    private Vector visibleFieldNames = new Vector();

    /**
     * Names of the fields added with isDefault. One field can also be visible, so it appears in
     * both subsets.
     */
    private Vector defaultFieldNames = new Vector();

    //labels
    private Hashtable labels = new Hashtable();
    //[lang][labels:Vector] where labels.length == fieldNames.length

    private Hashtable visibleLabels = new Hashtable();
    //[lang][labels:Vector] where labels.length == visibleFieldNames.length

    private Hashtable defaultLabels = new Hashtable();
    //[lang][labels:Vector] where labels.length == defaultFieldNames.length

    //type names
    private Vector typeNames = new Vector();

    private Vector visibleTypeNames = new Vector();

    private Vector defaultTypeNames = new Vector();

    //types
    private Vector types = new Vector();

    private Vector visibleTypes = new Vector();

    private Vector defaultTypes = new Vector();

    /**
     * Set before each setField call by ReportComObject and read only by the three label getters.
     */
    private String defaultLang = null;  //podria ser null si no hay ninguno determinado

    protected ReportComSection(String sectionName, ReportComObject reportComObj,
            TypesManager typesManager) {
        this.sectionName = sectionName;

        this.reportComObj = reportComObj;

        this.typesManager = typesManager;
    }

    /**
     * Returns the internal Vector itself, not a copy, so a change the caller makes alters this
     * section.
     */
    public Vector getAllTypeNames() {
        return typeNames;
    }

    public Vector getAllTypes() {
        return types;
    }

    public Vector getDefaultTypeNames() {
        return defaultTypeNames;
    }

    public Vector getVisibleTypeNames() {
        return visibleTypeNames;
    }

    public Vector getAllFieldNames() {
        return fieldNames;
    }

    public Vector getVisibleFieldNames() {
        return visibleFieldNames;
    }

    public Vector getDefaultFieldNames() {
        return defaultFieldNames;
    }

    /**
     * A null or empty lang skips straight to defaultLang. Example: "en" has no Vector and
     * defaultLang is "es", so the "es" captions are returned. The result is null when neither key
     * has an entry. Keys are matched case-sensitively, and equalsIgnoreCase only tests for empty
     * strings.
     */
    public Vector getDefaultLabels(String lang) {
        Vector labelsTemp = null;

        if((lang != null) && !lang.equalsIgnoreCase("")) {
            labelsTemp = (Vector) defaultLabels.get(lang);
        }

        //si no hay etiquetas para el lenguaje pedido,
        //se usan las del lenguaje por defecto

        if(((labelsTemp == null) && (defaultLang != null)) && !defaultLang.equalsIgnoreCase("")) {
            labelsTemp = (Vector) defaultLabels.get(defaultLang);
        }

        return labelsTemp;
    }

    /**
     * Same fallback as getDefaultLabels, applied to the visible captions.
     */
    public Vector getVisibleLabels(String lang) {
        Vector labelsTemp = null;

        if((lang != null) && !lang.equalsIgnoreCase("")) {
            labelsTemp = (Vector) visibleLabels.get(lang);
        }

        if(((labelsTemp == null) && (defaultLang != null)) && !defaultLang.equalsIgnoreCase("")) {
            labelsTemp = (Vector) visibleLabels.get(defaultLang);
        }

        return labelsTemp;
    }

    /**
     * Same fallback, applied to the captions of all fields.
     */
    public Vector getAllLabels(String lang) {
        Vector labelsTemp = null;

        if((lang != null) && !lang.equalsIgnoreCase("")) {
            labelsTemp = (Vector) labels.get(lang);
        }

        if(((labelsTemp == null) && (defaultLang != null)) && !defaultLang.equalsIgnoreCase("")) {
            labelsTemp = (Vector) labels.get(defaultLang);
        }

        return labelsTemp;
    }

    /**
     * Only labels is checked, because this method always creates the three maps' entries together.
     * Hashtable rejects a null key, so a null lang throws NullPointerException.
     */
    private void setLang(String lang) {
        //si no existe, crea las estructuras relacionadas
        //con el lenguaje, vacias
        Object obj = labels.get(lang);

        if(obj == null) {
            //las inicializa todas

            //1.- All labels
            labels.put(lang, new Vector());

            //2.- defaultLabels
            defaultLabels.put(lang, new Vector());

            //3.- visibleLabels
            visibleLabels.put(lang, new Vector());
        }
    }

    //Alta de un nuevo FIELD
    protected void setField(boolean putOnlyLabels, String lang, String name, String caption,
            boolean isVisible, boolean isDefault, String typeOfField) {
        // Must come before the caption appends below, which cast and add to the Vectors without a
        // null check.
        setLang(lang);

        // A labels-only call assumes the same field was already added in another language. The
        // names and types are left unchanged so that this field is not counted twice.
        if(!putOnlyLabels) {
            fieldNames.add(name);

            //type...
            typeNames.add(typeOfField);

            // Stores whatever getType returns, so index i of types stays paired with typeNames.
            types.add(typesManager.getType(typeOfField));
        }

        ((Vector) labels.get(lang)).add(caption);

        // Visible fields get their name, type name, type and caption appended, keeping the visible
        // lists index-aligned.
        if(isVisible) {
            if(!putOnlyLabels) {
                visibleFieldNames.add(name);

                //type
                visibleTypeNames.add(typeOfField);

                visibleTypes.add(typesManager.getType(typeOfField));
            }

            ((Vector) visibleLabels.get(lang)).add(caption);
        }

        // Checked independently of isVisible, so one call can append to both subsets.
        if(isDefault) {
            if(!putOnlyLabels) {
                defaultFieldNames.add(name);

                //type
                defaultTypeNames.add(typeOfField);

                defaultTypes.add(typesManager.getType(typeOfField));
            }

            ((Vector) defaultLabels.get(lang)).add(caption);
        }
    }

    public ReportComObject getParentReport() {
        return reportComObj;
    }

    public Vector getDefaultTypes() {
        return defaultTypes;
    }

    public Vector getVisibleTypes() {
        return visibleTypes;
    }

    public String getSectionName() {
        return sectionName;
    }

    /**
     * Overwritten on every ReportComObject.setField call, so a label getter always sees the value
     * from the most recent field insertion.
     */
    protected void setDefaultLang(String defaultLang) {
        this.defaultLang = defaultLang;
    }
}

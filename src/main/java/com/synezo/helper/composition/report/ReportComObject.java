/*
 * Models one report view. It pairs a ReportComObjDesc, which holds the identity and localized
 * texts, with three ReportComSection instances that the constructor creates under fixed keys.
 * Package code fills it: constructor first, then setDefaultLang, setInfo per language and setField
 * per field. Each setField call copies the current defaultLang into its target section, so
 * defaultLang should be set before the fields are added. The public getters delegate to the
 * descriptor or return a section.
 */
package com.synezo.helper.composition.report;

import com.synezo.helper.composition.common.types.TypesManager;

import java.util.Hashtable;
import java.util.Locale;

public class ReportComObject
{
    //tres apartados: SELECT, WHERE, ORDERBY
    private Hashtable sections = null;

    private TypesManager typesManager = null;

    /**
     * Created at field initialization so the constructor can fill it straight away. Only the
     * wrappers below expose it.
     */
    private ReportComObjDesc whoIAm = new ReportComObjDesc();

    /**
     * Kept here as well as in the descriptor because sections receive it only as setField passes
     * it on.
     */
    private String defaultLang = null;

    //No tiene constructor publico, solo se puede crear desde el paquete
    protected ReportComObject(String fileName, String viewName,
            String objName, String desc, TypesManager typesManager) {
        //fileName, ...
        whoIAm.setFileName(fileName);
        // These protected descriptor setters are reachable because both classes share a package.
        whoIAm.setViewName(viewName);
        whoIAm.setObjName(objName);
        whoIAm.setDesc(desc);

        //types
        this.typesManager = typesManager;

        //initialize all needed structures
        initializeReportSections();
    }

    /**
     * These three keys are the only section names setField accepts. The section's own name
     * ("SELECT", "WHERE", "ORDERBY") is a separate value.
     */
    private void initializeReportSections() {
        sections = new Hashtable();

        //1.- SELECT
        sections.put("select-fields", new ReportComSection("SELECT", this,
                this.typesManager));

        //2.- WHERE
        sections.put("where-fields", new ReportComSection("WHERE", this,
                this.typesManager));

        //3.- ORDERBY
        sections.put("orderby-fields", new ReportComSection("ORDERBY", this,
                this.typesManager));
    }

    //Seccion SELECT del report
    public ReportComSection getSelect() {
        // Never null, because initializeReportSections always stores this key and nothing removes
        // it.
        return getReportSection("select-fields");
    }

    //Seccion WHERE del report
    public ReportComSection getWhere() {
        return getReportSection("where-fields");
    }

    //Seccion ORDERBY del report
    public ReportComSection getOrderBy() {
        return getReportSection("orderby-fields");
    }

    /**
     * reportSection must be one of "select-fields", "where-fields" or "orderby-fields". Any other
     * value, including the section name "SELECT", finds no section and throws Exception.
     */
    protected void setField(boolean putOnlyLabels, String reportSection, String lang, String name,
            String caption, boolean isVisible, boolean isDefault, String typeOfField)
            throws Exception {
        ReportComSection rcs = getReportSection(reportSection);

        if(rcs == null) {
            throw (new Exception("Error en ReportComObject.setField, la 'section': "
                    + reportSection + " NO EXISTE"));
        } else {
            //siempre se asigna el lang por defecto
            //(que previamente ha sido establecido en la etiqueta correspondiente para la vista)
            rcs.setDefaultLang(defaultLang);

            // The lang, flags and type name pass unchanged to the section, which does all of the
            // list bookkeeping.
            rcs.setField(putOnlyLabels, lang, name, caption, isVisible, isDefault, typeOfField);
        }
    }

    /**
     * Returns null for an unknown key, which setField turns into an exception.
     */
    protected ReportComSection getReportSection(String reportSection) {
        return (ReportComSection) sections.get(reportSection);
    }

    public String getViewName() {
        return whoIAm.getViewName();
    }

    /**
     * The lookup order and the caching of blank entries are the descriptor's.
     */
    public String getComment(Locale l) {
        return whoIAm.getComment(l);
    }

    public String getComment(String l) {
        return whoIAm.getComment(l);
    }

    public String getDesc() {
        return whoIAm.getDesc();
    }

    public String getFileName() {
        return whoIAm.getFileName();
    }

    public String getLabel(Locale l) {
        return whoIAm.getLabel(l);
    }

    public String getLabel(String l) {
        return whoIAm.getLabel(l);
    }

    public String getObjName() {
        return whoIAm.getObjName();
    }

    public String getTitle(Locale l) {
        return whoIAm.getTitle(l);
    }

    public String getTitle(String l) {
        return whoIAm.getTitle(l);
    }

    /**
     * Null texts are stored as "", and a null lang means the default locale's language, as the
     * descriptor setters handle it.
     */
    protected void setInfo(String lang, String label, String comment, String title) {
        whoIAm.setLabel(label, lang);
        whoIAm.setComment(comment, lang);
        whoIAm.setTitle(title, lang);
    }

    /**
     * The descriptor sees the new value at once. The sections see it only when setField next
     * targets them.
     */
    protected void setDefaultLang(String defaultLang) {
        this.defaultLang = defaultLang;

        //actualiza en la descripcion del objeto
        whoIAm.setDefaultLang(defaultLang);
    }
}

/*
 * Stand-in: the com.synezo.util.catexml library is not served by any registry, so this is a small
 * working replacement with only the members that ListComposition and ReportComposition call.
 */
package com.synezo.util.catexml;

import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

import org.jdom.Element;

/**
 * Guarda objetos por su clave y los clasifica: cada clasificacion tiene sus categorias, y cada
 * categoria los objetos archivados en ella, en el orden en que se archivaron.
 */
public class XmlClasifManager {
    /**
     * <clave, objeto>
     */
    private Hashtable objs = new Hashtable();

    /**
     * <clasificacion, <categoria, Vector de objetos>>
     */
    private Hashtable clasifs = new Hashtable();

    /**
     * Registra el objeto bajo su clave y lo archiva segun el tag de clasificacion: cada hijo de
     * clasifElement es una clasificacion (nombre del tag) con su categoria (texto del tag).
     * @param clasifElement el tag 'category' del documento, null si no tiene
     */
    public void put(String key, Element clasifElement, Object obj) {
        objs.put(key, obj);
        if (clasifElement == null) return;
        Iterator it = clasifElement.getChildren().iterator();
        while (it.hasNext()) {
            Element e = (Element)it.next();
            directClasif(obj, e.getName(), e.getTextTrim());
        }
    }

    /**
     * El objeto registrado bajo key, o null si no hay ninguno.
     */
    public Object getObj(String key) {
        return objs.get(key);
    }

    /**
     * Archiva obj en la categoria category de la clasificacion clasif.
     */
    public void directClasif(Object obj, String clasif, String category) {
        Hashtable categories = (Hashtable)clasifs.get(clasif);
        if (categories == null) {
            categories = new Hashtable();
            clasifs.put(clasif, categories);
        }
        Vector v = (Vector)categories.get(category);
        if (v == null) {
            v = new Vector();
            categories.put(category, v);
        }
        v.add(obj);
    }

    /**
     * Los objetos archivados en la categoria, en el orden en que se archivaron. Es una copia, asi
     * que ordenarla no cambia la clasificacion. Vacio si no hay ninguno.
     */
    public Vector getObjs(String clasif, String category) {
        Hashtable categories = (Hashtable)clasifs.get(clasif);
        if (categories == null || categories.get(category) == null) return new Vector();
        return new Vector((Vector)categories.get(category));
    }
}

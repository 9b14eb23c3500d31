package com.synezo.helper.composition.common;

import java.util.Hashtable;

import java.util.Vector;

import org.jdom.Element;

/**
 * Stores a set of attribute names and their values. Each atribute is classified
 * as a category of field or 'site' and its name.
 */
public class AttributesBox {

  /**
   * A null array makes every later addAttribute call do nothing, so the box stays empty.
   */
  public AttributesBox(String[] attributes) {
    setProcessedAttributes(attributes);
  }

  /** Name of relevant processed attributes */
  private String[] proccesedAttributes = null;

  /**
   * Set the name of the relevant attributes.
   * 
   * @param attributes
   *          name of relevant attributes.
   */
  private void setProcessedAttributes(String[] attributes) {
    // The array is kept by reference, not copied, so later changes to the caller's array change
    // which attributes addAttribute reads.
    this.proccesedAttributes = attributes;
  }

  /*********************************************************************************************
   * Categories
   ********************************************************************************************/
  /** Stores the attributes. */
  private Hashtable categories = new Hashtable();

  /**
   * Stores the attribute and value in the corresponding category. The categories
   * can be of two types:
   * <ul>
   * <li>a field,</li>
   * <li>'site'.</li>
   * </ul>
   * 
   * @param category
   *          Target of the attribute. ie: 'site', 'field'.
   * @param attributeName
   *          ie: 'name'
   * @param attributeValue
   *          ie: 'social',...
   */
  private void putAtt(String category, String attributeName, String attributeValue) {
    // The category table and the value vector are created on first use. Values are appended in
    // call order and duplicates are kept.
    Hashtable attNames = null;
    Vector attValues = null;
    // Buscar la entrada para la categoria en categorias.
    attNames = (Hashtable) categories.get(category);
    // si no hay ninguna todavia para esa categoria.
    if (attNames == null) {
      // Crear:
      attNames = new Hashtable();
      // Guardar la categoria ligada a la tabla de tipos de atributos que
      // contenga.
      categories.put(category, attNames);
    }
    // Obtener de los tipos de atributos, el vector correspondente al tipo.
    attValues = (Vector) attNames.get(attributeName);
    // A null value is stored too, so the vector still grows by one entry per call.
    if (attValues == null) {
      // Si hay ninguno!
      attValues = new Vector();
      // Guardar el vector correspondiente al nombre de la TAG.
      attNames.put(attributeName, attValues);
    }
    // Estamos seguros de que tenemos el vector donde guardarlo.
    // Guardar la contribucion:
    attValues.add(attributeValue);
  }

  /**
   * Recognize the attributes of a TAG and save them.
   * 
   * @param target
   *          indicates the kind of tag category. ie: 'field'.
   * @param element
   *          jdom field element of a current site.
   */
  public void addAttribute(String target, Element element) {

    // Prevencion por si no interesan atributos.
    if (proccesedAttributes == null)
      return;

    // Each call appends exactly one value per processed attribute name. Every vector in a category
    // therefore has the same length, and index i in each one refers to the i-th element added.
    String attName = null;
    String attValue = null;

    // Recorrer el campo para obtener y guardar los atributos que nos interesen.
    for (int i = 0; i < proccesedAttributes.length; i++) {
      // Obtener el atributo.
      attName = proccesedAttributes[i];
      // JDOM returns null when the element lacks the attribute. That null is stored so the vectors
      // stay aligned by index.
      attValue = element.getAttributeValue(attName);
      // Guardar el atributo.
      putAtt(target, attName, attValue);
    }
  }

  /*********************************************************************************************
   * Gets
   ********************************************************************************************/
  /**
   * Returns the attribute values at the 'category' and name indicated.
   * 
   * @param category
   *          Target of the attribute. ie: 'site', 'field'.
   * @param attributeName
   *          ie: 'name'
   * @return Vector with the attribute values, or null if there is none.
   */
  public Vector getAtt(String category, String attributeName) {
    // Returns the stored vector itself, so changes by the caller alter the box. The result is null
    // when the category or the name was never added.
    Vector out = null;
    Hashtable attNames = null;

    // Obtener los tipos de atributo que hay en el tipo de objeto especificado.
    attNames = (Hashtable) categories.get(category);
    // Hay tipos de atributos del tipo especificado?.
    if (attNames == null)
      return out;

    // Hay atributos del tipo de objeto indicado:
    // Buscar el atributo concreto en los tipos que tengamos en la categoria:
    out = (Vector) attNames.get(attributeName);

    return out;

  }

}

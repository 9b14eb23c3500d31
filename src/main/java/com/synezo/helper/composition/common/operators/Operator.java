package com.synezo.helper.composition.common.operators;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

/**
 * List that store the definition of list Fields (symbol) (INPUT and its likes) and their
 * description (label).
 * 
 */

public class Operator {

  /**
   * Set once in the constructor and never changed.
   */
  private String operatorName;

  /**
   * Symbols are stored once. Labels are stored per language, and label i of a language belongs to
   * symbol i when every language lists its fields in the same order.
   */
  private Vector symbols = new Vector();
  // <label idiom, vector values>
  private Hashtable labels = new Hashtable();

  /**
   * Create a empty instance of the description of an object.
   * 
   * @param objName
   *          name of the object.
   * 
   */
  protected Operator(String objName) {
    operatorName = objName;
  }

  /**
   * Give the symbols of the list. It contains and ordered list.
   * 
   * @return the vector of the symbols(code) index 0...
   */
  public Vector getSymbols() {
    // Returns the internal vector, not a copy.
    return symbols;
  }

  /**
   * Give a vector with the labels of the list for the lang param with the translation in
   * a diferent language.
   * 
   * @param lang
   *          language token to identify de 'label'
   * @return the vector of labels and description index 0...
   */
  public Vector getLabels(String lang) {
    // If the requested language is missing, the labels of whichever language the Hashtable
    // enumerates first are returned, so the choice is not defined. The result is null only when no
    // language was set.
    Vector etiquetas = (Vector) labels.get(lang);
    // Retornamos cualquiera.
    if (etiquetas == null && labels.size() != 0) {
      etiquetas = (Vector) labels.get(labels.keys().nextElement());
    }
    return etiquetas;
  }

  /**
   * Set the language that is going to be used to store the values in one internal
   * hashtabel.
   * 
   * @param lang
   *          language that is going to be represented.
   */
  private void setLang(String lang) {
    // Creates the label vector only the first time a language is seen, so repeated calls keep the
    // labels already stored.
    Object obj = labels.get(lang);
    if (obj == null)
      labels.put(lang, new Vector());
  }

  /**
   * Set the symbol and the caption.
   * 
   * @param putOnlyLabels
   *          if it is true it does not put the symbol.
   * @param lang
   *          language that is going to be represented.
   * @param symbol
   *          code symbol set in the corresponding hashtable and vector that stores
   *          symbols name.
   * @param caption
   *          description label to be put in the data structure.
   */
  protected void setField(boolean putOnlyLabels, String lang, String symbol, String caption) {

    //  Apply the language.
    setLang(lang);
    //  Put the symbol.
    if (!putOnlyLabels) {
      // Operators passes false only for the first site, so the symbol list comes from that site
      // alone. Later sites add only labels.
      symbols.add(symbol);
    }
    //  Put the caption.
    ((Vector) labels.get(lang)).add(caption);
  }

  public String getOperatorName() {
    return operatorName;
  }

  /*******************************************************************************************
   * Print
   ******************************************************************************************/
  /**
   * Give the description encoded in a hastable to a string.
   * 
   * @param h
   *          hastable to print.
   * @return string with the descrition encoded in the hashtable.
   */
  private static String printHashtable(Hashtable h) {

    // Languages are printed in Hashtable enumeration order, which is not defined.
    Vector v;
    String idioma = null;
    String out = "\n";

    Enumeration enumeration = h.keys();
    while (enumeration.hasMoreElements()) {
      idioma = (String) enumeration.nextElement();
      out += "\n*** Idioma: " + idioma;
      // Imprimir los valores de un idioma.
      v = (Vector) h.get(idioma);
      out += printVector(v);
    }

    out += "\n";
    return out;
  }

  /**
   * Give the description encoded in a vector to a string.
   * 
   * @param v
   *          vector to print.
   * @return string with the description encoded in the vector.
   */
  private static String printVector(Vector v) {
    String value;
    String out = "";

    // The vector must not be null and must hold Strings.
    Iterator itValues = v.iterator();
    while (itValues.hasNext()) {
      value = (String) itValues.next();
      out += "\n ..value= " + value;
    }

    out += "\n";
    return out;
  }

  /**
   * Give the description a {@link Operator} instance encoded in a string.
   * 
   * @param obj
   *          The instance to print.
   * @return string with the instance in a print style.
   */
  public static String print(Operator obj) {
    // Prevent null pointer exceptions.
    if (obj == null)
      return "";

    // Returns "" for a null operator, so callers can print the result directly.
    String out = "";

    out += "\n---------------------------";
    out += "\n---------------------------";
    out += "\nINICIO impresion de la instancia de ListComObject de nombre: " + obj.operatorName;
    out += "\n---------------------------";
    out += "\n---------------------------";
    out += "\n";

    out += "\n -> Impresion de nombres de los campos.";
    out += "\n";
    out += "\n-- getNames()...";
    out += printVector(obj.getSymbols());
    out += "\n";

    out += "\n -> Impresion de los 'captions'.";
    out += "\n";
    out += "\n-- labels ...";
    // Reads the private label table directly and prints every language, not just one.
    out += printHashtable(obj.labels);
    out += "\n";

    out += "\n---------------------------";
    out += "\n---------------------------";
    out += "\nFIN impresion de la instancia de ListComObject de nombre: " + obj.operatorName;
    out += "\n---------------------------";
    out += "\n---------------------------";
    out += "\n";

    return out;
  }

}
